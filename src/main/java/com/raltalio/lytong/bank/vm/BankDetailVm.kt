/*
 * Holds the branch detail texts as ObservableFields bound to the detail layout.
 * BankDetailActivity.initData fills them, and the time, feature and rest-day texts already carry
 * their labels.
 */
package com.raltalio.lytong.bank.vm

import android.databinding.ObservableField

class BankDetailVm {
    val bankName:ObservableField<String> = ObservableField()
    val bankTrait:ObservableField<String> = ObservableField()
    val bankTime:ObservableField<String> = ObservableField()
    val bankAddr:ObservableField<String> = ObservableField()
    val bankTel:ObservableField<String> = ObservableField()
    val bankFunc:ObservableField<String> = ObservableField()
    val bankWeek:ObservableField<String> = ObservableField()

    fun onLoadBankDetail(){

    }
}
