/*
 * Shows the app introduction text and a feedback form bound to SetVm, with a back button in the
 * title bar. SetVm reports results through onShowMsg and closes the screen through onCloseSelf.
 */
package com.raltalio.lytong.guide.view

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mutils.T
import com.raltalio.lytong.R
import com.raltalio.lytong.databinding.ActivitySettingBinding
import com.raltalio.lytong.guide.vm.SetVm

class SettingActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySettingBinding
    private lateinit var mVM: SetVm

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        findViewById<ImageView>(R.id.bar_left_iv).visibility = View.VISIBLE
    }

    override fun initData() {
        mVM = SetVm(this)
        // mBinding must already be set by initView, or this lateinit access throws.
        mBinding.set = mVM
        findViewById<TextView>(R.id.bar_tv_title).text = "软件介绍"
    }

    override fun initEvent() {
        //返回功能
        findViewById<ImageView>(R.id.bar_left_iv).setOnClickListener { onCloseSelf() }

        loadData()
    }

    override fun loadData() {
        // Fetches the introduction text into SetVm.appDesc, which the binding exposes to the
        // layout.
        mVM.onLoadAppdesc()
    }

    override fun onShowMsg(msg: String) {
        // Receives the server messages and errors that SetVm passes back from both of its
        // requests.
        T(this, msg)
    }

    companion object {
        /**
         * 启动设置界面
         * @param context
         */
        fun startSetActivity(context: Context) {
            // No extras are passed; SetVm reads the site number and keys from the shared globals
            // instead.
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

}
