/*
 * Wraps a code, message and list of id, name and picture items; each item gets its type from the
 * factory.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class ShopClassifyBean(
	val code: String,
	val msg: String,
	val data: List<Data>
) {
	data class Data(
			val id: String,
			val name: String,
			val pic: String
	):IVisitable{
		override fun type(typeFactory: ITypeFactory): Int {
			return typeFactory.type(this)
		}
	}
}
