/*
 * A response that wraps a list of items a recycler adapter can render, each handing itself to a
 * type factory.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class ApplyFast(
        val code: String,
        val msg: String,
        val Cnum: Any,
        val data: List<Data>
) {


    /**
     * isSelected is the only var, so an item's selection can change without a copy.
     */
    data class Data(
            val title: String,
            val ids: String,
            val desc: String,
            var isSelected: Boolean
    ) : IVisitable {
        override fun type(typeFactory: ITypeFactory): Int {
            return typeFactory.type(this)
        }

    }
}
