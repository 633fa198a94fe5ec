/*
 * Declares the two Retrofit endpoints behind HomeMethods: the home page and the extra news list.
 * Both are form-encoded POSTs carrying Token and Sign headers and a single params form field. Each
 * returns an Observable of the parsed body.
 */
package com.raltalio.lytong.main.model

import com.raltalio.lytong.entity.HomeBean
import com.raltalio.lytong.entity.HomeMoreBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface HomeService {

    @FormUrlEncoded
    @POST("home/GetHome")
    fun getHome(@Header("Token") token: String,
                @Header("Sign") sign: String,
                @Field("params") params: String): Observable<HomeBean>

    @FormUrlEncoded
    @POST("home/MoreNews")
    fun getHomeMoneyNews(@Header("Token") token: String,
                         @Header("Sign") sign: String,
                         @Field("params") params: String): Observable<HomeMoreBean>

}
