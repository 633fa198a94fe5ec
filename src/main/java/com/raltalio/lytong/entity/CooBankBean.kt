/*
 * Models a response with a list of Data entries, each IVisitable so an ITypeFactory can assign it
 * a type.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class CooBankBean(
    val code: String,
    val msg: String,
    val data: List<Data>
) {
    data class Data(
        val pic: String?,
        val ids: String,
        val bankname: String,
        val shortname: String
    ): IVisitable {
        override fun type(typeFactory: ITypeFactory): Int {
            // Hands itself to the factory, which decides the Int returned.
            return typeFactory.type(this)
        }
    }
}
