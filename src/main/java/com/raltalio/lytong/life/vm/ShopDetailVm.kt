/*
 * Holds the shop name, address, phone and description as observable strings that a data-binding
 * layout can display.
 */
package com.raltalio.lytong.life.vm

import android.databinding.ObservableField

import com.raltalio.lytong.life.ShopDetailActivity

class ShopDetailVm(private val shopDetailActivity: ShopDetailActivity) {
    val shopName = ObservableField<String>()
    val shopAddr = ObservableField<String>()
    val shopTel = ObservableField<String>()
    val shopDesc = ObservableField<String>()
}
