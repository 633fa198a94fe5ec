package com.raltalio.lytong.main.vm

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView

import com.google.gson.Gson
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mbase.http.BaseLoadListener
import com.jalderio.mutils.T
import com.jalderio.mutils.dip2px
import com.jalderio.mutils.isNetConnected
import com.jalderio.mutils.security.AESUtils
import com.jalderio.mutils.security.MD5Utils
import com.raltalio.lytong.R
import com.raltalio.lytong.entity.AppDesc
import com.raltalio.lytong.guide.model.CommonMethods
import com.raltalio.util.siteNo
import com.raltalio.util.skey
import com.raltalio.util.siv

class MainVm {
    fun getAppVersion(activity: BaseActivity) {
        val params = HashMap<String, String>()
        params["SiteNo"] = siteNo
        // If any of the three values is empty, nothing happens at all, with no toast and no
        // request.
        if (skey.isNotEmpty() && siv.isNotEmpty() && siteNo.isNotEmpty()) {
            val json = Gson().toJson(params)
            // Newlines are stripped as well as trimmed so the payload is one line, and the token
            // is hashed over that exact string.
            val content = AESUtils.aesEncrypt(skey, siv, json).replace("\n", "").trim()
            val token = MD5Utils.md5Encrypt(content)
            if (!isNetConnected(activity)) {
                T(activity, activity.getString(R.string.net_none))
                return
            }
            CommonMethods.getInstance().getAppVersion(content, token, object : BaseLoadListener<AppDesc> {
                override fun loadFail(msg: String) {
                    // Failures are shown to the user as a toast with the server or listener
                    // message.
                    T(activity, msg)
                }

                override fun loadSuccess(data: AppDesc) {
                    // installed version name, not this class's member of the same name
                    if (!com.jalderio.mutils.getAppVersion(activity).equals(data.copyright)) {
                        showVersionDialog(activity, data.url)
                    }
                }
            })
        }
    }

    private fun showVersionDialog(context: Context, url: String?) {
        // A null or empty URL means no dialog is shown, even when the versions differ.
        if (url.isNullOrEmpty()) return
        val tv = TextView(context)
        tv.text = "发现新版本,是否现在就去升级"
        tv.setPadding(dip2px(10f, context), dip2px(10f, context), dip2px(10f, context), dip2px(10f, context))

        val builder = AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setView(tv)
                .setNegativeButton("以后再说") { _, _ -> }
                .setPositiveButton("现在更新") { _, _ ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                }
        val create = builder.create()
        // Taps outside the dialog no longer dismiss it, so the user must choose a button or press
        // back.
        create.setCanceledOnTouchOutside(false)
        create.show()
        // Button colours are set only after show(), because the dialog's buttons do not exist
        // until then and getButton could return null.
        create.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.bottomTabSelected))
        create.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.resources.getColor(R.color.gray))
    }
}
