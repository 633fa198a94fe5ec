/*
 * Models a response with code, message and a list of banks, each usable as a list item.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class BankBean(
    val code: String,
    val msg: String,
    val data: List<Data>
) {
    data class Data(
        val ids: String,
        val bankname: String
    ):IVisitable {
        /**
         * Hands this item to the factory, which returns its view type id.
         */
        override fun type(typeFactory: ITypeFactory): Int = typeFactory.type(this)
    }
}
