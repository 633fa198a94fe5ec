/*
 * Requests pages of list items for its fragment and fills the fragment's adapter, and opens
 * LawDetailActivity when an item is clicked. setItemAdapter must be called before results arrive;
 * otherwise mAdapter is null and the safe calls drop them. Each request's JSON is encrypted,
 * hashed into a token and sent through WayMethods. The loading dialog is dismissed on every exit
 * path: no network, success and failure.
 */
package com.raltalio.lytong.way

import com.google.gson.Gson
import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.adapter.ItemClickListener
import com.jalderio.mbase.base.BaseFragment
import com.jalderio.mbase.base.LoadDialog
import com.jalderio.mbase.http.BaseLoadListener
import com.jalderio.mutils.T
import com.jalderio.mutils.isNetConnected
import com.jalderio.mutils.security.AESUtils
import com.jalderio.mutils.security.MD5Utils
import com.raltalio.lytong.R
import com.raltalio.lytong.entity.WayBean
import com.raltalio.lytong.main.model.WayMethods
import com.raltalio.util.siteNo
import com.raltalio.util.skey
import com.raltalio.util.siv

import android.view.View

class WayItemVm(private val baseFragment: BaseFragment) {
    /**
     * Null until setItemAdapter, in which case the adapter calls below do nothing.
     */
    private var mAdapter: BaseRecyclerAdapter<WayBean.Data>? = null

    fun setItemAdapter(adapter: BaseRecyclerAdapter<WayBean.Data>) {
        this.mAdapter = adapter

        mAdapter?.setOnItemClick(object :
                ItemClickListener<WayBean.Data> {
            override fun onItemClick(itemView: View, data: WayBean.Data?) {

            }

            override fun onClick(itemView: View, data: WayBean.Data?) {
                // Clicks carrying no data are ignored; otherwise the item's ids open the detail
                // screen.
                data?.run {
                    LawDetailActivity.startLawDetailActivity(itemView.context, data.ids)
                }

            }
        })
    }


    fun onLoadWayList(limit: Int, offset: Int, typeid: String, keyword: String) {
        // Without a network it returns early and closes the dialog the fragment showed, so no
        // request is made.
        if (!isNetConnected(baseFragment.mContext)) {
            T(baseFragment.mContext, baseFragment.mContext.getString(R.string.net_none))
            LoadDialog.dismiss(baseFragment.mContext)
            return
        }

        val params: HashMap<String, Any> = HashMap()
        params["SiteNo"] = siteNo
        params["limit"] = limit
        // -1 marks a fresh load: loadData passes -1, so 0 is sent and the list is cleared on
        // success. A scroll load passing 1 sends 1 and appends.
        params["offset"] = if (offset == -1) 0 else offset
        params["Typeid"] = typeid
        params["Keyword"] = keyword

        val gson = Gson()
        val s = gson.toJson(params)

        // Only trimmed here; the MD5 token is computed over this exact value.
        val param = AESUtils.aesEncrypt(skey, siv, s).trim()
        val token = MD5Utils.md5Encrypt(param)

        WayMethods.getInstance().onLoadWayList(
                param,
                token,
                object : BaseLoadListener<WayBean> {
                    override fun loadSuccess(t: WayBean) {
                        LoadDialog.dismiss(baseFragment.mContext)
                        // Clearing happens in the callback, so old items stay visible until the
                        // new page arrives.
                        if (offset == -1) {
                            mAdapter?.clear()
                        }

                        // An empty page leaves the list as it is, which after a fresh load means
                        // empty.
                        if (t.data.isNotEmpty()) {
                            mAdapter?.addDataAll(ArrayList(t.data))
                        }
                    }

                    override fun loadFail(msg: String) {
                        // Failure also closes the dialog, so it does not stay open after an error.
                        LoadDialog.dismiss(baseFragment.mContext)
                        T(baseFragment.mContext, msg)
                    }
                })
    }
}
