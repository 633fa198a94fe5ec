/*
 * Binds one item of a recycler list to its layout and, for EasyLifeMoreBean shops, builds a row
 * per bank inside the item. The three-argument bindTo rebuilds those rows and then passes the
 * click listener as the item_vm variable. The two-argument bindTo only sets the holder's own view
 * model and the item. Both call executePendingBindings so a recycled view shows the new item right
 * away.
 */
package com.raltalio.lytong.life.holder

import android.text.TextUtils
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.jalderio.mbase.adapter.BaseRecyclerViewHolder
import com.jalderio.mbase.adapter.IVisitable
import com.jalderio.mbase.adapter.ItemClickListener
import com.raltalio.lytong.BR
import com.raltalio.lytong.R
import com.raltalio.lytong.common.BaseItemVm
import com.raltalio.lytong.databinding.LayoutItemLifeBinding
import com.raltalio.lytong.entity.EasyLifeMoreBean

class LifeMoreViewHolder  (binding: LayoutItemLifeBinding, itemVm: BaseItemVm?) : BaseRecyclerViewHolder<LayoutItemLifeBinding, BaseItemVm>(binding, itemVm) {
    override fun bindTo(dataList: java.util.ArrayList<IVisitable>, position: Int, clickListener: ItemClickListener<*>) {

        val any = dataList[position]
        (any as?EasyLifeMoreBean. Data.Shop)?.let {

            // Cleared because the holder is recycled; without it, rows from the previously bound
            // shop would remain.
            mBinding.llItemLife.removeAllViews()

            // Each bank becomes a horizontal, full-width row: a name tag followed by its
            // description. Both are one line, and only the description is ellipsized at the end.
            it.banks?.forEach {
                val ll = LinearLayout(mBinding.root.context)
                ll.orientation = LinearLayout.HORIZONTAL
                ll.layoutParams =  LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

                val bank = TextView(mBinding.root.context)
                bank.setBackgroundResource(R.drawable.shape_bg_text4)
                bank.text  = it.name
                bank.maxLines = 1
                val desc = TextView(mBinding.root.context)
                desc.text  = it.desc
                desc.maxLines = 1
                desc.ellipsize = TextUtils.TruncateAt.END

                ll.addView(bank)
                ll.addView(desc)
                mBinding.llItemLife.addView(ll)
            }
        }

        // Set for every item, after the rows, so the listener and raw item are bound even when the
        // cast above fails.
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
