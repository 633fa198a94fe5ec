/*
 * Holds a response code, msg and a news item list; each item asks an ITypeFactory for its view
 * type.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

/*合作新闻*/
data class CooNewsBean(
        val code: String,
        val msg: String,
        val `data`: List<Data>
) {
    data class Data(
            val pic: String,
            val title: String,
            val ids: String,
            val time: String,
            val bankname: String
    ) :IVisitable{
        /**
         * Hands itself to the factory, which returns the type.
         */
        override fun type(typeFactory: ITypeFactory): Int =typeFactory.type(this)
    }
}
