/*
 * Shows a paged list for one type id, loading further pages as the user scrolls. newInstance
 * stores the type id in the arguments, and onCreate reads it into mTypeId. initData creates an
 * empty adapter and hands it to WayItemVm, which performs the requests and fills the adapter.
 * loadData and onSearch fetch a fresh first page. The scroll listener reads and updates offset,
 * limit and lastVisibleItemPosition to request each next page.
 */
package com.raltalio.lytong.way

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.base.BaseFragment
import com.jalderio.mbase.base.LoadDialog
import com.raltalio.lytong.R
import com.raltalio.lytong.common.TypeFactoryForList
import com.raltalio.lytong.entity.WayBean

import kotlinx.android.synthetic.main.fragment_way_item.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"



class WayItemFragment : BaseFragment() {
    /**
     * Set in initData, so initEvent, loadData and onSearch may only run after initData.
     */
    private lateinit var mVm: WayItemVm

    private var param1: String? = null
    /**
     * Page size, also used to tell whether the last page came back full.
     */
    private var limit: Int = 10
    /**
     * Advances by one per extra page requested, not by limit.
     */
    private var offset: Int = 0
    private var lastVisibleItemPosition: Int = 0

    private var mTypeId = ""

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String?) =
                WayItemFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }

    override fun setRootView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_way_item, container, false)

    override fun initData() {
        // The adapter starts empty; WayItemVm clears and appends to it as responses arrive.
        val adapter = BaseRecyclerAdapter<WayBean.Data>(
                TypeFactoryForList(), ArrayList(),
                mContext
        )
        // 控制列表显示的方向 纵向/横向
        wayitem_recycler.adapter = adapter
        wayitem_recycler.layoutManager = LinearLayoutManager(
                mContext,
                LinearLayoutManager.VERTICAL, false
        )

        mVm = WayItemVm(this)
        mVm.setItemAdapter(adapter)
    }

    override fun initEvent() {
        wayitem_recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView!!.layoutManager

                // 判断是否已加载完全部数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // More is requested only when scrolling stops near the end and the item count
                    // is a whole number of pages. Example: with 20 items and the last visible
                    // position at 16, 16 >= 16 and 20 % 10 == 0, so offset becomes 1. With 17
                    // items the short page means there is no more, so nothing is requested.
                    if (lastVisibleItemPosition >= layoutManager!!.itemCount - 4 &&
                            layoutManager.itemCount % limit == 0) {

                        offset++// 偏移位置加一
                        mVm.onLoadWayList(limit, offset, mTypeId, "")
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because initData installs a LinearLayoutManager.
                val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager
                // 获取最后一个 ItemView 的位置
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }
        })
    }

    /**
     * Resets paging and passes -1, which makes the VM send offset 0 and replace the list instead
     * of appending.
     */
    fun onSearch(keyword:String) {
        LoadDialog.show(mContext)
        offset = 0
        mVm.onLoadWayList(limit, -1, mTypeId, keyword)
    }

    /**
     * Same fresh first-page load as onSearch, with an empty keyword.
     */
    override fun loadData() {
        LoadDialog.show(mContext)
        offset = 0
        mVm.onLoadWayList(limit, -1, mTypeId, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is not built through newInstance, and mTypeId then
        // stays "".
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            // The default "" also covers a null param2, since getString returns the default when
            // the stored value is null.
            mTypeId = it.getString(ARG_PARAM2, "")
        }
    }
}
