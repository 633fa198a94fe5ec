/*
 * Declares the Retrofit endpoints behind LifeMethods: the main life page, the additional list and
 * the shop class list. Each is a form-encoded POST with Token and Sign headers and one params
 * field. The Observable it returns emits the body parsed into the named bean type.
 */
package com.raltalio.lytong.main.model

import com.raltalio.lytong.entity.EasyLifeBean
import com.raltalio.lytong.entity.EasyLifeMoreBean
import com.raltalio.lytong.entity.ShopClassifyBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface LifeService {

    @FormUrlEncoded
    @POST("Life/GetLife")
    fun getLife(@Header("Token") token: String,
                @Header("Sign") sign: String,
                @Field("params") params: String): Observable<EasyLifeBean>

    @FormUrlEncoded
    @POST("Life/MoreLife")
    fun getLifeMore(@Header("Token") token: String,
                    @Header("Sign") sign: String,
                    @Field("params") params: String): Observable<EasyLifeMoreBean>

    @FormUrlEncoded
    @POST("Life/GetLifeShopClass")
    fun getLifeClassify(@Header("Token") token: String,
                        @Header("Sign") sign: String,
                        @Field("params") params: String): Observable<ShopClassifyBean>

}
