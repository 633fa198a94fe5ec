package com.raltalio.lytong.common

import android.view.View

/**
 * Passed as the item vm to holders; bindTo binds it to item_vm.
 */
class BaseItemVm{
    fun onSelectUniversity(view: View){

    }
}
