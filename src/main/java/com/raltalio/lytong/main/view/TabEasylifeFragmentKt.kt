@file:JvmName("TabEasylifeFragmentKt")

package com.raltalio.lytong.main.view

/**
 * These match the Bundle keys written in newInstance and read in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
