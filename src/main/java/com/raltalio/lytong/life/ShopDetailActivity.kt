/*
 * Shows one shop's details passed in through an Intent, and lets the user dial its number or open
 * a route to it in a map app. startShopDetailActivity stores the shop under the "bean" extra.
 * initView binds the layout to a ShopDetailVm. initData then reads the shop back, copies its
 * fields into the view model's observable fields, loads the logo and builds the bank rows. mVm is
 * created in initView, so initData and initEvent rely on it having run first.
 */
package com.raltalio.lytong.life

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jalderio.mbase.base.BaseActivity
import com.jalderio.mutils.L
import com.raltalio.lytong.R
import com.raltalio.lytong.databinding.ActivityShopDetailBinding
import com.raltalio.lytong.entity.EasyLifeBean
import com.raltalio.lytong.life.vm.ShopDetailVm
import com.raltalio.util.SYS_LAT
import com.raltalio.util.SYS_LNG
import android.content.Intent
import kotlinx.android.synthetic.main.activity_shop_detail.*
import java.net.URISyntaxException

class ShopDetailActivity : BaseActivity() {



    /**
     * Holds the observable name, address, phone and description that the layout reads through the
     * binding's detail variable.
     */
    private lateinit var mVm: ShopDetailVm

    private lateinit var mBinding: ActivityShopDetailBinding


    override fun initView(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_detail)
        mVm = ShopDetailVm(this)
        mBinding.detail = mVm
    }

    companion object {

        /**
         * Stores the shop as a Serializable under the key "bean", the same key initData reads, so
         * the shop type must stay Serializable.
         */
        fun startShopDetailActivity(context: Context, bean: EasyLifeBean.Data.Shop) {
            val intent = Intent(context, ShopDetailActivity::class.java)
            val data = Bundle()
            data.putSerializable("bean", bean)
            intent.putExtras(data)
            context.startActivity(intent)
        }

    }


    override fun loadData() {
    }

    /**
     * Kept so the map handler can reach lat, lng and addr, which the view model does not hold.
     */
    private var bean: EasyLifeBean.Data.Shop? = null
    override fun initData() {
        bar_left_iv.visibility = View.VISIBLE
        val intent = intent
        // The cast targets a nullable type, so a null extra leaves bean null and the whole block
        // below is skipped.
        bean = intent.extras.getSerializable("bean") as EasyLifeBean.Data.Shop?
        bean?.let {
            bar_tv_title.text = it.title
            mVm.shopName.set(it.title)

            mVm.shopAddr.set(it.addr)
            mVm.shopTel.set(it.tel)
            mVm.shopDesc.set(it.desc)

            // pic is appended directly to the fixed host string with no separator added between
            // them.
            Glide.with(this)
                    .load("http://shop-images.example" + it.pic)
                    .into(iv_shop_logo)


            // Cleared first so that a second run of initData does not stack another set of bank
            // rows.
            ll_shop_bank.removeAllViews()
            // Each bank adds three children in order: a gray card-name tag, its description in
            // black, and a full-width divider one pixel high. A null banks list adds nothing.
            it.banks?.forEach {
                val tv_shop_bank = TextView(this)
                tv_shop_bank.setTextColor(resources.getColor(R.color.gray))
                tv_shop_bank.setBackgroundResource(R.drawable.shape_bg_text4)
                tv_shop_bank.text = it.cardname
                val tv_shop_params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                tv_shop_bank.layoutParams = tv_shop_params
                val desc = TextView(this)
                val descparams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                desc.setTextColor(Color.BLACK)
                desc.text = it.desc
                desc.layoutParams = descparams
                val view = View(this)
                val param = LinearLayout.LayoutParams(MATCH_PARENT, 1)
                view.layoutParams = param
                view.setBackgroundColor(resources.getColor(R.color.bgColor1))
                view.setPadding(0, 4, 0, 4)
                ll_shop_bank.addView(tv_shop_bank)
                ll_shop_bank.addView(desc)
                ll_shop_bank.addView(view)
            }
        }
    }


    override fun initEvent() {

        tv_shop_addr.setOnClickListener {

            setMapAppByMine()
        }

        tv_shop_tel.setOnClickListener {
            // The number comes from the view model, not from bean. A null number does nothing, and
            // the DIAL action only fills the dialer without placing the call.
            val tel = mVm.shopTel.get()
            tel?.let {
                val intent = Intent()
                intent.action = "android.intent.action.DIAL"
                intent.data = Uri.parse("tel:$tel")
                startActivity(intent)
            }
        }

        bar_left_iv.setOnClickListener {
            onCloseSelf()
        }
    }

    /**
     * Tries the first map app's route scheme and falls back to the second only when the first
     * package is missing. If neither is installed, nothing happens. The first URL carries only the
     * destination. The second also sends SYS_LAT and SYS_LNG as the origin and asks for transit
     * mode. The address is Uri-encoded because it sits inside a query value.
     */
    fun setMapAppByMine() {

        try {

            if (true == isInstallByread("com.autonavi.minimap")) {
                val url = "androidamap://route?sourceApplication=softname&sname=我的位置&dlat=" + bean?.lat + "&dlon=" + bean?.lng + "&dname=" + Uri.encode(bean?.addr) + "&dev=0&m=0&t=1"
                val intent = Intent.getIntent(url)
                startActivity(intent)
                L.e("高德地图客户端已经安装")
            } else if (true == isInstallByread("com.baidu.BaiduMap")) {

                val intent = Intent()
                intent.setData(Uri.parse("baidumap://map/direction?" + // 提供公交方式路线规划
                        "origin=name:我的位置|latlng:" + SYS_LAT + "," + SYS_LNG + // 指定起点
                        "&destination=" + Uri.encode(bean?.addr) + "|latlng:" + bean?.lat + "," + bean?.lng +    // 指定终点
                        "&mode=transit" +
                        "&sy=3" +
                        "&index=0" +
                        "&target=1" +
                        "&src=andr.baidu.openAPIdemo"));
                startActivity(intent);
                L.e("百度地图客户端已经安装")
            }


        } catch (e: URISyntaxException) {
        }

    }



    // Treats an app as installed when the package manager lists it
    private fun isInstallByread(packageName: String): Boolean {
        // Flag 0 asks for no extra package details, and the check scans every installed package
        // until one matches.
        return packageManager.getInstalledPackages(0).any { it.packageName == packageName }
    }

    fun addBank() {


    }

}
