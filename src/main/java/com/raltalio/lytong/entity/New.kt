/*
 * A picture, title, id, time and bank name entry whose Int type the given factory supplies.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class New(
	val pic: String,
	val title: String,
	val ids: String,
	val time: String,
	val bankname: String
):IVisitable{
	override fun type(typeFactory: ITypeFactory): Int {
		return typeFactory.type(this)
	}
}
