/*
 * Backs a shop list screen with three filter popups for bank, shop type and sort order. Each popup
 * adapter's click handler stores the chosen id in a field and dismisses its popup. onLoadLifeMore
 * then sends those fields, the keyword and the location to fetch shops into the main adapter.
 * Every load first checks connectivity. It then AES-encrypts the JSON params with skey/siv, uses
 * the MD5 of that ciphertext as the token, and passes both to a singleton methods object.
 * setAdapter must run before onLoadLifeMore.
 */
package com.raltalio.lytong.life.vm

import android.view.View
import android.widget.PopupWindow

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
import com.raltalio.lytong.entity.BankBean
import com.raltalio.lytong.entity.EasyLifeBean
import com.raltalio.lytong.entity.EasyLifeMoreBean
import com.raltalio.lytong.entity.LocalClassifyBean
import com.raltalio.lytong.entity.ShopClassifyBean
import com.raltalio.lytong.life.ShopDetailActivity
import com.raltalio.lytong.main.model.BankMethods
import com.raltalio.lytong.main.model.LifeMethods
import com.raltalio.util.SYS_LAT
import com.raltalio.util.SYS_LNG
import com.raltalio.util.siteNo
import com.raltalio.util.siv
import com.raltalio.util.skey

class LifeMoreVM(private val baseActivity: BaseActivity) {
    private var mPopLifeClassifyAdapter: BaseRecyclerAdapter<ShopClassifyBean.Data>? = null
    private var mPopBankAdapter: BaseRecyclerAdapter<IVisitable>? = null
    private var mPopRankAdapter: BaseRecyclerAdapter<LocalClassifyBean>? = null
    /**
     * Set only by setAdapter, so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseRecyclerAdapter<IVisitable>

    /**
     * Filter values go into every list request as they stand, so an unset filter is sent as an
     * empty string.
     */
    var keyWord = ""
    private var bankName = ""
    var typeId = ""
    private var rankId = ""
    fun setAdapter(adapter: BaseRecyclerAdapter<IVisitable>) {
        this.mAdapter = adapter
        this.mAdapter.setOnItemClick(object : ItemClickListener<IVisitable> {
            override fun onClick(view: View, t: IVisitable?) {
                if (t is EasyLifeMoreBean.Data.Shop) {
                    // The detail screen takes an EasyLifeBean.Data.Shop, so the list item's fields
                    // are copied into one.
                    ShopDetailActivity.startShopDetailActivity(view.context,
                            EasyLifeBean.Data.Shop(t.pic, t.title, t.ids, t.addr, t.tel, t.desc, t.juli, t.banks, t.lat, t.lng))
                }
            }

            override fun onItemClick(view: View, t: IVisitable?) {
            }

        })
    }

    fun setPopBankAdapter(popBankAdapter: BaseRecyclerAdapter<IVisitable>, popWindow: PopupWindow) {
        // Clears the bank filter each time a new bank popup is attached.
        bankName = ""
        this.mPopBankAdapter = popBankAdapter
        this.mPopBankAdapter?.setOnItemClick(object : ItemClickListener<IVisitable> {
            override fun onClick(view: View, t: IVisitable?) {
                // Only BankBean.Data items change the filter and close the popup; a click on any
                // other item type leaves both alone.
                if (t is BankBean.Data) {
                    bankName = t.ids
                    popWindow.dismiss()
                }
            }

            override fun onItemClick(view: View, t: IVisitable?) {
            }

        })
    }

    fun setPopClassifyAdapter(popClassifyAdapter: BaseRecyclerAdapter<ShopClassifyBean.Data>, popWindow: PopupWindow) {
        this.mPopLifeClassifyAdapter = popClassifyAdapter
        this.mPopLifeClassifyAdapter?.setOnItemClick(object : ItemClickListener<ShopClassifyBean.Data> {
            override fun onClick(view: View, t: ShopClassifyBean.Data?) {
                // A null item still dismisses the popup but keeps the previous typeId.
                if (t != null) {
                    typeId = t.id
                }
                popWindow.dismiss()
            }

            override fun onItemClick(view: View, t: ShopClassifyBean.Data?) {
            }

        })
    }

    fun setPopRankAdapter(popRankAdapter: BaseRecyclerAdapter<LocalClassifyBean>, popWindow: PopupWindow) {
        this.mPopRankAdapter = popRankAdapter
        this.mPopRankAdapter?.setOnItemClick(object : ItemClickListener<LocalClassifyBean> {
            override fun onClick(view: View, t: LocalClassifyBean?) {
                // As with the type popup, a null item closes the popup and keeps the previous
                // rankId.
                if (t != null) {
                    rankId = t.ids
                }
                popWindow.dismiss()
            }

            override fun onItemClick(view: View, t: LocalClassifyBean?) {
            }

        })
    }


    /**
     * Fills the bank popup; results are added without clearing the adapter first.
     */
    fun onLoadPopBank() {
        if (!isNetConnected(baseActivity)) {
            T(baseActivity, baseActivity.getString(R.string.net_none))
            return
        }
        val params = hashMapOf<String, Any?>(
                "SiteNo" to siteNo)
        // The trimmed ciphertext is both the request key and the input to the MD5 token, so the
        // two must come from the same string.
        val key = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params)).trim()
        val token = MD5Utils.md5Encrypt(key)
        BankMethods.getInstance().onLoadBankList(key, token, object : BaseLoadListener<BankBean> {
            override fun loadSuccess(t: BankBean) {
                mPopBankAdapter?.addDataAll(t.data)
            }

            // Failures are ignored, leaving the popup as it was.
            override fun loadFail(msg: String) {
            }
        })
    }

    /**
     * limit is the page size and offset the start position, with -1 meaning refresh. For example,
     * (10, -1) sends offset 0 and replaces the list on success, while (10, 20) sends 20 and
     * appends.
     */
    fun onLoadLifeMore(limit: Int, offset: Int) {
        if (!isNetConnected(baseActivity)) {
            T(baseActivity, baseActivity.getString(R.string.net_none))
            return
        }
        // offset -1 means a refresh: request from the start and replace the list
        val params = hashMapOf<String, Any?>(
                "SiteNo" to siteNo,
                "limit" to limit,
                "offset" to if (offset == -1) 0 else offset,
                "Bank" to bankName,
                "Typeid" to typeId,
                "Keyword" to keyWord,
                "Order" to rankId,
                "Lat" to SYS_LAT,
                "Lng" to SYS_LNG)
        val key = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params)).trim()
        val token = MD5Utils.md5Encrypt(key)
        LifeMethods.getInstance().onLoadLifeMore(key, token, object : BaseLoadListener<EasyLifeMoreBean> {
            override fun loadSuccess(t: EasyLifeMoreBean) {
                // Checks the caller's offset captured by the closure, not the 0 that was sent.
                if (offset == -1)
                    mAdapter.clear()
                mAdapter.addDataAll(t.data.shop)
            }

            override fun loadFail(msg: String) {
            }
        })
    }

    /**
     * Fills the shop type popup the same way onLoadPopBank fills the bank one.
     */
    fun onLoadPopClassify() {
        if (!isNetConnected(baseActivity)) {
            T(baseActivity, baseActivity.getString(R.string.net_none))
            return
        }
        val params = hashMapOf<String, Any?>("SiteNo" to siteNo)
        val key = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params)).trim()
        val token = MD5Utils.md5Encrypt(key)
        LifeMethods.getInstance().onLoadClassify(key, token, object : BaseLoadListener<ShopClassifyBean> {
            override fun loadSuccess(t: ShopClassifyBean) {
                mPopLifeClassifyAdapter?.addDataAll(t.data)
            }

            override fun loadFail(msg: String) {
            }

        })
    }

}
