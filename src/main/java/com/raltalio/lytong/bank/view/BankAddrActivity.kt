/*
 * Shows a web page in a WebView. The URL travels as the "adUrl" extra that startBankAddrActivity
 * sets. initData applies the default settings and clears the cache, initEvent loads the page
 * through loadData, and onDestroy tears the WebView down. The left bar icon, made visible in
 * initView, closes the screen.
 */
package com.raltalio.lytong.bank.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mutils.web.setDefaultWebSettings
import com.raltalio.lytong.R

class BankAddrActivity:BaseActivity(){
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_bank_addr)
        findViewById<ImageView>(R.id.bar_left_iv).visibility = View.VISIBLE
    }

    override fun initData() {
        setDefaultWebSettings(findViewById<WebView>(R.id.addr_web));
        // 清除缓存
        findViewById<WebView>(R.id.addr_web).clearCache(true);
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.bar_left_iv).setOnClickListener {
            onCloseSelf()
        }
        loadData()
    }
    companion object{
         fun startBankAddrActivity(context: Context,url:String?){
             val intent = Intent(context,BankAddrActivity::class.java)
             intent.putExtra("adUrl",url)
             context.startActivity(intent)
        }
    }

    override fun loadData() {
        var url = intent.getStringExtra("adUrl")
        // A missing extra leaves the WebView blank rather than loading anything.
        if(url!=null){
            findViewById<WebView>(R.id.addr_web).loadUrl(url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // History is cleared before destroy, since a destroyed WebView must not be used again.
        findViewById<WebView>(R.id.addr_web).clearHistory()
        //释放资源
        findViewById<WebView>(R.id.addr_web).destroy()
    }
}
