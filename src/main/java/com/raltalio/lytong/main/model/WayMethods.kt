/*
 * Wraps WayService and turns each reply into a BaseLoadListener callback. onLoadWay and
 * onLoadWayList follow the same steps and differ only in the service method called and the bean
 * type the reply is read as. Both pass a fresh observer to the inherited toSubscribe.
 */
package com.raltalio.lytong.main.model

import com.jalderio.mbase.http.BaseHttp
import com.jalderio.mbase.http.BaseLoadListener
import com.raltalio.lytong.entity.FindBankBean
import com.raltalio.lytong.entity.WayBean

import io.reactivex.observers.DisposableObserver

class WayMethods(tClass: Class<WayService>?) : BaseHttp<WayService>(tClass) {

    companion object {
        private val mCommonMethods = WayMethods(WayService::class.java)

        fun getInstance(): WayMethods {
            return mCommonMethods
        }
    }

    override fun getBaseUrl(): String {
        return "http://app-server.example/api/"
    }

    fun onLoadWay(params: String, token: String, loadListener: BaseLoadListener<FindBankBean>) {
        val subscriber = object : DisposableObserver<FindBankBean>() {
            override fun onNext(bean: FindBankBean) {
                // A reply with code "40000" is passed whole to loadSuccess; any other code
                // forwards only bean.msg to loadFail.
                when (bean.code) {
                    "40000" -> loadListener.loadSuccess(bean)
                    else -> loadListener.loadFail(bean.msg)
                }
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {
                loadListener.loadFail(e.localizedMessage ?: e.toString())
            }
        }

        toSubscribe(t.getWay(token, "", params), subscriber)
    }

    fun onLoadWayList(params: String, token: String, loadListener: BaseLoadListener<WayBean>) {
        val subscriber = object : DisposableObserver<WayBean>() {
            override fun onNext(bean: WayBean) {
                when (bean.code) {
                    "40000" -> loadListener.loadSuccess(bean)
                    else -> loadListener.loadFail(bean.msg)
                }
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {
                loadListener.loadFail(e.localizedMessage ?: e.toString())
            }
        }

        // This uses the same server path as onLoadWay; only the bean type the reply is parsed into
        // differs.
        toSubscribe(t.getWayList(token, "", params), subscriber)
    }
}
