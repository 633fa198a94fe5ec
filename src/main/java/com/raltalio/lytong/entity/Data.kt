/*
 * Holds the bandklist and news lists that CooBean carries as data.
 */
package com.raltalio.lytong.entity

data class Data(
    val bandklist: List<Bandklist>,
    val news: List<New>
)
