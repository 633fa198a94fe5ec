/*
 * Loads paged news from the server into a recycler adapter and opens a detail screen when a news
 * item is clicked. onNewsAdapter must run before onLoadMoneyNews, because the load callback writes
 * to the adapter it stores. The request parameters are turned into JSON, AES-encrypted with skey
 * and siv, and sent with an MD5 token of that ciphertext.
 */
package com.raltalio.lytong.coo.vm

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
import com.raltalio.lytong.entity.CooNewsBean
import com.raltalio.lytong.home.view.NewsDetailActivity
import com.raltalio.lytong.main.model.CooMethods
import com.raltalio.util.siteNo
import com.raltalio.util.skey
import com.raltalio.util.siv

class CooNewsVm(private val baseActivity: BaseActivity) {
    /**
     * Set only by onNewsAdapter; as a lateinit property, reading it before then throws.
     */
    private lateinit var mAdapter: BaseRecyclerAdapter<IVisitable>

    fun onNewsAdapter(adapter: BaseRecyclerAdapter<IVisitable>) {
        mAdapter = adapter
        mAdapter.setOnItemClick(object : ItemClickListener<IVisitable> {
            override fun onClick(view: View, t: IVisitable?) {
                // Only news items open the detail screen; other item types are ignored.
                if (t is CooNewsBean.Data) {
                    NewsDetailActivity.startNewsDetailActivity(view.context, t.ids)
                }
            }

            override fun onItemClick(view: View, t: IVisitable?) {

            }

        })
    }

    fun onLoadMoneyNews(limit: Int, offset: Int) {
        // With no connection, T is called and the method returns without making a request.
        if (isNetConnected(baseActivity).not()) {
            T(baseActivity, baseActivity.getString(R.string.net_none))
            return
        }
        val params = HashMap<String, Any>()
        params["SiteNo"] = siteNo
        params["limit"] = limit
        // An offset of -1 marks a refresh: (10, -1) asks the server for 10 items at offset 0.
        params["offset"] = if (offset == -1) 0 else offset
        val data = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params)).trim()
        // The token is hashed from the already trimmed ciphertext, so both sides match exactly.
        val token = MD5Utils.md5Encrypt(data)
        CooMethods.instance.onLoadCooNews(data, token, object : BaseLoadListener<CooNewsBean> {
            override fun loadSuccess(t: CooNewsBean) {
                // On a refresh the old items are cleared first; otherwise new items are appended.
                if (offset == -1) {
                    mAdapter.clear()
                }
                mAdapter.addDataAll(t.data)
            }

            override fun loadFail(msg: String) {

            }

        })
    }
}
