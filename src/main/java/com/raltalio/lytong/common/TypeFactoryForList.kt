/*
 * Maps list elements to row layouts and builds a holder for each layout, so one adapter can show
 * many entity kinds. type() turns an element's class into a view type, and that view type is the
 * layout resource id itself; createViewHolder then inflates that id and picks a holder. Four
 * layouts get dedicated holder classes with typed bindings, and every other layout gets a
 * NormalRecyclerViewHolder. For example, an ApplyFast.Data yields R.layout.layout_item_applyfast,
 * which becomes an ApplyViewHolder over a LayoutItemApplyfastBinding.
 */
package com.raltalio.lytong.common

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalderio.mbase.adapter.BaseRecyclerViewHolder
import com.jalderio.mbase.adapter.ITypeFactory
import com.raltalio.lytong.R
import com.raltalio.lytong.bank.holder.PopTraitViewHolder
import com.raltalio.lytong.databinding.LayoutItemApplyfastBinding
import com.raltalio.lytong.databinding.LayoutItemEasylifeBinding
import com.raltalio.lytong.databinding.LayoutItemLifeBinding
import com.raltalio.lytong.databinding.LayoutItemPoptraitBinding
import com.raltalio.lytong.entity.ApplyFast
import com.raltalio.lytong.entity.Bandklist
import com.raltalio.lytong.entity.BankBean
import com.raltalio.lytong.entity.BankProduct
import com.raltalio.lytong.entity.CooBankBean
import com.raltalio.lytong.entity.CooNewsBean
import com.raltalio.lytong.entity.EasyLifeBean
import com.raltalio.lytong.entity.EasyLifeMoreBean
import com.raltalio.lytong.entity.FindBankBean
import com.raltalio.lytong.entity.HomeBean
import com.raltalio.lytong.entity.HomeMoreBean
import com.raltalio.lytong.entity.LocalClassifyBean
import com.raltalio.lytong.entity.LocalHomeBean
import com.raltalio.lytong.entity.LocalTraitBean
import com.raltalio.lytong.entity.New
import com.raltalio.lytong.entity.ShopClassifyBean
import com.raltalio.lytong.entity.WayBean
import com.raltalio.lytong.life.holder.LifeMoreViewHolder
import com.raltalio.lytong.life.holder.LifeTabViewHolder
import com.raltalio.lytong.viewholder.ApplyViewHolder

/**
 * View types are layout ids, so createViewHolder can pass viewType straight to
 * DataBindingUtil.inflate with no lookup table.
 */
internal const val TYPE_HOME_NEW_ITEM = R.layout.layout_home_item1

internal const val TYPE_HOME_ITEM_TITLE = R.layout.layout_home_itemtitle

internal const val TYPE_APPLYFAST_ITEM = R.layout.layout_item_applyfast

internal const val TYPE_BANKPRODUCT_ITEM = R.layout.layout_item_bankproduct

internal const val TYPE_COOBANKMORE_ITEM = R.layout.layout_item_coobank

internal const val  TYPE_COONEWSMORE_ITEM = R.layout.layout_item_coonewmore

internal const val TYPE_EASYLIFE_ITEM = R.layout.layout_item_easylife

internal const val TYPE_BANK_ITEM = R.layout.layout_item_findbank

internal const val TYPE_HOMEMORE_ITEM = R.layout.layout_item_homemore

internal const val TYPE_LIFEMORE_ITEM = R.layout.layout_item_life

internal const val TYPE_POPBANK_ITEM = R.layout.layout_item_popbank

internal const val TYPE_POPCLASSIFY_ITEM = R.layout.layout_item_popclassify

internal const val TYPE_POPSHOPCLASSIFY_ITEM = R.layout.layout_item_popshopclassify

internal const val TYPE_POPTRAIT_ITEM = R.layout.layout_item_poptrait

internal const val TYPE_COOBANK_ITEM = R.layout.layout_item_tabcoobank

internal const val TYPE_COONEW_ITEM = R.layout.layout_item_tabcoonews

internal const val TYPE_WAY_ITEM = R.layout.layout_item_way1

class TypeFactoryForList : ITypeFactory {
    /**
     * The view-only path returns a NormalRecyclerViewHolder without inflating anything or choosing
     * by type.
     */
    override fun createViewHolder(view: View?): BaseRecyclerViewHolder<*,*> {
        return NormalRecyclerViewHolder(view)
    }
    override fun createViewHolder(viewGroup: ViewGroup?, viewType: Int, inflater: LayoutInflater): BaseRecyclerViewHolder<*,*> {
        // This generic binding is inflated on every call, but only the else branch uses it; the
        // four typed branches inflate the same layout again into their own binding class.
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, viewType, viewGroup, false)
        return when (viewType) {
            // These literal ids equal TYPE_POPTRAIT_ITEM, TYPE_LIFEMORE_ITEM, TYPE_EASYLIFE_ITEM
            // and TYPE_APPLYFAST_ITEM, so elements that type() maps to those constants land here.
            // Pointing one of those constants at another layout means changing the matching branch
            // too.
            R.layout.layout_item_poptrait->{
                val binding : LayoutItemPoptraitBinding = DataBindingUtil.inflate(inflater, viewType, viewGroup, false)
                PopTraitViewHolder(binding, null)
            }
            R.layout.layout_item_life ->{
                val binding : LayoutItemLifeBinding = DataBindingUtil.inflate(inflater, viewType, viewGroup, false)
                LifeMoreViewHolder(binding, null)
            }
            R.layout.layout_item_easylife ->{
                val binding : LayoutItemEasylifeBinding = DataBindingUtil.inflate(inflater, viewType, viewGroup, false)
                LifeTabViewHolder(binding, null)
            }
            R.layout.layout_item_applyfast ->{
                val binding : LayoutItemApplyfastBinding = DataBindingUtil.inflate(inflater, viewType, viewGroup, false)
                ApplyViewHolder(binding, null)
            }
            else -> NormalRecyclerViewHolder(viewDataBinding, null)
        }
    }

    /**
     * Branches are tested top to bottom and the first class match wins. Any element not listed
     * throws, so every object put into an adapter using this factory must be one of these types.
     * The nested HomeBean.Data.New and the top-level New are distinct classes that map to
     * different layouts.
     */
    override fun type(obj: Any): Int {
        return when (obj) {
            is HomeBean.Data.New -> TYPE_HOME_NEW_ITEM
            is LocalHomeBean -> TYPE_HOME_ITEM_TITLE
            is HomeMoreBean.Data -> TYPE_HOMEMORE_ITEM

            is FindBankBean.Data -> TYPE_BANK_ITEM
            is BankBean.Data -> TYPE_POPBANK_ITEM
            is LocalClassifyBean -> TYPE_POPCLASSIFY_ITEM
            is ShopClassifyBean.Data -> TYPE_POPSHOPCLASSIFY_ITEM
            is LocalTraitBean -> TYPE_POPTRAIT_ITEM

            is EasyLifeBean.Data.Shop->TYPE_EASYLIFE_ITEM
            is EasyLifeMoreBean.Data.Shop->TYPE_LIFEMORE_ITEM
            is WayBean.Data -> TYPE_WAY_ITEM

            is Bandklist -> TYPE_COOBANK_ITEM
            is New -> TYPE_COONEW_ITEM
            is CooNewsBean.Data -> TYPE_COONEWSMORE_ITEM
            is CooBankBean.Data -> TYPE_COOBANKMORE_ITEM

            is BankProduct.Data -> TYPE_BANKPRODUCT_ITEM
            is ApplyFast.Data -> TYPE_APPLYFAST_ITEM
            else -> throw Exception("error")
        }
    }
}
