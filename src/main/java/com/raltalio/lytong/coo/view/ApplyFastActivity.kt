/*
 * Lists apply-fast products filtered by five string criteria from intent extras, loading them page
 * by page through CooBankVm and letting the user submit a selection. initData reads the extras,
 * builds an empty adapter and hands it to the vm. initEvent wires the buttons and scroll paging,
 * then requests the first page. The right bar button opens SubmitDialogFragment only when some row
 * is selected, and while the vm's mIsShowing is true, touches and the back key are swallowed.
 */
package com.raltalio.lytong.coo.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mutils.T
import com.raltalio.lytong.R
import com.raltalio.lytong.common.TypeFactoryForList
import com.raltalio.lytong.coo.vm.CooBankVm
import com.raltalio.lytong.entity.ApplyFast
import kotlinx.android.synthetic.main.activity_apply_fast.*

class ApplyFastActivity : BaseActivity(){


    companion object {
        /**
         * These keys must match the ones read in initData; all five values are forwarded unchanged
         * to every page request.
         */
        fun startApplyFastActivity(context : Context, ed : String, yt : String, dbfs : String, qx : String, zfzc : String){
            val intent = Intent(context, ApplyFastActivity::class.java)
            intent.putExtra("ed",ed)
            intent.putExtra("yt",yt)
            intent.putExtra("dbfs",dbfs)
            intent.putExtra("qx",qx)
            intent.putExtra("zfzc",zfzc)
            context.startActivity(intent)
        }
    }

    // Assigned in initData; dispatchTouchEvent and onKeyDown read it, so they need initData to
    // have run first.
    private lateinit var mVm : CooBankVm

    // Written by onScrolled and read when scrolling stops, to decide whether the end of the list
    // is near.
    private var lastVisibleItemPosition: Int = 0
    private var offset = 0
    private var ed = ""
    private var yt = ""
    private var dbfs = ""
    private var zfzc = ""
    private var qx = ""

    // Page size for the full-page check: a row count that is a multiple of it means another page
    // may follow.
    private var limit = 10

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_apply_fast)
        bar_left_iv.visibility = View.VISIBLE
        bar_right_tv.visibility = View.VISIBLE
    }

    override fun onShowMsg(msg: String) {
        T(this,msg)
    }

    override fun initData() {
        bar_tv_title.text = "快速申请"
        bar_right_tv.text = "完成"
        ed = intent.getStringExtra("ed")
        yt = intent.getStringExtra("yt")
        dbfs = intent.getStringExtra("dbfs")
        qx = intent.getStringExtra("qx")
        zfzc = intent.getStringExtra("zfzc")
        // The adapter starts empty; the vm fills it, and the submit check reads its data back
        // through the vm.
        val applyFastAdapter : BaseRecyclerAdapter<ApplyFast.Data> = BaseRecyclerAdapter(TypeFactoryForList(),ArrayList<ApplyFast.Data>(),this)
        bankapply_recycler.adapter = applyFastAdapter
        bankapply_recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        mVm = CooBankVm(this)
        mVm.setBankApplyAdapter(applyFastAdapter)
    }

    override fun initEvent() {
        bar_left_iv.setOnClickListener { onCloseSelf() }
        bar_right_tv.setOnClickListener {
            mVm.getBankApplyAdapter()?.let {
                // none() is also true for an empty list, so the dialog never opens with nothing
                // selected.
                if (it.data.none(ApplyFast.Data::isSelected)){
                    T(this,"请至少选择一款产品")
                }else{
                    val dialog = SubmitDialogFragment()
                    dialog.onBindVm(mVm)
                    dialog.show(supportFragmentManager,"")
                }
            }
        }
        bankapply_recycler.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView!!.layoutManager
                lastVisibleItemPosition = (manager as LinearLayoutManager).findLastVisibleItemPosition()
            }
            override fun onScrollStateChanged(recyclerView:  RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView!!.layoutManager
                // load the next page when idle near the end and the last page was full
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition >= layoutManager.itemCount - 4)
                    // With limit 10, 20 rows and a last visible index of 17 (at least 16) load
                    // again, while 23 rows give 23 % 10 = 3, a short last page, so nothing loads.
                    // A final page of exactly 10 still triggers one more request, and an empty
                    // list (0 % 10 = 0, index 0 >= -4) loads whenever scrolling settles.
                    if (layoutManager.itemCount%limit == 0) {
                        mVm.onLoadApplyOptionBank(this@ApplyFastActivity.ed,
                                this@ApplyFastActivity.yt,
                                this@ApplyFastActivity.dbfs,
                                this@ApplyFastActivity.qx,
                                this@ApplyFastActivity.zfzc)
                    }
            }
        })
        // Requests the first page after the listeners are attached.
        loadData()
    }

    // Returning false without calling super keeps the touch event from reaching any view while
    // mIsShowing is true.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!mVm.mIsShowing){
            return super.dispatchTouchEvent(ev)
        }else{
            return false
        }
    }

    // Only the back key is blocked while showing; other keys always go to super.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            if (!mVm.mIsShowing){
                return super.onKeyDown(keyCode, event)
            }else{
                return false
            }
        else
            return super.onKeyDown(keyCode, event)
    }

    override fun loadData() {
        mVm.onLoadApplyOptionBank(this.ed,this.yt,this.dbfs,this.qx,this.zfzc)
    }
}
