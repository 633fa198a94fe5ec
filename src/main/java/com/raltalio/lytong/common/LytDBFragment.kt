package com.raltalio.lytong.common

import android.databinding.ViewDataBinding
import com.jalderio.mbase.base.BaseFragment

abstract class LytDBFragment<T : ViewDataBinding> : BaseFragment() {

    /**
     * Must be set before first read, or lateinit access throws.
     */
    lateinit var mBinding: T
}
