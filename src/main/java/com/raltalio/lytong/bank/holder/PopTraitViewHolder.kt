/*
 * View holder for trait rows in a data-bound list. It reads the item at the given position, styles
 * the trait text from its selected flag, and binds the item to the layout. The overload the
 * adapter calls decides what fills the item_vm variable: either the click listener or the holder's
 * BaseItemVm. executePendingBindings runs at the end of both, so each row shows its new data
 * straight away.
 */
package com.raltalio.lytong.bank.holder

import com.jalderio.mbase.adapter.BaseRecyclerViewHolder
import com.jalderio.mbase.adapter.IVisitable
import com.jalderio.mbase.adapter.ItemClickListener
import com.raltalio.lytong.BR
import com.raltalio.lytong.R
import com.raltalio.lytong.common.BaseItemVm
import com.raltalio.lytong.databinding.LayoutItemPoptraitBinding
import com.raltalio.lytong.entity.LocalTraitBean

class PopTraitViewHolder(binding: LayoutItemPoptraitBinding, itemVm: BaseItemVm?) :
        BaseRecyclerViewHolder<LayoutItemPoptraitBinding, BaseItemVm>(binding, itemVm) {
    override fun bindTo(dataList: ArrayList<IVisitable>, position: Int, clickListener: ItemClickListener<*>) {
        // The safe cast means items that are not LocalTraitBean skip the styling but are still
        // bound below.
        val localTraitBean = dataList[position] as? LocalTraitBean
        if (localTraitBean != null) {
            // Both branches set the background and the text colour, so a recycled view does not
            // keep the selected look of the row it showed before.
            if (localTraitBean.isSelected) {
                mBinding!!.tvItemTrait.setBackgroundResource(R.drawable.shape_bg_text3)
                mBinding!!.tvItemTrait.setTextColor(mBinding!!.root.context.resources.getColor(R.color.bottomTabSelected))
            } else {
                mBinding!!.tvItemTrait.setBackgroundResource(R.drawable.shape_bg_text1)
                mBinding!!.tvItemTrait.setTextColor(mBinding!!.root.context.resources.getColor(R.color.black))
            }

        }

        // 3: 点击监听变量，2: 数据项变量
        mBinding.setVariable(BR.item_vm, clickListener)
        mBinding.setVariable(BR.item, dataList[position])
        // Applies the bindings now instead of on the next frame, so the row is correct before it
        // is measured and drawn.
        mBinding.executePendingBindings()
    }

    override fun bindTo(dataList: ArrayList<IVisitable>, position: Int) {
        // This overload puts mItemVm into item_vm, the slot the other overload uses for the
        // click listener.
        mBinding.setVariable(BR.item_vm, mItemVm)
        mBinding.setVariable(BR.item, dataList[position])
        mBinding.executePendingBindings()
    }
}
