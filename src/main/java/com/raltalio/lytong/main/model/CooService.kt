/*
 * Declares the Retrofit endpoints for the cooperation screens: the home page, more news, the bank
 * list, bank product lists and details, a fast product list, saving an application and reading its
 * progress. Every method is a form-encoded POST. Each one sends the caller's Token and Sign as
 * headers and all request data in a single form field named params. Each returns an RxJava
 * Observable of the response body parsed into the named bean. Retrofit builds the implementation
 * from these annotations, so the paths and the field and header names must match the server
 * exactly.
 */
package com.raltalio.lytong.main.model

import com.raltalio.lytong.entity.ApplayProgress
import com.raltalio.lytong.entity.ApplyFast
import com.raltalio.lytong.entity.BankProduct
import com.raltalio.lytong.entity.BankProductDetail
import com.raltalio.lytong.entity.CooBankBean
import com.raltalio.lytong.entity.CooBean
import com.raltalio.lytong.entity.CooNewsBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface CooService {

    @FormUrlEncoded
    @POST("Cooperate/GetCooperate")
    fun getCooHome(@Header("Token") token: String,
                   @Header("Sign") sign: String,
                   @Field("params") params: String): Observable<CooBean>

    @FormUrlEncoded
    @POST("Cooperate/MoreNews")
    fun getCooMoreNews(@Header("Token") token: String,
                       @Header("Sign") sign: String,
                       @Field("params") params: String): Observable<CooNewsBean>

    @FormUrlEncoded
    @POST("bank/GetBanklist")
    fun getBankList(@Header("Token") token: String,
                    @Header("Sign") sign: String,
                    @Field("params") params: String): Observable<CooBankBean>

    @FormUrlEncoded
    @POST("Cooperate/BankProductList")
    fun getBankProductList(@Header("Token") token: String,
                           @Header("Sign") sign: String,
                           @Field("params") params: String): Observable<BankProduct>

    @FormUrlEncoded
    @POST("Cooperate/GetProductDetail")
    fun getBankProductDetail(@Header("Token") token: String,
                             @Header("Sign") sign: String,
                             @Field("params") params: String): Observable<BankProductDetail>

    /**
     * This endpoint returns ApplyFast rather than BankProduct, although its path is close to
     * BankProductList.
     */
    @FormUrlEncoded
    @POST("Cooperate/BankProductListFast")
    fun getApplyOptionBank(@Header("Token") token: String,
                           @Header("Sign") sign: String,
                           @Field("params") params: String): Observable<ApplyFast>

    /**
     * Saving an application and querying its progress both parse into ApplayProgress, so one
     * response type serves both the write call and the read call.
     */
    @FormUrlEncoded
    @POST("Cooperate/SaveBankProduct")
    fun getSubmitApply(@Header("Token") token: String,
                       @Header("Sign") sign: String,
                       @Field("params") params: String): Observable<ApplayProgress>

    @FormUrlEncoded
    @POST("Cooperate/GetProg")
    fun getApplyProgress(@Header("Token") token: String,
                         @Header("Sign") sign: String,
                         @Field("params") params: String): Observable<ApplayProgress>
}
