/*
 * A response with a code, a message, the current progress curpro, Cnum and untyped data.
 */
package com.raltalio.lytong.entity

data class ApplayProgress(
    val code: String,
    val msg: String,
    val curpro: String, //当前进度
    val Cnum: String,
    val data: Any?
)
