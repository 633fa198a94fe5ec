/*
 * Backs the settings screen by loading the app introduction and submitting user feedback. Each
 * request puts SiteNo, plus Content for feedback, into a map and serializes it to JSON. The JSON
 * is AES-encrypted with the global skey and siv, and the trimmed result is sent along with its MD5
 * as a token. CommonVm must therefore have stored those globals first. Results reach the user
 * through the activity's onShowMsg.
 */
package com.raltalio.lytong.guide.vm

import android.databinding.ObservableField
import android.text.Html
import android.view.View
import com.google.gson.Gson
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mbase.http.BaseLoadListener
import com.jalderio.mutils.T
import com.jalderio.mutils.isNetConnected
import com.jalderio.mutils.security.AESUtils
import com.jalderio.mutils.security.MD5Utils
import com.raltalio.lytong.R
import com.raltalio.lytong.entity.AppDesc
import com.raltalio.lytong.guide.model.CommonMethods
import com.raltalio.util.siteNo
import com.raltalio.util.skey
import com.raltalio.util.siv

class SetVm(private val baseActivity: BaseActivity) {


    /**
     * Holds the introduction as plain text, with HTML markup stripped by Html.fromHtml.
     */
    val appDesc = ObservableField<String>()
    /**
     * Holds the feedback text and is cleared after a successful submit.
     */
    val appComment = ObservableField<String>()

    fun onLoadAppdesc() {
        if (!isNetConnected(baseActivity)) {
            T(baseActivity, baseActivity.getString(R.string.net_none))
            return
        }
        val params = HashMap<String, String?>()
        params["SiteNo"] = siteNo
        val sData = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params))
        val requestData = sData.trim()
        // The token hashes the trimmed string, which is the same string sent as the data.
        val sToken = MD5Utils.md5Encrypt(requestData)
        CommonMethods.getInstance().onLoadAppDesc(requestData, sToken, object : BaseLoadListener<AppDesc> {
            override fun loadSuccess(t: AppDesc) {
                appDesc.set(Html.fromHtml(t.data).toString())
            }

            override fun loadFail(msg: String) {
                baseActivity.onShowMsg(msg)
            }
        })
    }


    fun onSubmit(view: View) {
        if (!isNetConnected(baseActivity)) {
            T(baseActivity, baseActivity.getString(R.string.net_none))
            return
        }
        // Only null or "" is rejected, so a comment made only of spaces, such as "  ", is still
        // sent.
        if (appComment.get().isNullOrEmpty()) {
            T(baseActivity, "内容不能为空")
            return
        }
        val params = HashMap<String, String?>()
        params["SiteNo"] = siteNo
        params["Content"] = appComment.get()
        val sData = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params))
        val requestData = sData.trim()
        val sToken = MD5Utils.md5Encrypt(requestData)
        CommonMethods.getInstance().onLoadAppIdea(requestData, sToken, object : BaseLoadListener<AppDesc> {
            override fun loadSuccess(t: AppDesc) {
                baseActivity.onShowMsg(t.msg)
                appComment.set("")
                // Closes the settings screen right after the server's message is shown.
                baseActivity.onCloseSelf()
            }

            override fun loadFail(msg: String) {
                baseActivity.onShowMsg(msg)
            }
        })
    }
}
