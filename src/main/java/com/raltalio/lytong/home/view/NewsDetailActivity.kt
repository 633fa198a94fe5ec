/*
 * Shows one news article in a WebView by POSTing an encrypted request built from the ids extra.
 * initData turns siteNo and ids into JSON, AES-encrypts it, uses the MD5 of that ciphertext as the
 * Token header and keeps the ciphertext as the params body field. initEvent wires the back button
 * and calls loadData, which sends the request with postLoadURL, so initData has to run first. When
 * the page finishes loading, its title becomes the bar title.
 */
package com.raltalio.lytong.home.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mutils.security.AESUtils
import com.jalderio.mutils.security.MD5Utils
import com.jalderio.mutils.web.postLoadURL
import com.jalderio.mutils.web.setDefaultWebSettings
import com.raltalio.lytong.R
import com.raltalio.util.siteNo
import com.raltalio.util.skey
import com.raltalio.util.siv

import java.util.Locale

import kotlinx.android.synthetic.main.activity_news_detail.*

import okhttp3.Headers

/**
 *
 * 资讯详情页面
 */
class NewsDetailActivity : BaseActivity() {

    /**
     * Target of the POST; the article id is sent inside the encrypted body, not in the query
     * string.
     */
    private val mNewsDetailUrl = "http://news.example/WebKit/news_a.aspx"

    /**
     * Form body for postLoadURL, holding only the encrypted params string written in initData.
     */
    private val body: MutableMap<String, String> = mutableMapOf()

    /**
     * Built in initData together with the Token; loadData reads it, so it has to be set by then.
     */
    private lateinit var headers: Headers

    private var ids = ""

    companion object {
        fun startNewsDetailActivity(context: Context, ids: String) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra("ids", ids)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_news_detail)

        bar_left_iv.visibility = View.VISIBLE
    }

    override fun initData() {

        ids = intent.getStringExtra("ids")

        setDefaultWebSettings(newsdetail_web)

        // Clears the cache so the article is fetched fresh on every open.
        newsdetail_web.clearCache(true)

        newsdetail_web.webChromeClient = object : WebChromeClient() {}

        newsdetail_web.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Runs only when the callback supplies a view; the bar then shows whatever title
                // the page itself declares.
                view?.run {

                    bar_tv_title.text = view.title

                }
            }
        }

        val params = HashMap<String, String>()

        params["SiteNo"] = siteNo

        params["ids"] = ids

        // Newlines are removed before hashing so the Token matches the exact params string the
        // server receives.
        var data = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params)).replace("\n", "").trim()

        // Token is the MD5 of the ciphertext, not of the plain JSON, so the two must be derived
        // from the same string.
        val token = MD5Utils.md5Encrypt(data)

        body["params"] = data

        headers = Headers.Builder().add("Token", token).add("Cache-Control", "max-age=0").add("Upgrade-Insecure-Requests", "1")
            .add("User-Agent", newsdetail_web.settings.userAgentString).add(
                "Accept",
                "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8"
            ).add("Accept-Language", Locale.getDefault().language).add("X-Requested-With", "com.raltalio.lytong").build()
    }

    override fun initEvent() {

        bar_left_iv.setOnClickListener {

            this.onCloseSelf()

        }

        loadData()
    }

    override fun loadData() {

        // Posts without checking the ids extra, so it depends on initData having built headers and
        // body first.
        postLoadURL(newsdetail_web, mNewsDetailUrl, headers, body)

    }

    /**
     * Clears history and destroys the WebView when the activity ends, and logs the exit under the
     * activity's class name.
     */
    override fun onDestroy() {
        super.onDestroy()
        newsdetail_web.clearHistory()
        newsdetail_web.destroy()
        Log.w(localClassName,"activity out")
    }

}
