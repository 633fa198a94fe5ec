/*
 * Provides an application-progress lookup screen. A tap on the search button calls loadData, which
 * reads name, phone and a third field and passes them to BankProductVm.onLoadApplyProgress. The
 * view model receives this activity, so results can come back through onShowResult, which writes
 * to tv_rel, or through onShowMsg, which shows a toast via T.
 */
package com.raltalio.lytong.coo.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mutils.T
import com.raltalio.lytong.R
import com.raltalio.lytong.coo.vm.BankProductVm

class ApplyProgressActivity: BaseActivity() {
    companion object {
        fun startApplyProgressActivity(context: Context) {
            val intent = Intent(context, ApplyProgressActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initData. Any search tap before that would throw, because the property is
     * lateinit.
     */
    private lateinit var mVm:BankProductVm
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_apply_progress)
        findViewById<ImageView>(R.id.bar_left_iv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.bar_tv_title).text = "进度查询"
    }

    override fun initData() {
        mVm = BankProductVm(this)
    }
    override fun onShowMsg(msg: String) {
        T(this, msg)
    }

    /**
     * This method is public but nothing in this class calls it, so it serves as the callback for
     * whoever holds the activity.
     */
    fun onShowResult(rel:String){
        findViewById<TextView>(R.id.tv_rel).text = rel
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.bar_left_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onCloseSelf()
            }
        })

        findViewById<TextView>(R.id.tv_apply_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                loadData()
            }
        })
    }

    /**
     * The three inputs are passed as typed, with no trimming or empty-field check, so blank fields
     * reach the view model unchanged.
     */
    override fun loadData() {
        val name = findViewById<EditText>(R.id.et_apply_name).text.toString()
        val phone = findViewById<EditText>(R.id.et_apply_tel).text.toString()
        val cnum = findViewById<EditText>(R.id.et_apply_cnum).text.toString()
        mVm.onLoadApplyProgress(name,phone,cnum)
    }
}
