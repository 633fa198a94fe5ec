/*
 * Fetches the home screen content for a fragment and spreads it over two observable fields and two
 * adapters. The fragment first passes in its pager adapter and its list adapter through
 * onNewsAdAdapter and onNewsAdapter. Both are lateinit, so these calls must come before
 * onLoadHome's success callback runs. onLoadHome turns a SiteNo map into JSON, AES-encrypts it and
 * sends it with an MD5 token of the ciphertext to HomeMethods. On success the first info item
 * fills newsNote and newsIds, adverts go to the pager, and the list is rebuilt as a header row
 * followed by the news items, each of which opens its own activity when clicked.
 */
package com.raltalio.lytong.main.vm

import android.databinding.ObservableField
import android.view.View

import com.google.gson.Gson
import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.adapter.IVisitable
import com.jalderio.mbase.adapter.ItemClickListener
import com.jalderio.mbase.base.BaseFragment
import com.jalderio.mbase.http.BaseLoadListener
import com.jalderio.mutils.T
import com.jalderio.mutils.isNetConnected
import com.jalderio.mutils.security.AESUtils
import com.jalderio.mutils.security.MD5Utils
import com.raltalio.lytong.R
import com.raltalio.lytong.entity.HomeBean
import com.raltalio.lytong.entity.LocalHomeBean
import com.raltalio.lytong.home.view.MoneyNewsActivity
import com.raltalio.lytong.home.view.NewsDetailActivity
import com.raltalio.lytong.main.model.HomeMethods
import com.raltalio.lytong.main.view.TabHomeFragment
import com.raltalio.util.siteNo
import com.raltalio.util.skey
import com.raltalio.util.siv

class HomeVm(private val baseFragment: BaseFragment) {
    val newsNote = ObservableField<String>()
    val newsIds = ObservableField<String>()
    private lateinit var newsAdAdapter: TabHomeFragment.MyPagerAdapter
    private lateinit var newsAdapter: BaseRecyclerAdapter<IVisitable>

    fun onNewsAdAdapter(adAdapter: TabHomeFragment.MyPagerAdapter) {
        newsAdAdapter = adAdapter
    }

    fun onNewsAdapter(adapter: BaseRecyclerAdapter<IVisitable>) {
        newsAdapter = adapter

        // Only onClick reacts. It picks the target by item type: the local header row opens
        // MoneyNewsActivity, a news item opens its detail page by ids, and any other item type
        // does nothing.
        newsAdapter.setOnItemClick(object : ItemClickListener<IVisitable> {
            override fun onItemClick(view: View, data: IVisitable?) {

            }

            override fun onClick(view: View, data: IVisitable?) {
                data?.let {
                    when (it) {
                        is LocalHomeBean -> {
                            MoneyNewsActivity.startMoneyNewsActivity(view.context)
                        }
                        is HomeBean.Data.New -> NewsDetailActivity.startNewsDetailActivity(view.context, it.ids)
                    }
                }
            }
        })
    }

    fun onLoadHome() {
        // Without a connection it only shows a toast and sends no request.
        if (!isNetConnected(baseFragment.mContext)) {
            T(baseFragment.mContext, baseFragment.mContext.getString(R.string.net_none))
            return
        }

        val params = HashMap<String, String>()
        params["SiteNo"] = siteNo
        val json = Gson().toJson(params)
        // Trimming before hashing means the token at the next line is computed over exactly the
        // content string that is sent.
        val content = AESUtils.aesEncrypt(skey, siv, json).trim()
        val token = MD5Utils.md5Encrypt(content)
        HomeMethods.getInstance().onLoadHome(content, token, object : BaseLoadListener<HomeBean> {
            override fun loadSuccess(data: HomeBean) {
                // newsNote and newsIds are ObservableFields, so bound views update as soon as they
                // are set here.
                newsNote.set(data.data.infor[0].title)
                newsIds.set(data.data.infor[0].ids)
                newsAdAdapter.setData(data.data.advert as ArrayList<HomeBean.Data.Advert>)

                // Clearing first keeps repeated loads from stacking duplicates and puts the header
                // row at position 0, ahead of every news item.
                newsAdapter.clear()
                newsAdapter.addData(LocalHomeBean("", "金融资讯", ""))
                newsAdapter.addDataAll(data.data.news)
            }

            override fun loadFail(msg: String) {
            }
        })
    }
}
