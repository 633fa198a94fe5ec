package com.raltalio.lytong.guide.model

import com.raltalio.lytong.entity.AppDesc
import com.raltalio.lytong.entity.SiteBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 类描述：通用接口的Service
 */
interface CommonService {

    /**
     * 获取站点信息
     */
    @FormUrlEncoded
    @POST("Area/GetSiteNo")
    fun getSiteInfo(@Field("city") city: String): Observable<SiteBean>


    /**
     * 获取APP版本信息
     */
    @FormUrlEncoded
    @POST("Home/CopyRight")
    fun getAppVersion(@Header("Token") token: String, @Header("Sign") sign: String, @Field("params") params: String): Observable<AppDesc>

    /**
     * 获取APP说明
     */
    @FormUrlEncoded
    @POST("Home/GetIntroduce")
    fun getAppDesc(@Header("Token") token: String, @Header("Sign") sign: String, @Field("params") params: String): Observable<AppDesc>

    /**
     * 提交APP意见
     */
    @FormUrlEncoded
    @POST("Home/PostMsg")
    fun getAppIdea(@Header("Token") token: String, @Header("Sign") sign: String, @Field("params") params: String): Observable<AppDesc>
}
