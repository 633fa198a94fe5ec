/*
 * Shows a paged list that LifeMoreVM fills into one RecyclerView adapter, filtered by the type id
 * from the launching intent, a search keyword and three drop-down pickers. Each picker inflates
 * the same pop_bank layout, seeds its own entries, hands its adapter and popup to the view model
 * and, on dismissal, hides the curtain and reloads from the first page. loadData resets offset and
 * requests the first page with -1. Scrolling near the end of a full page requests the next page
 * with an incremented offset. initView must run before initData and initEvent, because both use
 * the lateinit mVm.
 */
package com.raltalio.lytong.life

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mutils.dialog.PopUtils
import com.raltalio.lytong.R
import com.raltalio.lytong.common.TypeFactoryForList
import com.raltalio.lytong.entity.BankBean
import com.raltalio.lytong.entity.LocalClassifyBean
import com.raltalio.lytong.entity.ShopClassifyBean
import com.raltalio.lytong.life.vm.LifeMoreVM
import com.raltalio.util.getLifeRankList
import kotlinx.android.synthetic.main.activity_life_more.*
import kotlinx.android.synthetic.main.pop_bank.view.*

class LifeMoreActivity : BaseActivity() {
    // Page size, also used to judge whether the last load returned a full page.
    private var limit = 10
    // Page counter: loadData resets it to 0, and the scroll listener increments it before each
    // further load, so the first load-more passes 1.
    private var offset = 0
    // Written by onScrolled and read when scrolling settles.
    private var lastVisibleItemPosition: Int = 0

    private lateinit var mVm: LifeMoreVM
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_life_more)
        mVm = LifeMoreVM(this)
    }

    override fun initData() {
        // Without the extra, mVm.typeId keeps whatever value the view model already holds.
        intent.getStringExtra("typeid")?.let {
            mVm.typeId = it
        }
        bar_tv_title.text = "帮你省钱"
        bar_left_iv.visibility = View.VISIBLE
        // The single list adapter, handed to the view model, which fills it.
        var adapter = BaseRecyclerAdapter(TypeFactoryForList(), ArrayList(), this)
        life_recycler.adapter = adapter
        life_recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mVm.setAdapter(adapter)
    }

    override fun initEvent() {
        bar_left_iv.setOnClickListener {
            onCloseSelf()
        }

        et_life_search.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is stored before loadData so that the reload uses it. Returning true
                // consumes the search action, and other actions fall through with false.
                mVm.keyWord = et_life_search.text.toString()
                //隐藏键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(et_life_search.windowToken, 0)
                loadData()
                true
            } else {
                false
            }
        }
        tv_item_lifebank.setOnClickListener {
            life_curtain.visibility = View.VISIBLE
            val popContent = View.inflate(this, R.layout.pop_bank, null)
            var popBankAdapter = BaseRecyclerAdapter(TypeFactoryForList(), ArrayList(), this)
            // The seeded "all banks" entry sits first, ahead of whatever onLoadPopBank adds.
            popBankAdapter.addData(BankBean.Data("", "全部银行"))
            popContent.popbank_recycler.adapter = popBankAdapter
            popContent.popbank_recycler.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            var popWindow = PopUtils.getPopWindow(popContent)
            // Every dismissal reloads from the first page, even if the selection did not change.
            popWindow.setOnDismissListener {
                life_curtain.visibility = View.GONE
                loadData()
            }
            mVm.setPopBankAdapter(popBankAdapter, popWindow)
            mVm.onLoadPopBank()
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.showAsDropDown(tv_item_lifebank)
        }

        tv_item_lifeclassify.setOnClickListener {
            life_curtain.visibility = View.VISIBLE
            val popContent = View.inflate(this, R.layout.pop_bank, null)
            var popClassifyAdapter = BaseRecyclerAdapter(TypeFactoryForList(), ArrayList<ShopClassifyBean.Data>(), this)
            // The seeded "no limit" entry sits first, ahead of the classifications
            // onLoadPopClassify adds.
            popClassifyAdapter.addData(ShopClassifyBean.Data("", "不限", ""))
            popContent.popbank_recycler.adapter = popClassifyAdapter
            popContent.popbank_recycler.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            var popWindow = PopUtils.getPopWindow(popContent)
            popWindow.setOnDismissListener {
                life_curtain.visibility = View.GONE
                loadData()
            }
            mVm.setPopClassifyAdapter(popClassifyAdapter, popWindow)
            mVm.onLoadPopClassify()
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.showAsDropDown(tv_item_lifebank)
        }

        tv_item_liferank.setOnClickListener {
            life_curtain.visibility = View.VISIBLE
            val popContent = View.inflate(this, R.layout.pop_bank, null)
            var popClassifyAdapter = BaseRecyclerAdapter(TypeFactoryForList(), ArrayList<LocalClassifyBean>(), this)
            // Rank options come from getLifeRankList, built with the map value as the first
            // argument and the key as the second. Nothing is fetched, so the view model gets no
            // load call here.
            getLifeRankList().forEach {
                popClassifyAdapter.addData(LocalClassifyBean(it.value, it.key))
            }
            popContent.popbank_recycler.adapter = popClassifyAdapter
            popContent.popbank_recycler.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            var popWindow = PopUtils.getPopWindow(popContent)
            popWindow.setOnDismissListener {
                life_curtain.visibility = View.GONE
                loadData()
            }
            mVm.setPopRankAdapter(popClassifyAdapter, popWindow)
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.showAsDropDown(tv_item_lifebank)
        }

        life_recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                var manager = recyclerView!!.layoutManager
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // With limit 10, 20 items and the last visible position at 16: 16 >= 20 -
                        // 4 and 20 % 10 == 0, so offset becomes 2 and the next page loads. With 25
                        // items the modulo test fails and no further request is made. A final page
                        // that happens to be exactly full still triggers one more request.
                        if (lastVisibleItemPosition >= (manager.itemCount - 4) && manager.itemCount % limit == 0) {
                            mVm.onLoadLifeMore(limit, ++offset)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var layoutManager = recyclerView!!.layoutManager;
                // The cast relies on the LinearLayoutManager installed in initData.
                lastVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        })
        // Initial load once all listeners are attached.
        loadData()
    }

    override fun loadData() {
        offset = 0
        // Resetting offset here makes the next scroll-triggered load start again at page 1.
        mVm.onLoadLifeMore(limit, -1)
    }

    companion object {
        /**
         * Starts this screen and passes typeId under the "typeid" extra that initData reads.
         */
        fun startLifeMoreActivity(context: Context, typeId: String) {
            var intent = Intent(context, LifeMoreActivity::class.java)
            intent.putExtra("typeid", typeId)
            context.startActivity(intent)
        }
    }
}
