/*
 * Creates holders for the adapter: the one-argument method wraps the footer container, the other
 * builds item rows; type maps an object to its view type.
 */
package com.jalderio.mbase.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * @classname: ITypeFactory
 * @description: VH 创造工厂
 */
public interface ITypeFactory {

    //不使用DataBinding
    BaseRecyclerViewHolder createViewHolder(View convertView);

    BaseRecyclerViewHolder createViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater);

    int type(@NonNull Object object);
}
