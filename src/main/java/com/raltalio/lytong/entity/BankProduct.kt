/*
 * Models a response with code, message, Cnum and product entries usable as list items.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class BankProduct(
    val code: String,
    val msg: String,
    val Cnum: Any,
    val data: List<Data>
) {
    data class Data(
        val title: String,
        val ids: String,
        val desc: String
    ):IVisitable{
        /**
         * Returns the factory's type id for this entry.
         */
        override fun type(typeFactory: ITypeFactory): Int = typeFactory.type(this)
    }


}
