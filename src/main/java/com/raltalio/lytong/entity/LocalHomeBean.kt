/*
 * Holds an icon, title and end icon; the factory given to type returns its Int.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class LocalHomeBean(
	val icon: String,
	val title: String,
	val endicon: String
):IVisitable{
	override fun type(typeFactory: ITypeFactory): Int {
		return typeFactory.type(this)
	}
}
