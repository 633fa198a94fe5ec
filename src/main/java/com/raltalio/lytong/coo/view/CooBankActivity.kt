/*
 * Shows a list of banks. initData sets the title, builds an empty adapter, hands it to CooBankVm
 * through setBankAdapter and attaches it to the RecyclerView. initEvent wires the back button and
 * immediately calls loadData, so the fetch runs once the view model exists.
 */
package com.raltalio.lytong.coo.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.raltalio.lytong.entity.CooBankBean
import com.jalderio.mbase.base.BaseActivity
import com.raltalio.lytong.R
import com.raltalio.lytong.common.TypeFactoryForList
import com.raltalio.lytong.coo.vm.CooBankVm
import java.util.ArrayList

class CooBankActivity : BaseActivity() {
    companion object {
        fun startCooBankActivity(context: Context) {
            val intent = Intent(context, CooBankActivity::class.java)
            context.startActivity(intent)
        }
    }
    private lateinit var mVm:CooBankVm
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_coo_bank)
        findViewById<ImageView>(R.id.bar_left_iv).visibility = View.VISIBLE
    }

    override fun initData() {
        findViewById<TextView>(R.id.bar_tv_title).text = "银行列表"
        val convertArr = ArrayList<CooBankBean.Data>()
        // The adapter begins empty. Rows depend on what mVm does with the adapter it receives on
        // the next lines.
        val mAdapter = BaseRecyclerAdapter<CooBankBean.Data>(TypeFactoryForList(), convertArr,this)
        mVm = CooBankVm(this)
        mVm.setBankAdapter(mAdapter)
        val recyclerView = findViewById<RecyclerView>(R.id.coobank_recycler)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.bar_left_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onCloseSelf()
            }
        })
        // The first and only load in this class is triggered here, after initData has created mVm.
        loadData()
    }

    override fun loadData() {
        // No paging arguments are passed, unlike the product and news screens.
        mVm.onLoadCooBank()
    }

}
