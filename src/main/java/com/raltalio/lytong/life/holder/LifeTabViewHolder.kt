/*
 * Binds an easy-life list item and, for EasyLifeBean shops, fills its tag container with one
 * single-line, end-ellipsized bank name per bank. The three-argument bindTo passes the click
 * listener as item_vm, while the two-argument form passes the holder's own view model.
 */
package com.raltalio.lytong.life.holder

import android.text.TextUtils
import android.widget.TextView
import com.jalderio.mbase.adapter.BaseRecyclerViewHolder
import com.jalderio.mbase.adapter.IVisitable
import com.jalderio.mbase.adapter.ItemClickListener
import com.raltalio.lytong.BR
import com.raltalio.lytong.R
import com.raltalio.lytong.common.BaseItemVm
import com.raltalio.lytong.databinding.LayoutItemEasylifeBinding
import com.raltalio.lytong.entity.EasyLifeBean

class LifeTabViewHolder (binding: LayoutItemEasylifeBinding, itemVm: BaseItemVm?) : BaseRecyclerViewHolder<LayoutItemEasylifeBinding, BaseItemVm>(binding, itemVm) {
    override fun bindTo(dataList: java.util.ArrayList<IVisitable>, position: Int, clickListener: ItemClickListener<*>) {

       (dataList[position] as? EasyLifeBean.Data.Shop)?.let {
           // Cleared on each shop bind so a recycled holder drops tags from its earlier item. A
           // null banks list leaves the container empty.
           mBinding.lifeItemTagll.removeAllViews()
           it.banks?.forEach {
               val bank = TextView(mBinding.root.context)
               bank.setBackgroundResource(R.drawable.shape_bg_text4)
               bank.text  = it.name
               bank.maxLines = 1
               bank.ellipsize = TextUtils.TruncateAt.END
               mBinding.lifeItemTagll.addView(bank)
           }

       }
        // Runs for every item type after the tags are built, and executePendingBindings applies
        // the new values at once.
        mBinding.setVariable(BR.item_vm, clickListener)
        mBinding.setVariable(BR.item, dataList[position])
        mBinding.executePendingBindings()
    }

    override fun bindTo(dataList: java.util.ArrayList<IVisitable>, position: Int) {
        mBinding.setVariable(BR.item_vm, mItemVm)
        mBinding.setVariable(BR.item, dataList[position])
        mBinding.executePendingBindings()
    }


}
