/*
 * Shows one law entry in a WebView by POSTing an encrypted request to a fixed page.
 * startLawDetailActivity passes the ids through the intent. initData turns the ids into an
 * encrypted "params" form field and a Token header, and initEvent then calls loadData to post both
 * into the WebView. loadData reads headers and body filled by initData, so initData must have run
 * first; headers is lateinit and would throw otherwise. Once the page finishes loading, its title
 * is copied into the title bar.
 */
package com.raltalio.lytong.way

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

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

import kotlinx.android.synthetic.main.activity_law_detail.*

import okhttp3.Headers

class LawDetailActivity : BaseActivity(){

    private lateinit var headers: Headers
    private val mNewsDetailUrl: String =
            "http://app.example/WebKit/law.aspx"
    /**
     * An ordered map that only ever holds the "params" field sent as the POST body.
     */
    private val body = LinkedHashMap<String, String>()
    private var ids :String = ""

    companion object {
        fun startLawDetailActivity(context: Context, ids: String) {
            val intent1 = Intent(context, LawDetailActivity::class.java)
            intent1.putExtra("ids",ids)
            context.startActivity(intent1)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_law_detail)
        findViewById<ImageView>(R.id.bar_left_iv).visibility = View.VISIBLE
    }

    override fun initData() {

        ids = intent.getStringExtra("ids")

        setDefaultWebSettings(lawdetail_web)
        // Passing true also drops disk-cached files, so each open fetches the page fresh.
        lawdetail_web.clearCache(true)

        lawdetail_web.webChromeClient = object : WebChromeClient() {}
        lawdetail_web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The page title is only known after loading finishes, which is why the title bar
                // is set here.
                view?.run {
                    bar_tv_title.text = view.title
                }
            }
        }

        // SiteNo and ids are serialised to JSON, then encrypted with skey and siv.
        val params: HashMap<String, String> = HashMap()
        params["SiteNo"] = siteNo
        params["ids"] = ids

        val gson = Gson()
        val s = gson.toJson(params)

        // Line breaks are stripped and the result trimmed so the form value and its MD5 token are
        // computed over one identical single-line string.
        val param = AESUtils.aesEncrypt(skey, siv, s).replace("\n", "").trim()
        // The token is the MD5 of the exact posted param, so the two must stay in step.
        val token = MD5Utils.md5Encrypt(param)

        body["params"] = param

        headers = Headers.Builder().add("Token", token)
                .add("Cache-Control", "max-age=0")
                .add("Upgrade-Insecure-Requests", "1")
                .add("User-Agent", lawdetail_web.settings.userAgentString)
                .add(
                        "Accept",
                        "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8"
                )
                .add("Accept-Language", Locale.getDefault().language)
                .add("X-Requested-With", "com.raltalio.lytong")
                .build()
    }

    override fun initEvent() {
        bar_left_iv.setOnClickListener { onCloseSelf() }
        loadData()
    }

    override fun loadData() {
        // Reposts the same body and headers, so calling this again reloads the same entry.
        postLoadURL(lawdetail_web, mNewsDetailUrl, headers, body)
    }

    override fun onDestroy() {
        super.onDestroy()
        // History is cleared before destroy(), because the WebView cannot be used after destroy().
        lawdetail_web.clearHistory()
        lawdetail_web.destroy()
        Log.w(localClassName, "activity out")
    }
}
