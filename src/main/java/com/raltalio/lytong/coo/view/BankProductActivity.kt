/*
 * Lists loan products for a set of ids passed in by the caller. initData creates an empty
 * adapter-backed RecyclerView, gives the adapter to BankProductVm and copies the "ids" extra into
 * mVm.ids. initEvent then calls loadData, which requests the first batch through the view model.
 * That ordering means mVm and its ids must already be set when the load begins.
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
import com.raltalio.lytong.entity.BankProduct
import com.jalderio.mbase.base.BaseActivity
import com.raltalio.lytong.R
import com.raltalio.lytong.common.TypeFactoryForList
import com.raltalio.lytong.coo.vm.BankProductVm
import java.util.ArrayList

class BankProductActivity : BaseActivity() {
    companion object {
        /**
         * The ids string travels under the "ids" key, which is the same key initData reads back.
         */
        fun startBankProductActivity(context: Context,ids:String) {
            val intent = Intent(context, BankProductActivity::class.java)
            intent.putExtra("ids",ids)
            context.startActivity(intent)
        }
    }
    private lateinit var mVm:BankProductVm
    private var lastVisibleItemPosition = 0
    private var offset = 0
    private var limit = 10
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_bank_product)
        findViewById<ImageView>(R.id.bar_left_iv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.bar_tv_title).text = "贷款产品"
    }

    override fun initData() {
        mVm = BankProductVm(this)
        val convertArr = ArrayList<BankProduct.Data>()
        // The adapter starts with an empty list and is handed to mVm through onProductAdapter, so
        // filling the list is left to the view model.
        val mAdapter = BaseRecyclerAdapter<BankProduct.Data>(TypeFactoryForList(), convertArr,this)
        val recyclerView = findViewById<RecyclerView>(R.id.bankproduct_recycler)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mVm.onProductAdapter(mAdapter)
        // This is null if the activity was started without the extra, and the value is assigned to
        // mVm.ids unchecked.
        val ids = intent.getStringExtra("ids")
        mVm.ids = ids
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.bar_left_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onCloseSelf()
            }
        })

        // Loading begins as soon as events are wired, not on user action.
        loadData()
    }

    override fun loadData() {
        // Passes limit (10) and -1 as the second argument. CooNewsActivity uses the same -1 for
        // its first request, and its later pages pass an offset of 1 or more.
        mVm.onLoadProduct(limit,-1)
    }

}
