/*
 * A view model for bank loan products. It fills a recycler adapter with a bank's products and
 * loads one product's details into observable fields for data binding. It also queries an
 * application's progress and handles the dial and apply buttons. Each request follows the same
 * path: check the network, put SiteNo and the call's parameters in a map, turn it into JSON with
 * Gson, AES-encrypt it with skey and siv, and send the result with its MD5 as a token through
 * CooMethods. Call onProductAdapter before onLoadProduct, and set ids before loading products or
 * details.
 */
package com.raltalio.lytong.coo.vm

import android.content.Intent
import android.databinding.ObservableField
import android.net.Uri
import android.view.View

import com.google.gson.Gson
import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.adapter.ItemClickListener
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mbase.http.BaseLoadListener
import com.jalderio.mutils.T
import com.jalderio.mutils.isNetConnected
import com.jalderio.mutils.security.AESUtils
import com.jalderio.mutils.security.MD5Utils
import com.raltalio.lytong.R
import com.raltalio.lytong.coo.view.ApplyProgressActivity
import com.raltalio.lytong.coo.view.ProductApplyActivity
import com.raltalio.lytong.coo.view.ProductDetailActivity
import com.raltalio.lytong.entity.ApplayProgress
import com.raltalio.lytong.entity.BankProduct
import com.raltalio.lytong.entity.BankProductDetail
import com.raltalio.lytong.main.model.CooMethods
import com.raltalio.util.siv
import com.raltalio.util.siteNo
import com.raltalio.util.skey

class BankProductVm(private val baseActivity: BaseActivity) {

    // id
    var ids = ""

    /** 产品detail  **/
    val proIds = ObservableField<String>()
    val proName = ObservableField<String>()
    val proMaxMoney = ObservableField<String>()
    val proMaxTime = ObservableField<String>()
    val proRate = ObservableField<String>()
    val proTel = ObservableField<String>()

    val proPeople = ObservableField<String>()
    val proTrait = ObservableField<String>()
    val proTj = ObservableField<String>()
    val proDbfs = ObservableField<String>()
    val proHkfs = ObservableField<String>()
    val proDtgzl = ObservableField<String>()
    val proDbllc = ObservableField<String>()

    /**
     * Declared lateinit, so onLoadProduct or a click before onProductAdapter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter:BaseRecyclerAdapter<BankProduct.Data>

    fun onProductAdapter(adapter:BaseRecyclerAdapter<BankProduct.Data>){
        this.mAdapter = adapter
        // Only onClick is used: it opens the detail screen with the clicked item's ids.
        // onItemClick does nothing.
        mAdapter.setOnItemClick(object : ItemClickListener<BankProduct.Data> {
            override fun onClick(view: View, t: BankProduct.Data?) {
                t?.let {
                    ProductDetailActivity.startProductDetailActivity(view.context,it.ids)
                }
            }
            override fun onItemClick(view: View, t: BankProduct.Data?) {}

        })
    }

    /**
     * An offset of -1 means a refresh. With limit 10 and offset -1, the request asks for offset 0
     * and the adapter is cleared before the 10 rows are added. With offset 10, the new rows are
     * appended to the current list.
     */
    fun onLoadProduct(limit: Int, offset: Int) {
        if (!isNetConnected(baseActivity)) {
            T(baseActivity, baseActivity.getString(R.string.net_none))
            return
        }
        if (ids.isEmpty()) {
            T(baseActivity, "银行id为空")
            return
        }

        val params = java.util.HashMap<String, Any>()
        params["SiteNo"] = siteNo
        params["ids"] = ids!!
        params["limit"] = limit
        params["offset"] = if (offset == -1) 0 else offset

        // The token is the MD5 of this exact trimmed string, so the encrypted data and its hash
        // must stay in step.
        val data = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params)).trim().toString()
        val token = MD5Utils.md5Encrypt(data)

        CooMethods.instance.onLoadBankProduct(data, token, object : BaseLoadListener<BankProduct> {
            override fun loadSuccess(t: BankProduct) {
                // The list is cleared only on a refresh, so paged loads keep the rows already
                // shown.
                if (offset == -1){
                    mAdapter.clear()
                }
                mAdapter.addDataAll(t.data)
            }

            override fun loadFail(msg: String) {
            }

        })
    }

    /**
     * Reads ids as the product id. It sends no paging fields.
     */
    fun onLoadProductDetail() {
        if (!isNetConnected(baseActivity)) {
            T(baseActivity, baseActivity.getString(R.string.net_none))
            return
        }
        if (ids.isEmpty()) {
            T(baseActivity, "产品id为空")
            return
        }

        val params = java.util.HashMap<String, Any>()
        params["SiteNo"] = siteNo
        params["ids"] = ids!!
        val data = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params)).trim().toString()
        val token = MD5Utils.md5Encrypt(data)

        CooMethods.instance.onLoadBankProductDetail(data, token, object : BaseLoadListener<BankProductDetail> {
            override fun loadSuccess(t: BankProductDetail) {
                proIds.set(t.data.id)
                proTel.set(t.data.tel)

                proName.set(t.data.title)
                // Amount, term and rate get a label prefix for display. The other fields are shown
                // as returned.
                proMaxMoney.set("可贷额度:${t.data.shang}")
                proMaxTime.set("可贷期限:${t.data.qx}")
                proRate.set("利率区间:${t.data.Dllqj}")

                proPeople.set(t.data.Dsqtj)
                proTrait.set(t.data.cptd)
                proTj.set(t.data.khlx)
                proDbfs.set(t.data.dbfs)
                proHkfs.set(t.data.Dhkfs)
                proDtgzl.set(t.data.Dtgzl)
                proDbllc.set(t.data.Dbllc)
            }

            override fun loadFail(msg: String) {
            }

        })

    }

    /**
     * Unlike the other loads, this does not check ids. The server looks up progress by name, phone
     * and the Cnum value.
     */
    fun onLoadApplyProgress(name: String, tel: String, num: String) {
        if (!isNetConnected(baseActivity)) {
            T(baseActivity, baseActivity.getString(R.string.net_none))
            return
        }

        val params = java.util.HashMap<String, Any>()
        params["SiteNo"] = siteNo
        params["Name"] = name
        params["Phone"] = tel
        params["Cnum"] = num

        val data = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params)).trim().toString()
        val token = MD5Utils.md5Encrypt(data)

        CooMethods.instance.onLoadProductApplyProgress(data, token, object : BaseLoadListener<ApplayProgress> {
            override fun loadSuccess(t: ApplayProgress) {
                // The result is shown only when the owning activity is an ApplyProgressActivity.
                // Otherwise a successful reply is dropped, while failures still go to onShowMsg on
                // any BaseActivity.
                if (baseActivity is ApplyProgressActivity)
                    baseActivity.onShowResult(t.curpro)
            }

            override fun loadFail(msg: String) {
                baseActivity.onShowMsg(msg)
            }

        })

    }

    fun onProductTel(view: View) {
        proTel.get()?.let {
            val intent = Intent()
            // ACTION_DIAL opens the dialer with the number filled in and places no call. Nothing
            // happens while proTel is still null, before the details load.
            intent.action = Intent.ACTION_DIAL
            intent.data = Uri.parse("tel:$it")
            view.context.startActivity(intent)
        }
    }

    fun onProductApply(view: View) {
        // This stays inert until the detail load has set proIds.
        proIds.get()?.let {
            ProductApplyActivity.startProductApplyActivity(view.context, it)
        }
    }

}
