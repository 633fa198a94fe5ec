/*
 * Wraps HomeService for the home screen. Each method builds a one-off DisposableObserver and hands
 * it, with the request Observable, to the inherited toSubscribe. The observer turns the reply into
 * a loadSuccess or loadFail call on the given BaseLoadListener. Callers use the single instance
 * from getInstance.
 */
package com.raltalio.lytong.main.model

import com.jalderio.mbase.http.BaseHttp
import com.jalderio.mbase.http.BaseLoadListener
import com.raltalio.lytong.entity.HomeBean
import com.raltalio.lytong.entity.HomeMoreBean

import io.reactivex.observers.DisposableObserver

class HomeMethods(tClass: Class<HomeService>?) : BaseHttp<HomeService>(tClass) {

    companion object {
        /**
         * Created once along with the companion, so every caller of getInstance shares this same
         * object.
         */
        private val mCommonMethods = HomeMethods(HomeService::class.java)

        fun getInstance(): HomeMethods {
            return mCommonMethods
        }
    }

    override fun getBaseUrl(): String {
        return "http://app-server.example/api/"
    }

    fun onLoadHome(params: String, token: String, loadListener: BaseLoadListener<HomeBean>) {
        val subscriber = object : DisposableObserver<HomeBean>() {
            override fun onNext(bean: HomeBean) {
                // Success is judged by the body's code, not by the HTTP status. Only the string
                // "40000" reaches loadSuccess; a reply with code "40001", for example, sends just
                // bean.msg to loadFail.
                when (bean.code) {
                    "40000" -> loadListener.loadSuccess(bean)
                    else -> loadListener.loadFail(bean.msg)
                }
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {
                // localizedMessage may be null. In that case toString still gives loadFail a
                // non-null text, at least the exception's class name.
                loadListener.loadFail(e.localizedMessage ?: e.toString())
            }
        }

        toSubscribe(t.getHome(token, "", params), subscriber)
    }

    fun onLoadMoneyNews(params: String, token: String, loadListener: BaseLoadListener<HomeMoreBean>) {
        val subscriber = object : DisposableObserver<HomeMoreBean>() {
            override fun onNext(bean: HomeMoreBean) {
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

        toSubscribe(t.getHomeMoneyNews(token, "", params), subscriber)
    }
}
