/*
 * Wraps the three LifeService calls for the life section: the main page, more entries and the shop
 * classification list. Callers reach one shared instance through getInstance and pass the params
 * payload, a token and a listener. Each method builds its own observer and passes it, with the
 * request, to toSubscribe. The observer reports the bean through loadSuccess or a message through
 * loadFail.
 */
package com.raltalio.lytong.main.model

import com.jalderio.mbase.http.BaseHttp
import com.jalderio.mbase.http.BaseLoadListener
import com.raltalio.lytong.entity.EasyLifeBean
import com.raltalio.lytong.entity.EasyLifeMoreBean
import com.raltalio.lytong.entity.ShopClassifyBean

import io.reactivex.observers.DisposableObserver

class LifeMethods(tClass: Class<LifeService>?) : BaseHttp<LifeService>(tClass) {

    companion object {
        /**
         * Created once with the companion; getInstance hands this object to every caller.
         */
        private val mCommonMethods = LifeMethods(LifeService::class.java)

        fun getInstance(): LifeMethods {
            return mCommonMethods
        }
    }

    override fun getBaseUrl(): String {
        return "http://app-server.example/api/"
    }

    fun onLoadLife(params: String, token: String, loadListener: BaseLoadListener<EasyLifeBean>) {
        val subscriber = object : DisposableObserver<EasyLifeBean>() {
            override fun onNext(bean: EasyLifeBean) {
                // Only a body code of "40000" reaches loadSuccess. Any other code, even on an
                // HTTP-level success, forwards only bean.msg to loadFail.
                when (bean.code) {
                    "40000" -> loadListener.loadSuccess(bean)
                    else -> loadListener.loadFail(bean.msg)
                }
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {
                // Transport and parsing failures arrive here instead of in onNext. With a null
                // localizedMessage, the Throwable's toString is sent instead.
                loadListener.loadFail(e.localizedMessage ?: e.toString())
            }
        }

        // The arguments change order here: this method receives params first, while the service
        // takes token, then Sign, then params.
        toSubscribe(t.getLife(token, "", params), subscriber)
    }

    fun onLoadLifeMore(params: String, token: String, loadListener: BaseLoadListener<EasyLifeMoreBean>) {
        val subscriber = object : DisposableObserver<EasyLifeMoreBean>() {
            override fun onNext(bean: EasyLifeMoreBean) {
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

        toSubscribe(t.getLifeMore(token, "", params), subscriber)
    }

    fun onLoadClassify(params: String, token: String, loadListener: BaseLoadListener<ShopClassifyBean>) {
        val subscriber = object : DisposableObserver<ShopClassifyBean>() {
            override fun onNext(bean: ShopClassifyBean) {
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

        toSubscribe(t.getLifeClassify(token, "", params), subscriber)
    }
}
