package com.raltalio.lytong.common

import android.view.View

/**
 * Passed as the item vm to holders; variable 3 receives it in bindTo.
 */
class BaseItemVm{
    fun onSelectUniversity(view: View){

    }
}
