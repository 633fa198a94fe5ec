/*
 * Builds the home tab: a title bar with an about icon, an advert carousel and a news list, both of
 * which start empty. setRootView inflates the layout through data binding and keeps the binding.
 * initData binds HomeVm to the layout and hands it both adapters, and loadData calls onLoadHome on
 * that same view model. Taps open the settings screen, a news detail or an advert page, each by an
 * id carried on the tapped item.
 */
package com.raltalio.lytong.main.view

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.adapter.IVisitable
import com.jalderio.mbase.base.BaseFragment
import com.raltalio.lytong.R
import com.raltalio.lytong.common.TypeFactoryForList
import com.raltalio.lytong.databinding.FragmentTabHomeBinding
import com.raltalio.lytong.entity.HomeBean
import com.raltalio.lytong.guide.view.SettingActivity
import com.raltalio.lytong.home.view.AdActivity
import com.raltalio.lytong.home.view.NewsDetailActivity
import com.raltalio.lytong.main.vm.HomeVm

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TabHomeFragment : BaseFragment() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var mVm: HomeVm
    /**
     * Assigned inside setRootView and read in initData, so setRootView has to run first.
     */
    private lateinit var mBinding: com.raltalio.lytong.databinding.FragmentTabHomeBinding
    private lateinit var mAdapter: BaseRecyclerAdapter<IVisitable>

    override fun setRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentTabHomeBinding>(
        inflater,
        R.layout.fragment_tab_home,
        container,
        false
    ).apply { mBinding = this }.root

    override fun initData() {
        // The view model receives the fragment itself and is then set as the layout's tabhome
        // variable, so the layout's binding expressions read from it.
        mVm = HomeVm(this@TabHomeFragment)
        mBinding.tabhome = mVm
        view!!.findViewById<ImageView>(R.id.bar_left_iv).visibility = View.VISIBLE
        view!!.findViewById<ImageView>(R.id.bar_left_iv)
            .setImageResource(R.drawable.ic_about)
        view!!.findViewById<TextView>(R.id.bar_tv_title).text =
            getString(R.string.tab_home_title)
        var adAdapter = MyPagerAdapter()
        view!!.findViewById<ViewPager>(R.id.news_ad_viewpager).adapter =
            adAdapter
        // Starts with an empty list; rows can only arrive through the view model, which is given
        // this adapter below.
        mAdapter = BaseRecyclerAdapter(TypeFactoryForList(), ArrayList(), mContext)
        view!!.findViewById<RecyclerView>(R.id.news_recycler).adapter = mAdapter
        view!!.findViewById<RecyclerView>(R.id.news_recycler).layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Nested scrolling is off, so the list does not take part in nested scrolling with its
        // parent.
        view!!.findViewById<RecyclerView>(R.id.news_recycler).isNestedScrollingEnabled =
            false
        // A fixed size means changes to the adapter's contents do not make the RecyclerView
        // re-measure itself.
        view!!.findViewById<RecyclerView>(R.id.news_recycler).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.news_recycler).isFocusable = false
        // Both adapters are handed over only after they are attached to their views.
        mVm.onNewsAdapter(mAdapter)
        mVm.onNewsAdAdapter(adAdapter)

    }

    override fun initEvent() {
        view!!.findViewById<ImageView>(R.id.bar_left_iv).setOnClickListener {
            SettingActivity.startSetActivity(mContext)
        }
        // The id comes from the view's tag; before the home data has set it, a tap does nothing.
        view!!.findViewById<TextView>(R.id.news_note_tv).setOnClickListener {
            view!!.findViewById<TextView>(R.id.news_note_tv).tag?.let {
                NewsDetailActivity.startNewsDetailActivity(mContext, it.toString())
            }
        }
    }

    override fun loadData() {
        mVm.onLoadHome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Each advert page is a bare ImageView, and that view is also the key that instantiateItem
     * returns and isViewFromObject compares against.
     */
    inner class MyPagerAdapter : PagerAdapter() {
        val data = ArrayList<HomeBean.Data.Advert>()
        /**
         * Copies the items into the adapter's own list, so later changes to the caller's list do
         * not show until setData runs again.
         */
        fun setData(data: ArrayList<HomeBean.Data.Advert>) {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val iv = ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The listener reads data[position] at tap time, not when the page is built.
                setOnClickListener {
                    AdActivity.startAdActivity(mContext, data[position].ids)
                }
            }
            container.addView(iv)
            // The image address is a fixed base string plus the advert's pic path; the same
            // drawable is shown while loading and when the load fails.
            Glide.with(mContext).load("http://images.example" + data[position].pic)
                .apply(
                    RequestOptions().placeholder(mContext.resources.getDrawable(R.drawable.ic_default_img2))
                        .error(mContext.resources.getDrawable(R.drawable.ic_default_img2))
                ).into(iv)
            return iv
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

        /**
         * Returning POSITION_NONE makes the pager destroy and re-create every page on
         * notifyDataSetChanged. So a setData call with new adverts replaces the images already
         * shown, even at positions the pager already holds.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TabHomeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
