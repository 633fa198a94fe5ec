/*
 * Shows a loan application web page that is fetched by a POST carrying encrypted parameters, with
 * the page title copied into the top bar. initData builds a JSON map of the site number and the
 * "ids" extra, AES-encrypts it with skey and siv, and sends the MD5 hash of that ciphertext as the
 * Token header. The ciphertext goes into the form body under "params". loadData posts to the fixed
 * URL with these headers and body, so initData must run before it, since headers is lateinit.
 * onDestroy clears the WebView's history and destroys it.
 */
package com.raltalio.lytong.coo.view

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
import com.raltalio.util.siv
import com.raltalio.util.skey
import kotlinx.android.synthetic.main.activity_product_apply.*
import okhttp3.Headers
import java.util.Locale

class ProductApplyActivity : BaseActivity() {
    companion object {
        /**
         * Starts this screen with ids as the "ids" extra that initData reads.
         */
        fun startProductApplyActivity(context: Context, ids: String) {
            val intent = Intent(context, ProductApplyActivity::class.java)
            intent.putExtra("ids", ids)
            context.startActivity(intent)
        }
    }

    /** 申请 URL */
    private val mProductApplyUrl = "https://apply.example/WebKit/apply.aspx"

    /**
     * Built in initData and read by loadData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headers: Headers

    /**
     * Holds a single entry, "params", which is the encrypted request text.
     */
    private val body = mutableMapOf<String, String>()

    private var ids = ""

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_product_apply)

        bar_left_iv.visibility = View.VISIBLE
    }

    override fun initData() {
        ids = intent.getStringExtra("ids")

        setDefaultWebSettings(productdetail_web)
        productdetail_web.clearCache(true)

        productdetail_web.webChromeClient = object : WebChromeClient() {
        }

        productdetail_web.webViewClient = object : WebViewClient() {
            // Each time a page finishes loading, its title replaces the bar text; nothing changes
            // when view is null.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (view != null) {
                    bar_tv_title.text = view.title
                }
            }
        }

        val params = HashMap<String, String>()
        params["SiteNo"] = siteNo
        params["BankIds"] = ids

        val noEncodeParams = Gson().toJson(params)
        // 加密参数
        val aesParams = AESUtils.aesEncrypt(skey, siv, noEncodeParams)
        // Newlines and surrounding whitespace are removed before hashing, so the Token is computed
        // over exactly the string sent as params.
        val json = aesParams.replace("\n", "").trim()
        // 加密 TOKEN
        val token = MD5Utils.md5Encrypt(json)

        body["params"] = json
        /** 请求头 */
        headers = Headers.Builder()
                .add("Token", token)
                .add("Cache-Control", "max-age=0")
                .add("Upgrade-Insecure-Requests", "1")
                .add("User-Agent", productdetail_web.settings.userAgentString)
                .add("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                .add("Accept-Language", Locale.getDefault().language)
                .add("X-Requested-With", "com.raltalio.lytong")
                .build()
    }

    override fun initEvent() {
        bar_left_iv.setOnClickListener { onCloseSelf() }

        loadData()
    }

    override fun loadData() {
        // Sends body and headers as a POST instead of a plain GET load, so the server receives the
        // encrypted params and the Token.
        postLoadURL(productdetail_web, mProductApplyUrl, headers, body)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清除网页访问记录
        productdetail_web.clearHistory()
        // 销毁 WebView
        productdetail_web.destroy()
        Log.w(localClassName, "activity out")
    }
}
