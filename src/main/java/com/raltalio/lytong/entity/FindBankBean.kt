/*
 * Models a response holding a code, a message and a list of bank entries; each entry is IVisitable
 * for adapter view typing and Serializable for Java serialization.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable
import java.io.Serializable

data class FindBankBean(
    val code: String,
    val msg: String,
    val data: List<Data>
) {
    /**
     * The field fun needs backticks because fun is a Kotlin keyword, and it is the only nullable
     * field here.
     */
    data class Data(
        val pic: String,
        val bankname: String,
        val dname: String,
        val juli: String,
        val addr: String,
        val dtype: String,
        val ids: String,
        val times: String,
        val tel: String,
        val `fun`: String?,
        val dayoff: String,
        val url: String,
        val lng: String,
        val lat: String
    ): IVisitable, Serializable {
        override fun type(typeFactory: ITypeFactory): Int {
            return typeFactory.type(this)
        }
    }
}
