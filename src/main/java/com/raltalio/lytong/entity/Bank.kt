/*
 * Serializable value holding a bank's description, name and card name.
 */
package com.raltalio.lytong.entity

import java.io.Serializable

data class Bank(
    val desc: String,
    val name: String,
    val cardname: String
) : Serializable
