/*
 * Binds one list row to its layout through data binding. Both overloads set the layout's item and
 * item_vm variables and flush them at once. Only the overload that takes a click listener also
 * syncs the row's checkbox from the item.
 */
package com.raltalio.lytong.viewholder

import com.jalderio.mbase.adapter.BaseRecyclerViewHolder
import com.jalderio.mbase.adapter.IVisitable
import com.jalderio.mbase.adapter.ItemClickListener
import com.raltalio.lytong.BR
import com.raltalio.lytong.common.BaseItemVm
import com.raltalio.lytong.databinding.LayoutItemApplyfastBinding
import com.raltalio.lytong.entity.ApplyFast

class ApplyViewHolder(binding :LayoutItemApplyfastBinding, itemVm:BaseItemVm?):
    BaseRecyclerViewHolder<LayoutItemApplyfastBinding, BaseItemVm>(binding,itemVm) {

    override fun bindTo(dataList: ArrayList<IVisitable>, position: Int, clickListener: ItemClickListener<*>) {
        // Only ApplyFast.Data rows drive the checkbox, which makes the cast below always succeed.
        // Setting isChecked on every bind makes a recycled row show this item's isSelected value
        // and not the previous item's.
        if (dataList[position] is ApplyFast.Data) {
            var data = dataList[position] as ApplyFast.Data
            var checkbox = mBinding.applyCheck
            checkbox.isChecked = data.isSelected
        }
        // In this overload the click listener, not the holder's mItemVm, is bound as item_vm.
        mBinding.setVariable(BR.item_vm, clickListener)
        mBinding.setVariable(BR.item, dataList[position])
        // executePendingBindings applies the variables now instead of on the next frame, so a
        // reused row does not briefly show stale data.
        mBinding.executePendingBindings()
    }

    /**
     * This overload binds mItemVm, which may be null because the constructor accepts BaseItemVm?,
     * and it leaves the checkbox alone.
     */
    override fun bindTo(dataList: ArrayList<IVisitable>, position: Int) {
        mBinding.setVariable(BR.item_vm, mItemVm)
        mBinding.setVariable(BR.item, dataList[position])
        mBinding.executePendingBindings()

    }
}
