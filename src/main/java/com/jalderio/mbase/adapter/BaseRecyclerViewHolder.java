/*
 * Base holder whose subclasses implement both bindTo overloads, each reading its item from the
 * full list by position. The adapter picks the overload with the listener whenever a click
 * listener is set.
 */
package com.jalderio.mbase.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

/**
 * ViewHolder基类，可使用binding，viewModel为可选项
 *
 * @param <T>          DataBinding 类
 * @param <E>          ViewModel 类
 */
public abstract class BaseRecyclerViewHolder<T extends ViewDataBinding, E> extends RecyclerView.ViewHolder {

    protected T mBinding;
    protected E mItemVm;

    public BaseRecyclerViewHolder(@NonNull T binding, E vm) {
        super(binding.getRoot());
        this.mBinding = binding;
        this.mItemVm = vm;
    }

    /**
     * Used for the footer container; mBinding and mItemVm stay null here.
     */
    public BaseRecyclerViewHolder(View view) {
        super(view);
    }

    public abstract void bindTo(@NonNull ArrayList<IVisitable> list, int position);

    public abstract void bindTo(@NonNull ArrayList<IVisitable> list, int position, @NonNull ItemClickListener listener);
}
