package com.jalderio.mutils

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
fun setDefaultWebSettings(webView: WebView) {
    val webSettings = webView.settings
    //HTTP和HTTPS混合使用
    if (Build.VERSION.SDK_INT >= 21) {
        //WebView.MIXED_CONTENT_COMPATIBILITY_MODE:与现代浏览器一致，https页面可加载http的图片等资源，但不加载http的脚本
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    // Together with useWideViewPort, pages honour their viewport tag and open zoomed out to fit
    // the screen width.
    webSettings.loadWithOverviewMode = true
  
    webSettings.useWideViewPort = true
   
    webSettings.javaScriptEnabled = true
 
    webSettings.domStorageEnabled = true//启用localStorage存储
  
    webSettings.displayZoomControls = false//隐藏缩放按钮
   
    webSettings.builtInZoomControls = false//隐藏支持缩放
 
    webSettings.textZoom = 100//文字大小
  
    // 10 * 1024 * 1024 = 10,485,760 bytes; the limit matters only while the app cache is enabled.
    webSettings.setAppCacheMaxSize((10 * 1024 * 1024).toLong())
  
    // Every resource is fetched from the network, never from the HTTP cache.
    webSettings.cacheMode = WebSettings.LOAD_NO_CACHE//不使用缓存
 
    webSettings.setAppCacheEnabled(false)//关闭H5的缓存
   
    webSettings.allowFileAccess = true//允许访问文件
  
    webSettings.setSavePassword(false)//不保存表单里面的密码
   
    webSettings.defaultTextEncodingName = "utf-8"
  
    webSettings.setLoadsImagesAutomatically(true)
}
