package com.raltalio.lytong.entity

/**
 * 类描述：站点信息
 */
data class SiteBean(val code: String, val SiteNo: String, val skey: String, val siv: String, val msg: String)
