/*
 * An id-and-name entry that gets its Int type by passing itself to the factory.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class LocalClassifyBean(
	val ids: String,
	val name: String
):IVisitable{
	override fun type(typeFactory: ITypeFactory): Int {
		return typeFactory.type(this)
	}
}
