/*
 * Wraps the two bank calls declared in BankService as callback-style methods that report to a
 * BaseLoadListener. Each method takes a params string and a token, gets the request Observable
 * from the matching BankService call, and passes it with a new observer to BaseHttp's toSubscribe.
 * The observer sends a response whose code is "40000" to loadSuccess, any other code to loadFail
 * with the response's msg, and a stream error to loadFail with the error's message. Every caller
 * shares the one instance from getInstance.
 */
package com.raltalio.lytong.main.model

import com.jalderio.mbase.http.BaseHttp
import com.jalderio.mbase.http.BaseLoadListener
import com.raltalio.lytong.entity.BankBean
import com.raltalio.lytong.entity.FindBankBean
import io.reactivex.observers.DisposableObserver

class BankMethods(
        tClass: Class<BankService>?
) : BaseHttp<BankService>(tClass) {

    companion object {
        fun getInstance(): BankMethods {
            return mCommonMethods
        }
        /**
         * Built once when the companion initialises. getInstance() always returns this same object,
         * so every caller shares one client.
         */
        private val mCommonMethods = BankMethods(BankService::class.java)
    }


    override fun getBaseUrl(): String {
        return "https://api.service.example/api/"
    }


    fun onLoadBank(params: String, token: String, loadListener: BaseLoadListener<FindBankBean>) {
        val app = t.getBank(token, "", params)
        toSubscribe(app, object : DisposableObserver<FindBankBean>() {
            override fun onNext(getLoginBean: FindBankBean) {

                // Only the exact string "40000" counts as success, so a reply with code "40001"
                // reaches loadFail carrying its msg.
                when (getLoginBean.code) {
                    "40000" -> loadListener.loadSuccess(getLoginBean)
                    else -> loadListener.loadFail(getLoginBean.msg)
                }

            }

            override fun onError(e: Throwable) {
                // localizedMessage can be null, so toString() keeps loadFail from ever receiving
                // null.
                loadListener.loadFail(e.localizedMessage ?: e.toString())
            }

            override fun onComplete() {

            }

        })
    }

    fun onLoadBankList(params: String, token: String, loadListener: BaseLoadListener<BankBean>) {
        val app = t.getBankList(token, "", params)
        toSubscribe(app, object : DisposableObserver<BankBean>() {
            override fun onNext(getLoginBean: BankBean) {

                when (getLoginBean.code) {
                    "40000" -> loadListener.loadSuccess(getLoginBean)
                    else -> loadListener.loadFail(getLoginBean.msg)
                }

            }

            override fun onError(e: Throwable) {
                loadListener.loadFail(e.localizedMessage ?: e.toString())
            }

            override fun onComplete() {

            }

        })
    }
}
