/*
 * Shows a paged list of money news in a RecyclerView whose data and click handling live in
 * MoneyVm. initData creates the view model and an empty adapter and hands the adapter to MoneyVm,
 * which fills it. initEvent tracks the last visible row while scrolling and asks MoneyVm for the
 * next page when scrolling stops near the end of a full page. loadData resets paging and requests
 * the first page.
 */
package com.raltalio.lytong.home.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.base.BaseActivity
import com.raltalio.lytong.R
import com.raltalio.lytong.common.TypeFactoryForList
import com.raltalio.lytong.home.vm.MoneyVm

import kotlinx.android.synthetic.main.activity_money_news.*

/**
 *
 * 理财 资讯页面
 */
class MoneyNewsActivity : BaseActivity() {

    // Created in initData; initEvent's listener and loadData both call it, so initData must come
    // first.
    private lateinit var mVm: MoneyVm

    companion object {
        fun startMoneyNewsActivity(context: Context) {

            val intent = Intent(context, MoneyNewsActivity::class.java)

            context.startActivity(intent)

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_money_news)
    }

    override fun initData() {

        mVm = MoneyVm(this)

        val adapter = BaseRecyclerAdapter(TypeFactoryForList(), ArrayList(), this)

        money_news_recycler.adapter = adapter

        money_news_recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        //添加点击事件监听
        mVm.onMoneyAdapter(adapter)

    }

    // Kept up to date by onScrolled so that onScrollStateChanged can check it once scrolling
    // stops.
    private var lastVisibleItemPosition = 0

    // Page counter; onScrollStateChanged increments it before each request, so the first extra
    // page asks for 1.
    private var offset = 0

    // Page size; the remainder test against it takes a short final page as the end of the list.
    private var limit = 10

    override fun initEvent() {

        bar_iv_back.setOnClickListener {

            this.onCloseSelf()

        }

        money_news_recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val manager = recyclerView!!.layoutManager

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // 接近列表末尾且当前页已满时加载下一页
                    if (lastVisibleItemPosition >= manager.itemCount - 4 && manager.itemCount % limit == 0) {

                        // Example with limit 10: 20 items and last visible row 17 gives 17 >= 16
                        // and 20 % 10 == 0, so page 1 is requested; with 25 items the remainder is
                        // 5 and nothing loads. An empty list (0 items, row 0) also passes both
                        // tests.
                        mVm.onLoadMoneyNews(limit, ++offset)

                    }

                }

            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager

                // Can be -1 when no row is visible, which never passes the near-end test.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }
        })
        //加载资讯
        loadData()

    }

    override fun loadData() {

        // Resets paging so scrolling after a reload requests page 1 again.
        offset = 0

        // The first request passes -1 rather than the offset.
        mVm.onLoadMoneyNews(limit,-1)

    }

}
