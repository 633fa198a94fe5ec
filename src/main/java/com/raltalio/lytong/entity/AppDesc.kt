package com.raltalio.lytong.entity

data class AppDesc(
        val code: String,
        val msg: String,
        val data: String?,
        val copyright: String?,
        val url: String?
)
