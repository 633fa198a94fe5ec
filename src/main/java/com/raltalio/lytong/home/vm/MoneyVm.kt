/*
 * Loads a paged list of money news into a recycler adapter and opens a detail screen when an item
 * is tapped. onMoneyAdapter must run before onLoadMoneyNews, because the load callback writes to
 * the adapter it stores. Each request sends the site number, limit and offset as AES-encrypted
 * JSON, with an MD5 token of that ciphertext.
 */
package com.raltalio.lytong.home.vm

import android.view.View

import com.google.gson.Gson
import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.adapter.IVisitable
import com.jalderio.mbase.adapter.ItemClickListener
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mbase.http.BaseLoadListener
import com.jalderio.mutils.T
import com.jalderio.mutils.isNetConnected
import com.jalderio.mutils.security.AESUtils
import com.jalderio.mutils.security.MD5Utils
import com.raltalio.lytong.R
import com.raltalio.lytong.entity.HomeMoreBean
import com.raltalio.lytong.home.view.NewsDetailActivity
import com.raltalio.lytong.main.model.HomeMethods
import com.raltalio.util.siteNo
import com.raltalio.util.siv
import com.raltalio.util.skey

class MoneyVm(baseActivity: BaseActivity) {

    /**
     * Being lateinit, reading this before onMoneyAdapter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseRecyclerAdapter<IVisitable>
    private val baseActivity = baseActivity

    fun onMoneyAdapter(adapter: BaseRecyclerAdapter<IVisitable>){
        mAdapter = adapter
        mAdapter.setOnItemClick(object :ItemClickListener<IVisitable>{
            override fun onItemClick(view: View, t: IVisitable?) {

            }

            // Only HomeMoreBean.Data items open the detail screen, by their ids; other item types
            // are ignored.
            override fun onClick(view: View, t: IVisitable?) {
                if (t != null && t is HomeMoreBean.Data)
                    NewsDetailActivity.startNewsDetailActivity(view.context,t.ids)
            }

        })
    }

    fun onLoadMoneyNews(limit: Int, offset: Int) {
        // With no network, a toast is shown and no request is sent.
        if(!isNetConnected(baseActivity)){
            T(baseActivity,baseActivity.getString(R.string.net_none))
            return
        }

        // An offset of -1 means a refresh: request from the start and clear the list on success
        var params = HashMap<String, Any>()
        params["SiteNo"] = siteNo
        params["limit"] = limit
        params["offset"] = if (offset == -1) 0 else offset
        val data: String = AESUtils.aesEncrypt(skey,siv, Gson().toJson(params)).trim()
        // The token is taken from the trimmed ciphertext, so it must follow the trim.
        val token: String = MD5Utils.md5Encrypt(data)

        HomeMethods.getInstance().onLoadMoneyNews(data, token, object : BaseLoadListener<HomeMoreBean> {
            override fun loadSuccess(t: HomeMoreBean) {

                // For example, offset -1 sends offset 0 and replaces the list, while offset 20
                // appends.
                if (offset == -1)
                    mAdapter.clear()
                mAdapter.addDataAll(t.data)
            }

            override fun loadFail(msg: String) {
            }

        })
    }
}
