/*
 * Holds a response's code, message and entry list; each entry gets its view type by passing itself
 * to the given ITypeFactory.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class WayBean(val code: String, val msg: String, val data: List<Data>) {
    data class Data(val pic: String, val title: String, val ids: String, val time: String) : IVisitable {
        override fun type(typeFactory: ITypeFactory): Int {
            return typeFactory.type(this)
        }
    }
}
