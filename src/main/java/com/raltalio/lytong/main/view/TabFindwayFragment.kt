/*
 * Shows a tabbed pager of categories with a search box that passes its text to the visible page.
 * initData builds one WayItemFragment page per key of wayClassifyList, binds the TabLayout to the
 * ViewPager and titles each tab with its key. initEvent then listens for the keyboard's search
 * action, hides the keyboard and calls onSearch on whichever page is current. The search handler
 * reads mAdapter, a lateinit field set in initData, so a search before initData has run would
 * throw.
 */
package com.raltalio.lytong.main.view

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.jalderio.mbase.base.BaseFragment
import com.raltalio.lytong.R
import com.raltalio.lytong.main.vm.WayVm
import com.raltalio.lytong.util.UiUtils
import com.raltalio.lytong.way.WayItemFragment
import com.raltalio.util.wayClassifyList

/**
 * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads them
 * back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TabFindwayFragment : BaseFragment() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var mAdapter: TabPagerAdapter
    /**
     * Tab order follows the key iteration order of wayClassifyList; pager position n is key
     * mTabList[n], and getItem looks up that page's data by the same key.
     */
    private val mTabList: ArrayList<String> = ArrayList(wayClassifyList.keys)
    private var mVm: WayVm? = null

    override fun setRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_tab_findway, container, false)

    override fun initData() {
        view!!.findViewById<TextView>(R.id.bar_tv_title).text = "查政策"
        mVm = WayVm()
        mAdapter = TabPagerAdapter(childFragmentManager)
        view!!.findViewById<ViewPager>(R.id.container_pager).adapter = mAdapter
        // Keeps up to 8 pages on each side of the current one alive, so switching among them
        // reuses their fragments and views instead of rebuilding them from saved state.
        view!!.findViewById<ViewPager>(R.id.container_pager).offscreenPageLimit = 8
        // setupWithViewPager builds the tabs from the adapter's count and getPageTitle, so it has
        // to follow the adapter assignment above.
        view!!.findViewById<TabLayout>(R.id.tab).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.container_pager))
        UiUtils.reflex(view!!.findViewById(R.id.tab))

    }

    override fun initEvent() {
        view!!.findViewById<EditText>(R.id.et_law_search)
            .setOnEditorActionListener { textView, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val manager =
                        activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(
                        view!!.findViewById<EditText>(R.id.et_law_search).windowToken,
                        0
                    )
                    // The adapter hands back the page it holds for the current position, also
                    // when the pages were restored rather than built by getItem.
                    val pager = view!!.findViewById<ViewPager>(R.id.container_pager)
                    (mAdapter.instantiateItem(pager, pager.currentItem) as WayItemFragment).onSearch(
                        view!!.findViewById<EditText>(R.id.et_law_search).text.toString()
                    )
                    true
                } else false
            }
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, as when the fragment is built without newInstance, both params stay
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Pages live in childFragmentManager, so they belong to this fragment; the state adapter may
     * destroy pages outside the offscreen limit and keep only their saved state.
     */
    inner class TabPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm) {

        /**
         * Each call builds a new page; the adapter keeps it by position.
         */
        override fun getItem(pos: Int): Fragment =
            WayItemFragment.newInstance("", wayClassifyList[mTabList[pos]])

        override fun getCount() = mTabList.size

        override fun getPageTitle(position: Int) = mTabList[position]
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TabFindwayFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
