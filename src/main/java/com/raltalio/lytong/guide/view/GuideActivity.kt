/*
 * Guide screen: it loads stored default coordinates, requests location and storage permissions,
 * and asks CommonVm for site information, which leads to the main screen on success. Destroying it
 * cancels CommonVm's timer and the location registration.
 */
package com.raltalio.lytong.guide.view

import android.Manifest
import android.os.Bundle
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mutils.LocUtils
import com.jalderio.mutils.get
import com.raltalio.lytong.R
import com.raltalio.lytong.guide.vm.CommonVm
import com.raltalio.util.SYS_LAT
import com.raltalio.util.SYS_LNG

class GuideActivity : BaseActivity() {

    private var mIsLocation = false
    private lateinit var commonVm: CommonVm

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_guide)
        //初始化界面
        commonVm = CommonVm(this)
    }

    override fun initEvent() {
        loadData()
    }

    override fun initData() {
        //初始化默认的经纬度数据
        SYS_LAT = get(this, "system_config", "lat", SYS_LAT) as String
        SYS_LNG = get(this, "system_config", "lng", SYS_LNG) as String
    }

    override fun loadData() {
        //动态申请权限
        val rxPermissions = RxPermissions(this)
        // The empty subscriber ignores the permission result, and the site request below goes out
        // without waiting for the user's answer.
        rxPermissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { }
        commonVm.getSiteInfo("")
    }

    override fun onDestroy() {
        // Stops a pending onFinish from opening MainActivity and closing this screen after it is
        // already destroyed.
        commonVm.timer?.cancel()
        //注销定位
        LocUtils.unregister()
        super.onDestroy()
    }
}
