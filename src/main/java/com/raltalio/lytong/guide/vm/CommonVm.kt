/*
 * Fetches site information. On success it stores the site number, key and IV in shared globals
 * that later requests use for encryption, then opens MainActivity after a two-second countdown and
 * closes the calling activity. Failures show a toast and leave the caller open.
 */
package com.raltalio.lytong.guide.vm

import android.os.CountDownTimer
import android.widget.Toast
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mbase.http.BaseLoadListener
import com.jalderio.mutils.T
import com.jalderio.mutils.isNetConnected
import com.raltalio.lytong.R
import com.raltalio.lytong.entity.SiteBean
import com.raltalio.lytong.guide.model.CommonMethods
import com.raltalio.lytong.main.view.MainActivity
import com.raltalio.util.siteNo
import com.raltalio.util.skey
import com.raltalio.util.siv

class CommonVm(private val baseActivity: BaseActivity) : BaseLoadListener<SiteBean> {
    var timer: CountDownTimer? = null

    fun getSiteInfo(city: String) {
        if (!isNetConnected(baseActivity)) {
            T(baseActivity, baseActivity.getString(R.string.net_none))
            // With no network no request is made, so no timer starts and the guide screen stays
            // open.
            return
        }
        CommonMethods.getInstance().getSiteInfo(city,this)
    }

    override fun loadSuccess(t: SiteBean) {
        siteNo = t.SiteNo
        skey = t.skey
        siv = t.siv
        // 2000 ms in total with a 1000 ms tick; only onFinish acts, about two seconds later.
        timer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                //启动Main主界面
                MainActivity.startMainActivity(baseActivity)
                baseActivity.onCloseSelf()
            }
        }.start()
    }

    override fun loadFail(msg: String) {
        Toast.makeText(baseActivity, msg, Toast.LENGTH_SHORT).show()
    }
}
