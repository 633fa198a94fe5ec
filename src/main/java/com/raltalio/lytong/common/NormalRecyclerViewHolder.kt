package com.raltalio.lytong.common

import android.databinding.ViewDataBinding
import android.view.View
import com.jalderio.mbase.adapter.BaseRecyclerViewHolder
import com.jalderio.mbase.adapter.IVisitable
import com.jalderio.mbase.adapter.ItemClickListener

class NormalRecyclerViewHolder : BaseRecyclerViewHolder<ViewDataBinding, BaseItemVm>{

    /**
     * vm may be null; the two-argument bindTo then binds null to variable 3.
     */
    constructor(binding : ViewDataBinding, vm : BaseItemVm?) : super(binding, vm) { }

    constructor(view : View?) : super(view)

    // binding variable ids: 3 = item vm / click listener, 2 = item data
    override fun bindTo(dataList: ArrayList<IVisitable>, position: Int, clickListener: ItemClickListener<*>) {
        mBinding.setVariable(3,clickListener)
        mBinding.setVariable(2, dataList[position])
        // Applies the new values at once, so a reused row never shows its previous item for a
        // frame.
        mBinding.executePendingBindings()

    }
    override fun bindTo(dataList: ArrayList<IVisitable>, position: Int) {
        mBinding.setVariable(3,mItemVm)
        mBinding.setVariable(2, dataList[position])
        mBinding.executePendingBindings()

    }
}
