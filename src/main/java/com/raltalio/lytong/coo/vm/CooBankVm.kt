/*
 * Drives a financial-product screen: it loads the institution list and the matching apply-option
 * list, then submits the user's chosen options. The caller must hand in both adapters first,
 * because every load writes its result into them through null-safe calls. Each request puts its
 * fields into a map, turns the map into JSON, AES-encrypts it with skey/siv, and sends the MD5 of
 * that ciphertext as the token. The apply adapter's click listener keeps at most three items
 * selected, and onSubmitApply reads that selection to build the Ids field.
 */
package com.raltalio.lytong.coo.vm

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.adapter.ItemClickListener
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mbase.http.BaseLoadListener
import com.jalderio.mutils.T
import com.jalderio.mutils.isNetConnected
import com.jalderio.mutils.dialog.PopUtils
import com.jalderio.mutils.security.AESUtils
import com.jalderio.mutils.security.MD5Utils
import com.raltalio.lytong.R
import com.raltalio.lytong.coo.view.BankProductActivity
import com.raltalio.lytong.coo.view.ProductDetailActivity
import com.raltalio.lytong.entity.ApplayProgress
import com.raltalio.lytong.entity.ApplyFast
import com.raltalio.lytong.entity.CooBankBean
import com.raltalio.lytong.main.model.CooMethods
import com.raltalio.util.siteNo
import com.raltalio.util.siv
import com.raltalio.util.skey

/**
 * Description:金融产品Vm
 */
class CooBankVm(val baseActivity: BaseActivity) {
    //popwindow状态
    var mIsShowing = false

    /**
     * Both adapters stay null until their setters run, and a load that finishes before then drops
     * its data.
     */
    private var mCooBankAdapter: BaseRecyclerAdapter<CooBankBean.Data>? = null
    private var mBankApplyAdapter: BaseRecyclerAdapter<ApplyFast.Data>? = null

    fun getBankApplyAdapter(): BaseRecyclerAdapter<ApplyFast.Data>? = mBankApplyAdapter

    /**
     * 设置申请选项适配器，最多可选三种
     */
    fun setBankApplyAdapter(adapter: BaseRecyclerAdapter<ApplyFast.Data>) {
        mBankApplyAdapter = adapter
        mBankApplyAdapter?.setOnItemClick(object : ItemClickListener<ApplyFast.Data> {
            override fun onClick(view: View, t: ApplyFast.Data?) {
                t?.let { ProductDetailActivity.startProductDetailActivity(view.context, it.ids) }
            }

            override fun onItemClick(view: View, t: ApplyFast.Data?) {
                t?.let {
                    // The item is toggled before counting, so the count already includes it. With
                    // three items selected, tapping a fourth gives 4 > 3, so the item is toggled
                    // back and a message is shown. Deselecting lowers the count and always passes.
                    t.isSelected = !t.isSelected
                    val count = mBankApplyAdapter?.data?.filter { it.isSelected }?.size
                    if (count != null && count > 3) {
                        t.isSelected = !t.isSelected
                        baseActivity.onShowMsg("最多只能选择三种")
                    }
                    // Only the tapped item is redrawn, whether its toggle was kept or reverted.
                    mBankApplyAdapter?.notifyItemDataChanged(t)
                }
            }

        })
    }

    /**
     * 设置金融产品适配器
     */
    fun setBankAdapter(popBankAdapter: BaseRecyclerAdapter<CooBankBean.Data>) {
        mCooBankAdapter = popBankAdapter
        mCooBankAdapter?.setOnItemClick(object : ItemClickListener<CooBankBean.Data> {
            // A tap opens the product page for that institution's ids. The item-click callback
            // below does nothing.
            override fun onClick(view: View, t: CooBankBean.Data?) {
                t?.let {
                    BankProductActivity.startBankProductActivity(view.context, it.ids)
                }
            }

            override fun onItemClick(view: View, t: CooBankBean.Data?) {
            }

        })
    }

    /**
     * 加载金融单位列表
     */
    fun onLoadCooBank() {
        // Without a connection the method shows the no-network toast and returns before any
        // request is built.
        if (!isNetConnected(baseActivity)) {
            T(baseActivity, baseActivity.getString(R.string.net_none))
            return
        }
        val params = HashMap<String, String>()
        params["SiteNo"] = siteNo
        // The trim runs before hashing, so the MD5 token is taken from exactly the ciphertext
        // string that gets sent.
        val encrypt = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params)).trim()
        val token = MD5Utils.md5Encrypt(encrypt)
        CooMethods.instance
                .onLoadCooBankList(encrypt, token, object : BaseLoadListener<CooBankBean> {
                    override fun loadSuccess(t: CooBankBean) {
                        // Clearing and then adding a copy of t.data replaces the list instead of
                        // appending to it.
                        mCooBankAdapter?.clear()
                        mCooBankAdapter?.addDataAll(ArrayList(t.data))
                    }

                    // A failed load leaves the current list as it is.
                    override fun loadFail(msg: String) {

                    }
                })
    }

    /**
     * 加载金融单位申请选项列表
     */
    fun onLoadApplyOptionBank(ed: String, yt: String, dbfs: String, qx: String, zfzc: String) {
        if (!isNetConnected(baseActivity)) {
            T(baseActivity, baseActivity.getString(R.string.net_none))
            return
        }
        // The five filter arguments go into the request unchanged under short keys, next to
        // SiteNo.
        val params = HashMap<String, String>()
        params["SiteNo"] = siteNo
        params["ed"] = ed
        params["yt"] = yt
        params["dbfs"] = dbfs
        params["qx"] = qx
        params["zfzc"] = zfzc
        val encrypt = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params)).trim()
        val token = MD5Utils.md5Encrypt(encrypt)
        CooMethods.instance
                .onLoadApplyOptionBank(encrypt, token, object : BaseLoadListener<ApplyFast> {
                    override fun loadSuccess(t: ApplyFast) {
                        // The new result replaces the whole option list, so selections on earlier
                        // items go away with those items.
                        mBankApplyAdapter?.clear()
                        mBankApplyAdapter?.addDataAll(ArrayList(t.data))
                    }

                    override fun loadFail(msg: String) {
                    }
                })
    }

    /**
     * 提交申请
     */
    fun onSubmitApply(name: String, tel: String, addr: String) {
        var idsss = StringBuilder()
        // Each selected id gets a comma after it, so ids "a" and "b" give "a,b,". This happens
        // before the network check.
        mBankApplyAdapter?.data?.filter { it.isSelected }?.forEach { idsss.append(it.ids + ",") }
        if (!isNetConnected(baseActivity)) {
            T(baseActivity, baseActivity.getString(R.string.net_none))
            return
        }
        // The checks run in a fixed order: network, selection, name, phone, address. The first one
        // that fails shows its toast and stops the submit.
        if (idsss.isEmpty()) {
            T(baseActivity, "没有选择产品")
            return
        }
        if (name.isEmpty()) {
            T(baseActivity, "用户名不能为空")
            return
        }
        if (tel.isEmpty()) {
            T(baseActivity, "手机号码不能为空")
            return
        }
        if (addr.isEmpty()) {
            T(baseActivity, "地址不能为空")
            return
        }
        val params = HashMap<String, String>()
        params["SiteNo"] = siteNo
        params["Name"] = name
        params["Mobile"] = tel
        params["Address"] = addr
        // The builder is not empty at this point, so cutting its last character removes the
        // trailing comma: "a,b," becomes "a,b".
        params["Ids"] = idsss.substring(0, idsss.length - 1)
        val encrypt = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params)).trim()
        val token = MD5Utils.md5Encrypt(encrypt)
        CooMethods.instance
                .onSubmitApply(encrypt, token, object : BaseLoadListener<ApplayProgress> {
                    override fun loadSuccess(t: ApplayProgress) {
                        //认购时返回信息
                        val dialogView = View.inflate(baseActivity, R.layout.dialog_result_apply, null)
                        // The popup shows the number the server returned for this application.
                        dialogView.findViewById<TextView>(R.id.tv_apply_rel).text = "编号:" + t.Cnum
                        val popWindow = PopUtils.getPopWindow(baseActivity, dialogView, null)
                        //关闭事件
                        dialogView.findViewById<ImageView>(R.id.iv_dialog_close)
                                .setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(it: View) {
                                        // Only this close button sets mIsShowing back to false.
                                        mIsShowing = false
                                        popWindow.dismiss()
                                    }
                                })
                        // Outside touches do not close the popup and it does not take focus, so
                        // the close icon is the way to dismiss it.
                        popWindow.isOutsideTouchable = false
                        popWindow.isFocusable = false
                        // mIsShowing stays true from here until the close button is pressed.
                        mIsShowing = true
                        val window = baseActivity.window
                        // The popup is centred over the activity's decor view.
                        popWindow.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
                    }

                    override fun loadFail(msg: String) {
                        // Unlike the two list loads, a failed submit shows the server's message to
                        // the user.
                        baseActivity.onShowMsg(msg)
                    }
                })
    }
}
