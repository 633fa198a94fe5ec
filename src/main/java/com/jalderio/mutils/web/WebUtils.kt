/*
 * Sets up a WebView and loads content into it. setDefaultWebSettings changes the settings used by
 * later loads. loadWithHeaders sends extra headers with a GET through loadUrl. loadWithData sends
 * bytes as a POST body through postUrl. postLoadURL makes the form POST itself with OkHttp, then
 * moves back to the WebView's thread and loads the returned HTML as a page whose base is the
 * request URL.
 */
package com.jalderio.mutils.web

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import com.jalderio.mutils.EncodingUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

@SuppressLint("SetJavaScriptEnabled")
fun setDefaultWebSettings(webView: WebView) {
    val webSettings = webView.settings
    //HTTP和HTTPS混合使用
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        //WebView.MIXED_CONTENT_COMPATIBILITY_MODE:与现代浏览器一致，https页面可加载http的图片等资源，但不加载http的脚本
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    // Together with useWideViewPort, this makes pages follow their viewport meta tag and start
    // zoomed out to fit the screen width.
    webSettings.loadWithOverviewMode = true
  
    webSettings.useWideViewPort = true
   
    webSettings.javaScriptEnabled = true
 
    webSettings.domStorageEnabled = true//启用localStorage存储
  
    webSettings.displayZoomControls = false//隐藏缩放按钮
   
    webSettings.builtInZoomControls = false//隐藏支持缩放
 
    // The value is a percentage, so 100 shows text at the size the page sets.
    webSettings.textZoom = 100//文字大小
  
    // 10 * 1024 * 1024 = 10485760 bytes (10 MiB), computed as an Int and then widened to Long.
    webSettings.setAppCacheMaxSize((10 * 1024 * 1024).toLong())
  
    webSettings.cacheMode = WebSettings.LOAD_NO_CACHE//不使用缓存
 
    webSettings.setAppCacheEnabled(false)//关闭H5的缓存
   
    webSettings.allowFileAccess = true//允许访问文件
  
    webSettings.setSavePassword(false)//不保存表单里面的密码
   
    webSettings.defaultTextEncodingName = "utf-8"
    webSettings.setLoadsImagesAutomatically(true)
}

/**
 * 带请求头加载URL
 */
fun loadWithHeaders(webView: WebView, url: String, headers: Map<String, String>) {
    webView.loadUrl(url, headers)
}

/**
 * 以POST方式加载URL
 */
fun loadWithData(webView: WebView, url: String, postData: String) {
    webView.postUrl(url, EncodingUtils.getBytes(postData, "BASE64"))
}

/**
 * 先用POST请求获取HTML，再加载到WebView中
 */
fun postLoadURL(webView: WebView, url: String, headers: Headers, body: Map<String, String>) {
    val builder = FormBody.Builder()
    //遍历字典
    for ((key, value) in body)
        builder.add(key, value)
    val request = Request.Builder().url(url).headers(headers).post(builder.build()).build()
    // A new client is built for each call, and enqueue runs the callbacks on an OkHttp background
    // thread rather than the main thread.
    OkHttpClient().newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }

        override fun onResponse(call: Call, response: Response) {
            val html: String? = response.body?.string()
            // The WebView must be used on its UI thread, so the load is posted to it from the
            // network callback.
            webView.post(object : Runnable {
                override fun run() {
                    webView.clearCache(true)
                    // Using url as the base URL makes relative links and resources in the fetched
                    // HTML resolve against the page that was posted to.
                    webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
                }
            })
        }
    })
}
