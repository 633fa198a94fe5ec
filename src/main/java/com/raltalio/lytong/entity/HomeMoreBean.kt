/*
 * Holds a code, message and item list; each item asks the given factory for its Int type.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class HomeMoreBean(
		val code: String,
		val msg: String,
		val data: List<Data>
) {
	data class Data(
			val pic: String,
			val title: String,
			val ids: String,
			val time: String
	):IVisitable{
		override fun type(typeFactory: ITypeFactory): Int {
			return typeFactory.type(this)
		}
	}
}
