/*
 * Generic holder that binds one list element to the layout's item variable and a second object to
 * item_vm, then applies the bindings at once.
 */
package com.raltalio.lytong.common

import android.databinding.ViewDataBinding
import android.view.View
import com.jalderio.mbase.adapter.BaseRecyclerViewHolder
import com.jalderio.mbase.adapter.IVisitable
import com.jalderio.mbase.adapter.ItemClickListener
import com.raltalio.lytong.BR

class NormalRecyclerViewHolder : BaseRecyclerViewHolder<ViewDataBinding, BaseItemVm>{

    /**
     * vm may be null; the two-argument bindTo then binds null to variable item_vm.
     */
    constructor(binding : ViewDataBinding, vm : BaseItemVm?) : super(binding, vm) { }

    constructor(view : View?) : super(view)

    /**
     * In this variant the click listener, not mItemVm, is bound to item_vm, so layouts bound this
     * way receive the listener in that variable.
     */
    override fun bindTo(dataList: ArrayList<IVisitable>, position: Int, clickListener: ItemClickListener<*>) {
        mBinding.setVariable(BR.item_vm, clickListener)
        mBinding.setVariable(BR.item, dataList[position])
        // Applying bindings now instead of on the next frame keeps a recycled row from briefly
        // showing the previous element.
        mBinding.executePendingBindings()

    }
    override fun bindTo(dataList: ArrayList<IVisitable>, position: Int) {
        mBinding.setVariable(BR.item_vm, mItemVm)
        mBinding.setVariable(BR.item, dataList[position])
        mBinding.executePendingBindings()

    }
}
