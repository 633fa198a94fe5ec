package com.raltalio.lytong.viewholder

import com.jalderio.mbase.adapter.BaseRecyclerViewHolder
import com.jalderio.mbase.adapter.IVisitable
import com.jalderio.mbase.adapter.ItemClickListener
import com.raltalio.lytong.common.BaseItemVm
import com.raltalio.lytong.databinding.LayoutItemApplyfastBinding
import com.raltalio.lytong.entity.ApplyFast

class ApplyViewHolder(binding :LayoutItemApplyfastBinding, e:BaseItemVm?):
    BaseRecyclerViewHolder<LayoutItemApplyfastBinding, BaseItemVm>(binding,e) {

    // data-binding variable ids: 3 is the click listener, 2 is the item
    override fun bindTo(dataList: ArrayList<IVisitable>, position: Int, clickListener: ItemClickListener<*>) {
        if (dataList[position] is ApplyFast.Data) {
            var data = dataList[position] as ApplyFast.Data
            var checkbox = mBinding.applyCheck
            checkbox.isChecked = data.isSelected
        }
        mBinding.setVariable(3, clickListener)
        mBinding.setVariable(2, dataList[position])
        mBinding.executePendingBindings()
    }

    override fun bindTo(dataList: ArrayList<IVisitable>, position: Int) {
        mBinding.setVariable(3, mItemVm)
        mBinding.setVariable(2, dataList[position])
        mBinding.executePendingBindings()

    }
}
