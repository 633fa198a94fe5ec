/*
 * Models a response holding a code, a message and a list of shops; each shop implements IVisitable
 * so a list adapter can ask an ITypeFactory for its view type.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class EasyLifeMoreBean(
    val code: String,
    val msg: String,
    val data: Data
) {
    data class Data(
        val shop: List<Shop>
    ) {
        data class Shop(
            val pic: String,
            val title: String,
            val ids: String,
            val addr: String,
            val tel: String,
            val desc: String,
            val juli: String,
            val banks: List<Bank>?,
            val lat: String,
            val lng: String
        ): IVisitable {
            /**
             * Passes itself to the factory, so the Int returned is whatever the factory's
             * type(...) call gives for a Shop.
             */
            override fun type(typeFactory: ITypeFactory): Int {
                return typeFactory.type(this)
            }
        }
    }
}
