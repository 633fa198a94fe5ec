/*
 * A bank entry with a picture, id, name and isAll flag that a recycler list can display.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class Bandklist(
    val pic: String,
    val id: String,
    val name: String,  /*银行名称*/
    val isAll: Boolean
) : IVisitable {

    /**
     * Passes this to the factory, which returns the view type for this item.
     */
    override fun type(typeFactory: ITypeFactory): Int {
        return typeFactory.type(this)
    }

}
