/*
 * Sends the CommonService requests and reports each result to a BaseLoadListener. Each public
 * method passes the Observable for its request to toSubscribe with its own observer. That observer
 * sends a body whose code is "40000" to loadSuccess and any other body's msg to loadFail. A stream
 * error goes to loadFail with the error's message. All callers share the one instance held by the
 * companion object.
 */
package com.raltalio.lytong.guide.model

import com.jalderio.mbase.http.BaseHttp
import com.jalderio.mbase.http.BaseLoadListener
import com.raltalio.lytong.entity.AppDesc
import com.raltalio.lytong.entity.SiteBean
import io.reactivex.observers.DisposableObserver

/**
 * 类描述：通用接口请求方法
 */
class CommonMethods(tClass: Class<CommonService>?) : BaseHttp<CommonService>(tClass) {
    override fun getBaseUrl(): String {
        return "https://api.example/api/"
    }

    /**
     * 获取城市站点信息
     */
    fun getSiteInfo(city: String, loadListener: BaseLoadListener<SiteBean>) {
        // Only onNext and onError call the listener; onComplete is left empty, so finishing the
        // stream adds no further callback.
        toSubscribe(t.getSiteInfo(city), object : DisposableObserver<SiteBean>() {
            override fun onComplete() {

            }

            override fun onNext(t: SiteBean) {
                // Success is decided only by the string code, not the HTTP status: a delivered
                // body with code "40001" still goes to loadFail with its msg.
                when (t.code) {
                    "40000" -> {
                        loadListener.loadSuccess(t)
                    }
                    else -> {
                        loadListener.loadFail(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                // localizedMessage can be null, so toString, which at least names the exception
                // class, is the fallback.
                loadListener.loadFail(e.localizedMessage ?: e.toString())
            }
        })
    }

    /**
     * 获取版本信息
     */
    fun getAppVersion(params: String, token: String, loadListener: BaseLoadListener<AppDesc>) {
        // The Sign header is sent as an empty string; token fills the Token header and params the
        // form field.
        toSubscribe(t.getAppVersion(token, "", params), object : DisposableObserver<AppDesc>() {
            override fun onComplete() {

            }

            override fun onNext(t: AppDesc) {
                when (t.code) {
                    "40000" -> {
                        loadListener.loadSuccess(t)
                    }
                    else -> {
                        loadListener.loadFail(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                loadListener.loadFail(e.localizedMessage ?: e.toString())
            }
        })
    }

    /**
     * 获取APP说明
     */
    fun onLoadAppDesc(params: String, token: String, loadListener: BaseLoadListener<AppDesc>) {
        // Same code check and error handling as getAppVersion; only the endpoint differs.
        toSubscribe(t.getAppDesc(token, "", params), object : DisposableObserver<AppDesc>() {
            override fun onComplete() {

            }

            override fun onNext(t: AppDesc) {
                when (t.code) {
                    "40000" -> {
                        loadListener.loadSuccess(t)
                    }
                    else -> {
                        loadListener.loadFail(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                loadListener.loadFail(e.localizedMessage ?: e.toString())
            }
        })
    }

    /**
     * 提交APP意见
     */
    fun onLoadAppIdea(params: String, token: String, loadListener: BaseLoadListener<AppDesc>) {
        toSubscribe(t.getAppIdea(token, "", params), object : DisposableObserver<AppDesc>() {
            override fun onComplete() {

            }

            override fun onNext(t: AppDesc) {
                when (t.code) {
                    "40000" -> {
                        loadListener.loadSuccess(t)
                    }
                    else -> {
                        loadListener.loadFail(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                // Uses message rather than localizedMessage; for Throwable these match unless a
                // subclass overrides getLocalizedMessage.
                loadListener.loadFail(e.message ?: e.toString())
            }
        })
    }

    companion object {
        /**
         * Built once when the companion object is first used, so getInstance always returns this
         * same object.
         */
        private val mCommonMethods = CommonMethods(CommonService::class.java)

        fun getInstance(): CommonMethods {
            return mCommonMethods
        }
    }
}
