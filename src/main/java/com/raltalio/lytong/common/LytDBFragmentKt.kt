@file:JvmName("LytDBFragmentKt")

package com.raltalio.lytong.common

/**
 * Private to this file, so other files cannot read these keys.
 */
private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"
