/*
 * Declares the two Retrofit endpoints behind WayMethods. Both are form-encoded POSTs with Token
 * and Sign headers and a single params field.
 */
package com.raltalio.lytong.main.model

import com.raltalio.lytong.entity.FindBankBean
import com.raltalio.lytong.entity.WayBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface WayService {

    @FormUrlEncoded
    @POST("Law/GetLaw")
    fun getWay(@Header("Token") token: String,
               @Header("Sign") sign: String,
               @Field("params") params: String): Observable<FindBankBean>

    /**
     * Same path as getWay, but the response is parsed as WayBean instead of FindBankBean.
     */
    @FormUrlEncoded
    @POST("Law/GetLaw")
    fun getWayList(@Header("Token") token: String,
                   @Header("Sign") sign: String,
                   @Field("params") params: String): Observable<WayBean>

}
