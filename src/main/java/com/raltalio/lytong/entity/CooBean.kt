package com.raltalio.lytong.entity

/**
 * 银行合作
* */
data class CooBean(
    val code: String,
    val msg: String,
    val data: Data
)
