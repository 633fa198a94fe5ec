/*
 * Shows a paged news list with load-more on scroll. onScrolled records the last visible row, and
 * when scrolling goes idle, onScrollStateChanged decides whether to ask CooNewsVm for the next
 * page. loadData resets offset and requests the first page with -1. Later pages use an incremented
 * offset, so offset and lastVisibleItemPosition are shared state between the two scroll callbacks
 * and loadData.
 */
package com.raltalio.lytong.coo.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.adapter.IVisitable
import com.jalderio.mbase.base.BaseActivity
import com.raltalio.lytong.R
import com.raltalio.lytong.common.TypeFactoryForList
import com.raltalio.lytong.coo.vm.CooNewsVm
import java.util.ArrayList

class CooNewsActivity : BaseActivity() {
    companion object {
        fun startCooNewsActivity(context: Context) {
            val intent = Intent(context, CooNewsActivity::class.java)
            context.startActivity(intent)
        }
    }
    private lateinit var mVm:CooNewsVm
    private var lastVisibleItemPosition = 0
    private var offset = 0
    private var limit = 10
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_coo_news)
    }

    override fun initData() {
        mVm = CooNewsVm(this)
        val convertArr = ArrayList<IVisitable>()
        val mAdapter = BaseRecyclerAdapter<IVisitable>(TypeFactoryForList(), convertArr,this)
        val recyclerView = findViewById<RecyclerView>(R.id.money_news_recycler)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mVm.onNewsAdapter(mAdapter)
    }

    override fun initEvent() {
        // This screen's back icon is bar_iv_back, not bar_left_iv as on the other screens.
        findViewById<ImageView>(R.id.bar_iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onCloseSelf()
            }
        })

        findViewById<RecyclerView>(R.id.money_news_recycler).addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView!!.layoutManager
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 判断是否滚动到底部
                    // This checks two conditions: the user is within four rows of the end, and the
                    // item count is a whole number of pages. With limit 10 and 20 items, a last
                    // visible position of 16 or more loads offset 1 (pre-increment). With 17
                    // items, 17 % 10 is 7, so loading stops after a short page. An empty list also
                    // passes, since 0 % 10 is 0.
                    if (lastVisibleItemPosition >= manager!!.itemCount - 4&&manager.itemCount%limit==0){
                        //加载更多功能的代码
                        mVm.onLoadMoneyNews(limit,++offset)
                    }

                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Updated on every scroll so the idle check uses the latest position. The cast
                // assumes the LinearLayoutManager set in initData.
                lastVisibleItemPosition = (recyclerView
                        .getLayoutManager() as LinearLayoutManager).findLastVisibleItemPosition()

            }
        })
        loadData()
    }

    override fun loadData() {
        // Resetting offset to 0 makes the first load-more request use offset 1.
        offset =0
        mVm.onLoadMoneyNews(limit,-1)
    }

}
