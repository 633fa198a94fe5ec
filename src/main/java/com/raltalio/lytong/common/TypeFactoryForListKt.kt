@file:JvmName("TypeFactoryForListKt")

package com.raltalio.lytong.common

import com.raltalio.lytong.R

/**
 * View types are layout ids. Each must be distinct and match the layout createViewHolder inflates.
 * Two item classes given one constant share a layout and a holder.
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
