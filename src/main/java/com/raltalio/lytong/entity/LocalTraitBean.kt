/*
 * An id-and-name entry whose Int type comes from the given factory.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class LocalTraitBean(
	val ids: String,
	val name: String,
	var isSelected : Boolean
):IVisitable{
	override fun type(typeFactory: ITypeFactory): Int {
		return typeFactory.type(this)
	}
}
