/*
 * Declares the Retrofit calls behind BankMethods, where each one POSTs a form-encoded body with a
 * single params field, sends Token and Sign headers, and returns an RxJava Observable of the
 * parsed response bean.
 */
package com.raltalio.lytong.main.model

import com.raltalio.lytong.entity.BankBean
import com.raltalio.lytong.entity.FindBankBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface BankService {
    @POST("bank/GetBank")
    @FormUrlEncoded
    fun getBank(@Header("Token") token: String, @Header("Sign") sign: String, @Field("params") params: String): Observable<FindBankBean>


    @POST("bank/GetBanklist")
    @FormUrlEncoded
    fun getBankList(@Header("Token") token: String, @Header("Sign") sign: String, @Field("params") params: String): Observable<BankBean>
}
