/*
 * Shows a bank list screen: a paged RecyclerView fed by FindBankVm, a search box, and three
 * dropdown filter popups. initData builds the list adapter, hands it to the view model and wires
 * the load-more and footer-status callbacks, while initEvent attaches the search and popup
 * listeners. The offset field is shared paging state: loadData resets it, and the load-more
 * callback advances it. Every path that changes a filter (search action or popup dismissal) ends
 * in loadData, so the list always restarts from a reset offset after a filter change.
 */
package com.raltalio.lytong.main.view

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jalderio.mbase.adapter.BaseRecyclerAdapter
import com.jalderio.mbase.adapter.IVisitable
import com.jalderio.mbase.base.BaseFragment
import com.jalderio.mutils.dialog.PopUtils
import com.raltalio.lytong.R
import com.raltalio.lytong.common.TypeFactoryForList
import com.raltalio.lytong.entity.LocalClassifyBean
import com.raltalio.lytong.entity.LocalTraitBean
import com.raltalio.lytong.main.vm.FindBankVm
import com.raltalio.util.classifyList
import com.raltalio.util.traitList
import com.raltalio.util.weekList

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [TabFindbankFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TabFindbankFragment : BaseFragment() {
    /**
     * Filled from the fragment arguments in onCreate; null when the fragment was created without
     * them.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Page size passed unchanged as the first argument of every onLoadBank call.
     */
    private var limit : Int = 10
    /**
     * Paging counter: loadData sets it to 0 and each non-reload load-more increments it before
     * use.
     */
    private var offset : Int = 0
    /**
     * Assigned in initData; touching it or mVm earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter : BaseRecyclerAdapter<IVisitable>
    private lateinit var mVm : FindBankVm
    /**
     * Nullable because it is only set once initData has inflated the footer; the status listener
     * checks for null before writing.
     */
    private var testFooterTv: TextView? = null

    /**
     * attachToRoot is false, so the returned view is not yet added to container.
     */
    override fun setRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        return inflater.inflate(R.layout.fragment_tab_findbank, container, false)
    }

    /**
     * Uses requireView, so this must run after the root view exists or it throws
     * IllegalStateException.
     */
    override fun initData() {
        requireView().findViewById<TextView>(R.id.bar_tv_title).text = "找银行"
        mVm = FindBankVm(this)
        // The footer is inflated without a parent; the adapter receives it through setFooterView.
        val view = View.inflate(mContext, R.layout.test_footer, null)
        mAdapter = BaseRecyclerAdapter(TypeFactoryForList(), ArrayList(), mContext)
                .setAutoLoadMore(true)
                .setOpenLoadMore(true)
                .setFooterView(view)
        // Kept so the load-status listener can rewrite the footer label.
        testFooterTv = view.findViewById<TextView>(R.id.test_footer_tv)

        mAdapter.setOnLoadMoreListener(object :BaseRecyclerAdapter.IOnLoadMoreListener{
            override fun onLoadMore(isReload : Boolean) {
                // A reload repeats the current offset, while a normal load-more pre-increments it;
                // after loadData, successive load-mores pass 1, 2, 3, and a reload after the third
                // passes 3 again.
                if (isReload) {
                    mVm.onLoadBank(limit,offset,"","","","","","","")
                }else{
                    mVm.onLoadBank(limit,++offset,"","","","","","","")
                }

            }
        })
        mAdapter.setOnLoadStatusChangeListener(object :BaseRecyclerAdapter.IOnLoadStatusChangeListener{
            // Mirrors each adapter load status into the footer text through the status's getLabel.
            override fun onLoadStatusChanged(loadStatus : BaseRecyclerAdapter.LoadStatus) {
                if (testFooterTv != null) {
                    testFooterTv!!.text = loadStatus.getLabel()
                }
            }
        })

        requireView().findViewById<RecyclerView>(R.id.bank_recycler).layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false) 
        requireView().findViewById<RecyclerView>(R.id.bank_recycler).adapter = mAdapter
        // The view model receives the same adapter instance the RecyclerView shows, so it can
        // populate the list directly.
        mVm.setBankAdapter(mAdapter)

    }


    /**
     * Needs mVm from initData, because every handler here calls into it.
     */
    override fun initEvent() {
        requireView().findViewById<EditText>(R.id.et_bank_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                    // The keyword is stored on the view model rather than passed to onLoadBank,
                    // whose filter arguments in this class are all empty strings.
                    mVm.keyWord = requireView().findViewById<EditText>(R.id.et_bank_search).text.toString()
                    // activity!! throws if the fragment is detached when the action arrives.
                    val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.et_bank_search).windowToken, 0)
                    loadData()
                    // Returning true consumes the search action; other actions return false so the
                    // default handling still applies.
                    return true
                }
                return false
            }
        })
        // Each click builds a fresh popup and adapter; the curtain image stays visible until the
        // popup is dismissed.
        requireView().findViewById<TextView>(R.id.tv_item_bank).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v:View){
                requireView().findViewById<ImageView>(R.id.bank_curtain).visibility = View.VISIBLE
                val view = View.inflate(mContext, R.layout.pop_bank, null)
                val adapter = BaseRecyclerAdapter<IVisitable>(TypeFactoryForList(),ArrayList(),mContext)
                view.findViewById<RecyclerView>(R.id.popbank_recycler).adapter = adapter
                view.findViewById<RecyclerView>(R.id.popbank_recycler).layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false) 
                val popWindow = PopUtils.getPopWindow(view)
                // Dismissal hides the curtain and reloads the list from a reset offset.
                popWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        requireView().findViewById<ImageView>(R.id.bank_curtain).visibility = View.GONE
                        loadData()
                    }
                })
                // Unlike the other popups, this list starts empty and onLoadPopBank is asked to
                // fill it.
                mVm.setPopBankAdapter(adapter,popWindow)
                mVm.onLoadPopBank()
                // The width is set before showing so the dropdown spans the full screen width.
                popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                popWindow.showAsDropDown(requireView().findViewById<TextView>(R.id.tv_item_bank))
            }
        })
        requireView().findViewById<TextView>(R.id.tv_item_classify).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v:View){
                requireView().findViewById<ImageView>(R.id.bank_curtain).visibility = View.VISIBLE
                val view = View.inflate(mContext, R.layout.pop_bank, null)
                val adapter = BaseRecyclerAdapter<LocalClassifyBean>(TypeFactoryForList(),ArrayList(),mContext)
                // Filled locally from each classifyList entry, passing the entry's value first and
                // its key second.
                for(city in classifyList){
                    adapter.addData(LocalClassifyBean(city.value,city.key))
                }
                view.findViewById<RecyclerView>(R.id.popbank_recycler).adapter = adapter
                view.findViewById<RecyclerView>(R.id.popbank_recycler).layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false) 
                val popWindow = PopUtils.getPopWindow(view)
                popWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        requireView().findViewById<ImageView>(R.id.bank_curtain).visibility = View.GONE
                        loadData()
                    }
                })
                mVm.setPopClassifyAdapter(adapter,popWindow)
                popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                popWindow.showAsDropDown(requireView().findViewById<TextView>(R.id.tv_item_bank))
            }
        })

        // Builds a two-list popup, trait and week, whose items all start with the boolean argument
        // false.
        requireView().findViewById<TextView>(R.id.tv_item_choice).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v:View){
                requireView().findViewById<ImageView>(R.id.bank_curtain).visibility = View.VISIBLE
                val view = View.inflate(mContext, R.layout.pop_choice, null)
                val traitAdapter = BaseRecyclerAdapter<LocalTraitBean>(TypeFactoryForList(),ArrayList(),mContext)
                for(trait in traitList){
                    traitAdapter.addData(LocalTraitBean(trait.value,trait.key,false))
                }
                val weekAdapter = BaseRecyclerAdapter<LocalTraitBean>(TypeFactoryForList(),ArrayList(),mContext)
                for(time in weekList){
                    weekAdapter.addData(LocalTraitBean(time.value,time.key,false))
                }
                view.findViewById<RecyclerView>(R.id.poptrait_recycler).adapter = traitAdapter
                view.findViewById<RecyclerView>(R.id.popweek_recycler).adapter = weekAdapter
                // Each RecyclerView needs its own layout manager instance, because one
                // LayoutManager cannot be attached to two RecyclerViews at once.
                val flexLayoutManager = FlexboxLayoutManager(context)
                // 设置主轴排列方式
                flexLayoutManager.setFlexDirection(FlexDirection.ROW)
// 设置主轴对齐方式
                flexLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
                // With wrapping on, items that do not fit flow onto a new row instead of
                // shrinking.
                flexLayoutManager.setFlexWrap(FlexWrap.WRAP)
                view.findViewById<RecyclerView>(R.id.poptrait_recycler).layoutManager = flexLayoutManager
                val flexLayoutManager1 = FlexboxLayoutManager(context)
                flexLayoutManager1.setFlexDirection(FlexDirection.ROW)
// 设置主轴对齐方式
                flexLayoutManager1.setJustifyContent(JustifyContent.FLEX_START)
                flexLayoutManager1.setFlexWrap(FlexWrap.WRAP)
                view.findViewById<RecyclerView>(R.id.popweek_recycler).layoutManager = flexLayoutManager1
                val popWindow = PopUtils.getPopWindow(view)

                popWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        requireView().findViewById<ImageView>(R.id.bank_curtain).visibility = View.GONE
                        loadData()
                    }
                })
                // Submit only dismisses the popup; the reload happens in the dismiss listener
                // above.
                view.findViewById<TextView>(R.id.pop_tv_submit).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View) {
                        popWindow.dismiss()
                    }
                })
                // Both adapters are registered with the same popup window instance.
                mVm.setPopWeekAdapter(weekAdapter,popWindow)
                mVm.setPopTraitAdapter(traitAdapter,popWindow)

                popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                popWindow.showAsDropDown(requireView().findViewById<TextView>(R.id.tv_item_bank))
            }
        })
    }
    /**
     * Called after every filter change as well as through the BaseFragment lifecycle.
     */
    override fun loadData() {
        offset = 0
        // Passes -1 as the offset argument instead of the field, which was just reset to 0.
        mVm.onLoadBank(limit,-1,"","","","","","","")
    }



    /**
     * Copies the optional string arguments into the fields; absent keys leave them null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment TabFindbankFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                TabFindbankFragment().apply {
                    // The values travel in the arguments Bundle, so onCreate reads them back
                    // whenever the fragment is created.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
