/*
 * Loads the easy-life tab: an advert pager, a mixed shop list and the shop categories shown by the
 * fragment. The fragment must call onLifeAdAdapter and setLifeAdapter before onLoadLife's response
 * arrives. Both adapters are lateinit, so reaching loadSuccess without them throws. The request
 * uses the same SiteNo, JSON, AES and MD5 sequence as the cooperation screen, sent through
 * LifeMethods. On success adverts go to the pager, shops replace the list rows, and categories go
 * to the fragment.
 */
package com.raltalio.lytong.main.vm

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
import com.raltalio.lytong.entity.EasyLifeBean
import com.raltalio.lytong.entity.LocalClassifyBean
import com.raltalio.lytong.entity.LocalTraitBean
import com.raltalio.lytong.life.ShopDetailActivity
import com.raltalio.lytong.main.model.LifeMethods
import com.raltalio.lytong.main.view.TabEasylifeFragment
import com.raltalio.util.siteNo
import com.raltalio.util.skey
import com.raltalio.util.siv

class EasyLifeVm(private val baseFragment: BaseFragment) {
    // adapter
    private lateinit var mAdapter: BaseRecyclerAdapter<IVisitable>
    // 广告画
    private lateinit var mLifeAdAdapter: TabEasylifeFragment.MyPagerAdapter
    // 分类筛选
    private var mPopClassifyAdapter: BaseRecyclerAdapter<LocalClassifyBean>? = null
    // 特色
    private var mPopTraitAdapter: BaseRecyclerAdapter<LocalTraitBean>? = null
    // 全部银行
    private var mPopBankAdapter: BaseRecyclerAdapter<IVisitable>? = null
    // 关键字
    var keyWord: String = ""
    // 分类筛选
    private var typeId: String? = ""
    // 特色
    private var traitId: String? = ""
    // 全部银行
    private var bankName: String? = ""
    // 偏移量
    var offset: String = ""


    // 获取广告轮播adapter
    fun onLifeAdAdapter(adAdapter: TabEasylifeFragment.MyPagerAdapter) {
        this.mLifeAdAdapter = adAdapter
    }

    // 列表适配器adapter
    fun setLifeAdapter(adapter: BaseRecyclerAdapter<IVisitable>) {

        this.mAdapter = adapter
        this.mAdapter.setOnItemClick(object : ItemClickListener<IVisitable> {
            override fun onClick(view: View, t: IVisitable?) {
                // The list holds several IVisitable row types, and only Shop rows open a detail
                // screen. Any other row, or null, does nothing.
                if (t is EasyLifeBean.Data.Shop) {
                    ShopDetailActivity.startShopDetailActivity(view.context, t)
                }
            }

            override fun onItemClick(view: View, t: IVisitable?) {
            }
        })
    }

    // 加载便民生活数据
    fun onLoadLife() {
        // Offline, it shows net_none and returns before the pager or list is touched.
        if (!isNetConnected(baseFragment.mContext)) {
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

        LifeMethods.getInstance().onLoadLife(obj, sign, object : BaseLoadListener<EasyLifeBean> {
            override fun loadSuccess(t: EasyLifeBean) {
                // 显示广告
                mLifeAdAdapter.setData(t.data.advert as ArrayList<EasyLifeBean.Data.Advert>)
                // 商家列表
                mAdapter.clear()
                // The earlier clear makes each load replace the shop rows instead of adding to
                // them.
                mAdapter.addDataAll(t.data.shop)
                // 添加分类
                if(baseFragment is TabEasylifeFragment)
                    baseFragment.addClassify(t.data.shopclass)
            }

            // A failed load leaves the pager and list as they were.
            override fun loadFail(msg: String) {

            }
        })
    }
}
