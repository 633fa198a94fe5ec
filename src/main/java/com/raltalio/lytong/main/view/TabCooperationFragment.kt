/*
 * Shows a tab with a four-column grid of Bandklist items and a vertical list of New items, plus
 * three buttons that each open a separate activity. initData creates a CooVm bound to this
 * fragment and gives it both adapters, which start empty, so the view model can fill them once
 * loadData calls onLoadCooHome. initData must run before loadData, because mVm is lateinit and is
 * only assigned there. The two string arguments are written to the bundle by newInstance and
 * copied back in onCreate.
 */
package com.raltalio.lytong.main.view

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.base.BaseFragment
import com.raltalio.lytong.R
import com.raltalio.lytong.common.TypeFactoryForList
import com.raltalio.lytong.coo.view.ApplyOptionActivity
import com.raltalio.lytong.coo.view.ApplyProgressActivity
import com.raltalio.lytong.coo.view.CooNewsActivity
import com.raltalio.lytong.entity.Bandklist
import com.raltalio.lytong.entity.New
import com.raltalio.lytong.main.vm.CooVm

/**
 * Bundle keys written in newInstance and read in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TabCooperationFragment : BaseFragment() {

    /**
     * Assigned only in initData, so reading it earlier (for example from loadData) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mVm: CooVm
    private var param1: String? = null
    private var param2: String? = null

    override fun setRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tab_cooperation, container, false)
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TabCooperationFragment().apply {
                // Builds the arguments bundle before the fragment is attached so onCreate can read
                // it back, and the keys must match the ones read there.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun initData() {
        view!!.findViewById<TextView>(R.id.bar_tv_title).text = "银企合作"
        mVm = CooVm(this)
        // Both adapters are created empty with TypeFactoryForList and passed to mVm before being
        // attached, so the view model can fill them later.
        val adapter = BaseRecyclerAdapter(TypeFactoryForList(), ArrayList<Bandklist>(), mContext)
        mVm.setCooBankAdapter(adapter)
        view!!.findViewById<RecyclerView>(R.id.coo_bank_recycler).adapter = adapter
        // Four columns, so nine banks, for example, fill two full rows and put one item on a
        // third.
        view!!.findViewById<RecyclerView>(R.id.coo_bank_recycler).layoutManager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
        val newsAdapter = BaseRecyclerAdapter(TypeFactoryForList(), ArrayList<New>(), mContext)
        mVm.setCooNewsAdapter(newsAdapter)
        view!!.findViewById<RecyclerView>(R.id.coo_news_recycler).adapter = newsAdapter
        view!!.findViewById<RecyclerView>(R.id.coo_news_recycler).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
    }

    override fun initEvent() {
        view!!.findViewById<FrameLayout>(R.id.fl_coo_newmore).setOnClickListener {
            CooNewsActivity.startCooNewsActivity(mContext)
        }

        view!!.findViewById<TextView>(R.id.coo_tv_progress).setOnClickListener {
            ApplyProgressActivity.startApplyProgressActivity(mContext)
        }
        view!!.findViewById<TextView>(R.id.coo_tv_apply).setOnClickListener {
            ApplyOptionActivity.startApplyOptionActivity(mContext)
        }
    }

    override fun loadData() {
        mVm.onLoadCooHome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

}
