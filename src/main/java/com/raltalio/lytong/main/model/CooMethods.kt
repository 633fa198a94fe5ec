/*
 * Wraps the CooService calls as callback-style methods, one per call, and each reports to a
 * BaseLoadListener typed with that call's response bean. Each method takes a params string and a
 * token, gets the request Observable from CooService, and passes it with a new DisposableObserver
 * to BaseHttp's toSubscribe. Every observer applies the same rule: a response whose code is
 * "40000" goes to loadSuccess, any other code goes to loadFail with the response's msg, and a
 * stream error goes to loadFail with the error's message. Callers share one instance through the
 * instance property.
 */
package com.raltalio.lytong.main.model

import com.jalderio.mbase.http.BaseHttp
import com.jalderio.mbase.http.BaseLoadListener
import com.raltalio.lytong.entity.ApplayProgress
import com.raltalio.lytong.entity.ApplyFast
import com.raltalio.lytong.entity.BankProduct
import com.raltalio.lytong.entity.BankProductDetail
import com.raltalio.lytong.entity.CooBankBean
import com.raltalio.lytong.entity.CooBean
import com.raltalio.lytong.entity.CooNewsBean
import io.reactivex.observers.DisposableObserver

class CooMethods(
        tClass: Class<CooService>?
) : BaseHttp<CooService>(tClass) {

    companion object {
        /**
         * Each read returns the same object, which is created once when the companion initialises,
         * so all callers share one client.
         */
        val instance: CooMethods
            get() = mCommonMethods
        private val mCommonMethods = CooMethods(CooService::class.java)
    }


    /**
     * This is the same base URL string as in BankMethods, and changing one does not change the
     * other.
     */
    override fun getBaseUrl(): String {
        return "https://api.service.example/api/"
    }


    /**
     * Calls CooService's getBankList, not BankService's, and yields a CooBankBean rather than a
     * BankBean.
     */
    fun onLoadCooBankList(params: String, token: String, loadListener: BaseLoadListener<CooBankBean>) {
        val app = t.getBankList(token, "", params)
        toSubscribe(app, object : DisposableObserver<CooBankBean>() {
            override fun onNext(getLoginBean: CooBankBean) {

                // Only the exact code "40000" means success, and a reply with any other code
                // reaches loadFail with its msg.
                when (getLoginBean.code) {
                    "40000" -> loadListener.loadSuccess(getLoginBean)
                    else -> loadListener.loadFail(getLoginBean.msg)
                }

            }

            override fun onError(e: Throwable) {
                // Falls back to toString() because localizedMessage can be null, so the listener
                // always gets a string.
                loadListener.loadFail(e.localizedMessage ?: e.toString())
            }

            // Nothing happens on completion, because the listener hears only from onNext or
            // onError. A stream that completes without emitting therefore triggers no callback.
            override fun onComplete() {

            }

        })
    }

    fun onLoadCooHome(params: String, token: String, loadListener: BaseLoadListener<CooBean>) {
        val app = t.getCooHome(token, "", params)
        toSubscribe(app, object : DisposableObserver<CooBean>() {
            override fun onNext(getLoginBean: CooBean) {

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

    /**
     * Requests through getCooMoreNews and passes the result on as a CooNewsBean, using the same
     * success rule as the other calls.
     */
    fun onLoadCooNews(params: String, token: String, loadListener: BaseLoadListener<CooNewsBean>) {
        val app = t.getCooMoreNews(token, "", params)
        toSubscribe(app, object : DisposableObserver<CooNewsBean>() {
            override fun onNext(getLoginBean: CooNewsBean) {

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

    fun onLoadBankProduct(params: String, token: String, loadListener: BaseLoadListener<BankProduct>) {
        val app = t.getBankProductList(token, "", params)
        toSubscribe(app, object : DisposableObserver<BankProduct>() {
            override fun onNext(getLoginBean: BankProduct) {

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

    /**
     * Follows the same flow as onLoadBankProduct above, but goes through getBankProductDetail and
     * returns a BankProductDetail bean.
     */
    fun onLoadBankProductDetail(params: String, token: String, loadListener: BaseLoadListener<BankProductDetail>) {
        val app = t.getBankProductDetail(token, "", params)
        toSubscribe(app, object : DisposableObserver<BankProductDetail>() {
            override fun onNext(getLoginBean: BankProductDetail) {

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

    /**
     * Delivers the same ApplayProgress bean type as onSubmitApply, so one listener type can serve
     * both.
     */
    fun onLoadProductApplyProgress(params: String, token: String, loadListener: BaseLoadListener<ApplayProgress>) {
        val app = t.getApplyProgress(token, "", params)
        toSubscribe(app, object : DisposableObserver<ApplayProgress>() {
            override fun onNext(getLoginBean: ApplayProgress) {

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

    /**
     * getApplyOptionBank answers with an ApplyFast bean, and its code field decides success like
     * every other call here.
     */
    fun onLoadApplyOptionBank(params: String, token: String, loadListener: BaseLoadListener<ApplyFast>) {
        val app = t.getApplyOptionBank(token, "", params)
        toSubscribe(app, object : DisposableObserver<ApplyFast>() {
            override fun onNext(getLoginBean: ApplyFast) {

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

    /**
     * Success here only means the reply's code was "40000", and the reply comes back as
     * ApplayProgress rather than a separate submit type.
     */
    fun onSubmitApply(params: String, token: String, loadListener: BaseLoadListener<ApplayProgress>) {
        val app = t.getSubmitApply(token, "", params)
        toSubscribe(app, object : DisposableObserver<ApplayProgress>() {
            override fun onNext(getLoginBean: ApplayProgress) {

                when (getLoginBean.code) {
                    "40000" -> loadListener.loadSuccess(getLoginBean)
                    else -> loadListener.loadFail(getLoginBean.msg)
                }

            }

            override fun onError(e: Throwable) {
                // A stream error is reported to the caller as a loadFail message and is not
                // rethrown.
                loadListener.loadFail(e.localizedMessage ?: e.toString())
            }

            override fun onComplete() {

            }

        })
    }
}
