@file:JvmName("TabFindbankFragmentKt")

package com.raltalio.lytong.main.view

/**
 * These use the same "param1" and "param2" strings as the sibling fragment files.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
