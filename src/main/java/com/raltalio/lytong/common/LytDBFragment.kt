/*
 * Fragment base holding a binding of type T in mBinding, which subclasses must assign before any
 * read.
 */
package com.raltalio.lytong.common

import android.databinding.ViewDataBinding
import com.jalderio.mbase.base.BaseFragment

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

abstract class LytDBFragment<T : ViewDataBinding> : BaseFragment() {

    lateinit var mBinding: T
}
