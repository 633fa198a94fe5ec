/*
 * Shows one bank branch that arrives as a serialized FindBankBean.Data. initData copies its fields
 * into BankDetailVm, whose ObservableFields the data-bound layout displays, and loads the logo
 * with Glide. Tapping the location text hands the branch to an installed map app for a route,
 * tapping the phone text opens the dialer, and the left bar icon closes the screen. initView has
 * to run before initData, because mVm is lateinit and is created there.
 */
package com.raltalio.lytong.bank.view

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mutils.L
import com.raltalio.lytong.R
import com.raltalio.lytong.bank.vm.BankDetailVm
import com.raltalio.lytong.databinding.ActivityBankDetailBinding
import com.raltalio.lytong.entity.FindBankBean
import com.raltalio.lytong.util.GPSConvertUtils
import com.raltalio.util.SYS_LAT
import com.raltalio.util.SYS_LNG
import java.net.URISyntaxException

class BankDetailActivity:BaseActivity(){
    override fun initData() {
        var intent = this.intent
        // The "bean" key matches startBankDetailActivity; with no bean the let block is skipped
        // and every field stays empty.
        bean = intent.extras.getSerializable("bean") as FindBankBean.Data?
        bean?.let {
            mVm.bankName.set(bean!!.bankname)
            mVm.bankTrait.set(bean!!.dtype)
            mVm.bankTime.set("营业时间:${bean!!.times}")
            mVm.bankAddr.set(bean!!.addr)
            mVm.bankTel.set(bean!!.tel)
            mVm.bankFunc.set("特色功能:${bean!!.`fun`}")
            mVm.bankWeek.set("轮休:${bean!!.dayoff}")
            // The logo URL is the fixed host string with the bean's pic path appended directly,
            // with no separator added.
            Glide.with(this).load("http://app.example${it.pic}").into(findViewById<ImageView>(R.id.iv_bank_logo))
        }
    }

    override fun loadData() {

    }

    private var bean: FindBankBean.Data?=null
    private lateinit var mBinding:ActivityBankDetailBinding
    private lateinit var mVm:BankDetailVm
    override fun initView(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bank_detail)
        mVm = BankDetailVm()
        mBinding.detail = mVm
        findViewById<ImageView>(R.id.bar_left_iv).visibility= View.VISIBLE
        findViewById<TextView>(R.id.bar_tv_title).text="网点详情"
    }

    /**
     * 打开高德地图或百度地图
     * 导航,路线规划
     */
    fun setMapAppByMine() {
        // The com.autonavi.minimap package is tried first, and com.baidu.BaiduMap only when it is
        // absent; with neither installed the tap does nothing.
        try {

            if (true == isInstallByread("com.autonavi.minimap")) {
                // The destination passes through GPSConvertUtils.bd09_To_Gcj02, computed twice,
                // with index 0 used as dlat and index 1 as dlon; the address is URI-encoded as
                // dname.
                val url = "androidamap://route?" + "sourceApplication=" + "softname" + "&sname=我的位置&dlat=" + GPSConvertUtils.bd09_To_Gcj02(bean!!.lat.toDouble(), bean!!.lng.toDouble())[0] + "&dlon=" + GPSConvertUtils.bd09_To_Gcj02(bean!!.lat.toDouble(), bean!!.lng.toDouble())[1]+"&dname="+Uri.encode(bean?.addr) + "&dev=0&m=0&t=1"
                // Intent.getIntent parses the URI string and can throw URISyntaxException, which
                // the empty catch below absorbs, so nothing opens.
                val intent = Intent.getIntent(url)
                this.startActivity(intent) // 启动调用
                L.e("高德地图客户端已经安装")
            } else if (true == isInstallByread("com.baidu.BaiduMap")) {
                val intent = Intent()
                // Here the bean's lat and lng go in unconverted, and SYS_LAT and SYS_LNG serve as
                // the origin point.
                val uri = Uri.parse("baidumap://map/direction?" + "origin=name:我的位置" + "|latlng:" + SYS_LAT + "," + SYS_LNG + "&destination=" + Uri.encode(bean?.addr)+"|latlng:" + bean?.lat + "," + bean?.lng // 终点
                        + "&mode=transit&" + // 导航路线方式
                        "sy=3&index=0&target=1&" + "src=andr.baidu.openAPIdemo")
                intent.data = uri
                this.startActivity(intent)
                L.e("百度地图客户端已经安装")
            }
        } catch (e: URISyntaxException) {
        }

    }

    /**
     * The app counts as installed when the package manager lists it.
     */
    private fun isInstallByread(packageName: String): Boolean {
        return packageManager.getInstalledPackages(0).any { it.packageName == packageName }
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.tv_bank_loc).setOnClickListener {
            setMapAppByMine()
        }
        findViewById<TextView>(R.id.tv_bank_tel).setOnClickListener {
            // The number is whatever initData set from bean.tel; when it is null, no dialer opens.
            var tel = mVm.bankTel.get()
            tel?.let {
                val intent = Intent()
                // DIAL only fills in the number in the dialer, and the user still places the call.
                intent.setAction("android.intent.action.DIAL")
                intent.setData(Uri.parse("tel:$tel"))
                this@BankDetailActivity.startActivity(intent)
            }
        }
        findViewById<ImageView>(R.id.bar_left_iv).setOnClickListener {
            onCloseSelf()
        }
    }

    companion object {
        /**
         * Packs the branch under the "bean" key that initData reads back.
         */
        fun startBankDetailActivity(context: Context, bean: FindBankBean.Data){
            var intent = Intent(context,BankDetailActivity::class.java)
            val data = Bundle()
            data.putSerializable("bean",bean)
            intent.putExtras(data)
            context.startActivity(intent)
        }
    }
}
