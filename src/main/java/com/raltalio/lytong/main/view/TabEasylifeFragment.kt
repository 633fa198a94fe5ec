/*
 * Shows a tab with a paging banner of adverts, a three-column grid and a row of category buttons
 * built in code. initData creates an EasyLifeVm bound to this fragment and hands it the banner's
 * MyPagerAdapter and an empty grid adapter. loadData then asks the view model to load.
 * MyPagerAdapter.setData and addClassify are the entry points that take loaded adverts and
 * categories. mVM is lateinit and only assigned in initData, so initData must run before loadData.
 * Tapping a banner page or a category opens an activity with that entry's ids value.
 */
package com.raltalio.lytong.main.view

import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.adapter.IVisitable
import com.jalderio.mbase.base.BaseFragment
import com.jalderio.mutils.dip2px
import com.raltalio.lytong.R
import com.raltalio.lytong.common.TypeFactoryForList
import com.raltalio.lytong.entity.EasyLifeBean
import com.raltalio.lytong.home.view.AdActivity
import com.raltalio.lytong.life.LifeMoreActivity
import com.raltalio.lytong.main.vm.EasyLifeVm

/**
 * Bundle keys written in newInstance and read in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TabEasylifeFragment : BaseFragment() {

    private lateinit var mVM: EasyLifeVm
    private var param1: String? = null
    private var param2: String? = null

    override fun setRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tab_easylife, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TabEasylifeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun initData() {
        view!!.findViewById<TextView>(R.id.bar_tv_title).text = "惠生活"
        mVM = EasyLifeVm(this)
        val myAdapter = MyPagerAdapter()
        view!!.findViewById<ViewPager>(R.id.life_viewpger).adapter = myAdapter
        // The pager already holds this adapter before the view model gets it, so any later setData
        // call updates the visible banner at once.
        mVM.onLifeAdAdapter(myAdapter)

        val adapter = BaseRecyclerAdapter(TypeFactoryForList(), ArrayList<IVisitable>(), mContext)
        view!!.findViewById<RecyclerView>(R.id.life_recycler).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.life_recycler).layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        // Turning off nested scrolling lets an enclosing scroll container move the grid with the
        // rest of the page. Fixed size tells RecyclerView that content changes don't alter its
        // bounds, and the grid is kept from taking focus.
        view!!.findViewById<RecyclerView>(R.id.life_recycler).isNestedScrollingEnabled = false
        view!!.findViewById<RecyclerView>(R.id.life_recycler).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.life_recycler).isFocusable = false
        mVM.setLifeAdapter(adapter)
    }

    override fun initEvent() {
        view!!.findViewById<FrameLayout>(R.id.fl_life_more).setOnClickListener {
            LifeMoreActivity.startLifeMoreActivity(mContext, "")
        }
    }

    override fun loadData() {
        mVM.onLoadLife()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Rebuilds the category row from scratch. The container is cleared first, so calling this
     * again with a new list replaces the buttons rather than appending to them.
     */
    fun addClassify(shopclass: List<EasyLifeBean.Data.Shopclas>) {
        try {
            view!!.findViewById<LinearLayout>(R.id.ll_container_classify).removeAllViews()
            shopclass.forEach {
                // Copied into a local so the click listener below keeps this entry's id.
                val ids = it.id
                val itemLl = LinearLayout(mContext)
                // Zero width with weight 1 shares the row equally, so with four categories each
                // column takes a quarter of the width.
                val llParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F)
                itemLl.orientation = LinearLayout.VERTICAL
                itemLl.gravity = Gravity.CENTER
                itemLl.layoutParams = llParams
                itemLl.setPadding(dip2px(8F, mContext), dip2px(8F, mContext), dip2px(8F, mContext), dip2px(8F, mContext))
                itemLl.setOnClickListener {
                    LifeMoreActivity.startLifeMoreActivity(mContext, ids)
                }

                val img = ImageView(mContext)
                val imgParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(40F, mContext))
                img.scaleType = ImageView.ScaleType.FIT_CENTER
                img.layoutParams = imgParams
                // The default drawable shows until Glide replaces it with the picture loaded from
                // a fixed prefix followed by pic.
                img.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_default_img2))
                Glide.with(mContext).load("http://media.example${it.pic}").into(img)
                itemLl.addView(img)

                val tv = TextView(mContext)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                tv.text = it.name
                tv.layoutParams = params
                itemLl.addView(tv)

                view!!.findViewById<LinearLayout>(R.id.ll_container_classify).addView(itemLl)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Feeds the banner. Each page is a single ImageView created on demand and returned as its own
     * page key, which is why isViewFromObject compares the view with the key directly.
     */
    inner class MyPagerAdapter : PagerAdapter() {
        val data = ArrayList<EasyLifeBean.Data.Advert>()

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.layoutParams = params
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setOnClickListener {
                // The listener reads data[position] when tapped, not when the page is created, so
                // it uses whatever list is current at that moment.
                AdActivity.startAdActivity(mContext, data[position].ids)
            }
            container.addView(imageView)
            Glide.with(mContext).load("http://media.example${data[position].pic}")
                .apply(
                    RequestOptions()
                        .placeholder(mContext.resources.getDrawable(R.drawable.ic_default_img2))
                        .error(mContext.resources.getDrawable(R.drawable.ic_default_img2))
                ).into(imageView)
            return imageView
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return data.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager treat every existing page as gone after
            // notifyDataSetChanged, so setData forces all pages to be rebuilt from the new list.
            return POSITION_NONE
        }

        /**
         * Replaces the contents in place instead of swapping the list, then notifies the pager so
         * getCount and the pages follow the new data.
         */
        fun setData(data: ArrayList<EasyLifeBean.Data.Advert>) {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }
    }
}
