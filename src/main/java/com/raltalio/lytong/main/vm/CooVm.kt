/*
 * Fills the cooperation home screen's recommended-bank list and news list, and routes taps on
 * their items to detail screens. The fragment hands over both adapters, and each setter attaches a
 * click handler. onLoadCooHome checks the network, wraps SiteNo in JSON, AES-encrypts it with skey
 * and siv, signs the ciphertext with MD5 and sends both through CooMethods. On success the result
 * replaces both lists. Adapters are held as nullable, so any not set before the response arrives
 * is silently left unfilled.
 */
package com.raltalio.lytong.main.vm

import android.view.View
import com.google.gson.Gson
import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.adapter.ItemClickListener
import com.jalderio.mbase.base.BaseFragment
import com.jalderio.mbase.http.BaseLoadListener
import com.jalderio.mutils.T
import com.jalderio.mutils.isNetConnected
import com.jalderio.mutils.security.AESUtils
import com.jalderio.mutils.security.MD5Utils
import com.raltalio.lytong.R
import com.raltalio.lytong.coo.view.BankProductActivity
import com.raltalio.lytong.coo.view.CooBankActivity
import com.raltalio.lytong.entity.Bandklist
import com.raltalio.lytong.entity.CooBean
import com.raltalio.lytong.entity.New
import com.raltalio.lytong.home.view.NewsDetailActivity
import com.raltalio.lytong.main.model.CooMethods
import com.raltalio.util.siteNo
import com.raltalio.util.skey
import com.raltalio.util.siv

class CooVm(private val baseFragment: BaseFragment) {
    // 推荐银行
    private var mCooBankAdapter: BaseRecyclerAdapter<Bandklist>? = null
    // 新闻
    private var mCooNewsAdapter: BaseRecyclerAdapter<New>? = null
    // 新闻列表
    fun setCooNewsAdapter(adapter: BaseRecyclerAdapter<New>) {
        this.mCooNewsAdapter = adapter
        this.mCooNewsAdapter?.setOnItemClick(object : ItemClickListener<New> {
            override fun onClick(view: View, t: New?) {
                t?.let {
                    // Only the item's ids is passed on, and a null item is ignored.
                    NewsDetailActivity.startNewsDetailActivity(view.context, t.ids)
                }
            }

            // Only onClick reacts, and this second callback does nothing.
            override fun onItemClick(view: View, t: New?) {
            }
        })
    }
    // 推荐银行adapter
    fun setCooBankAdapter(adapter: BaseRecyclerAdapter<Bandklist>) {
        this.mCooBankAdapter = adapter
        this.mCooBankAdapter?.setOnItemClick(object : ItemClickListener<Bandklist> {
            override fun onClick(view: View, t: Bandklist?) {
                t?.let {
                    // isAll is true only for the synthetic last entry added in onLoadCooHome, so
                    // that entry opens the full bank list instead of one bank's products.
                    if (t.isAll) {
                        CooBankActivity.startCooBankActivity(view.context)
                    } else {
                        BankProductActivity.startBankProductActivity(view.context, t.id)
                    }
                }
            }

            override fun onItemClick(view: View, t: Bandklist?) {
            }
        })
    }
    // 加载首页数据
    fun onLoadCooHome() {
        if (!isNetConnected(baseFragment.mContext)) {
            // With no connection it shows the net_none string and returns before any request is
            // built.
            T(baseFragment.mContext, baseFragment.mContext.getString(R.string.net_none))
            return
        }
        // 获取参数
        val paramsMap: MutableMap<String, String> = HashMap()
        paramsMap["SiteNo"] = siteNo
        // 获取json数据
        val json = Gson().toJson(paramsMap)
        // AES加密
        val obj = AESUtils.aesEncrypt(skey, siv, json).trim()
        // sign签名
        val sign = MD5Utils.md5Encrypt(obj)
        // 请求加载
        CooMethods.instance.onLoadCooHome(obj, sign, object : BaseLoadListener<CooBean> {
            override fun loadSuccess(t: CooBean) {
                // The old rows are cleared first, so repeated loads replace the list instead of
                // appending to it.
                mCooBankAdapter?.clear()
                // Caps the banks at 11. With 15 returned, items 0 to 10 are kept, and with 5
                // returned all 5 are used unchanged.
                val temp = if (t.data.bandklist.size > 11) t.data.bandklist.subList(0, 11) else t.data.bandklist
                mCooBankAdapter?.apply {
                   // Copying into a new ArrayList lets the sentinel be added without touching the
                   // response list or its subList view. The adapter ends up with at most 12 rows,
                   // and the last is always the "全部银行" entry with isAll true.
                   addDataAll(ArrayList(temp).apply { add(Bandklist("", "0", "全部银行", true)) })
                }
                mCooNewsAdapter?.clear()
                mCooNewsAdapter?.addDataAll(t.data.news)
            }

            // Failures are ignored, so the lists keep whatever they showed before.
            override fun loadFail(msg: String) {
            }
        })
    }
}
