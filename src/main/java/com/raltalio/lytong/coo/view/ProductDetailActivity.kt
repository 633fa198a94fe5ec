/*
 * Shows a loan product's details by binding the layout to a BankProductVm. initData creates the
 * view model, sets it as the binding's detail variable and passes it the "ids" extra. initEvent
 * wires the back icon and calls loadData, which asks the view model to load the product. That call
 * depends on mVm already being set in initData.
 */
package com.raltalio.lytong.coo.view

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.jalderio.mbase.base.BaseActivity
import com.raltalio.lytong.R
import com.raltalio.lytong.coo.vm.BankProductVm
import com.raltalio.lytong.databinding.ActivityProductDetailBinding
import kotlinx.android.synthetic.main.activity_product_detail.*

class ProductDetailActivity : BaseActivity() {
    companion object {
        fun startProductDetailActivity(context: Context, ids: String) {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra("ids", ids)
            context.startActivity(intent)
        }
    }

    private lateinit var mVm: BankProductVm

    private lateinit var mBinding: ActivityProductDetailBinding

    override fun initView(savedInstanceState: Bundle?) {
        // Inflates the layout and returns its binding, which initData needs to attach the view
        // model.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail)

        bar_left_iv.visibility = View.VISIBLE
        bar_tv_title.text = "贷款产品"
    }

    override fun initData() {
        mVm = BankProductVm(this)
        mBinding.detail = mVm

        // ids is set after binding, so the view model has it when onLoadProductDetail runs from
        // loadData.
        mVm.ids = intent.getStringExtra("ids")
    }

    override fun initEvent() {
        bar_left_iv.setOnClickListener { onCloseSelf() }

        loadData()
    }

    override fun loadData() {
        mVm.onLoadProductDetail()
    }
}
