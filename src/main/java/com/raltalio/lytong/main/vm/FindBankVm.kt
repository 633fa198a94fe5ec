/*
 * Keeps the filter choices for a bank search list and sends them to the server as an encrypted
 * request. The setPop*Adapter methods attach click listeners to popup lists, and each tap writes a
 * bank, category, feature or weekday value into a private field. onLoadBank later reads those
 * fields and keyWord, builds a parameter map, AES-encrypts its JSON and signs the ciphertext with
 * an MD5 token, then fills the main adapter with the reply. onLoadPopBank fills the bank popup the
 * same way. setBankAdapter must run before onLoadBank, because mAdapter is lateinit.
 */
package com.raltalio.lytong.main.vm

import android.view.View
import android.widget.PopupWindow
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
import com.raltalio.lytong.bank.view.BankDetailActivity
import com.raltalio.lytong.entity.BankBean
import com.raltalio.lytong.entity.FindBankBean
import com.raltalio.lytong.entity.LocalClassifyBean
import com.raltalio.lytong.entity.LocalTraitBean
import com.raltalio.lytong.main.model.BankMethods
import com.raltalio.util.SYS_LAT
import com.raltalio.util.SYS_LNG
import com.raltalio.util.siteNo
import com.raltalio.util.siv
import com.raltalio.util.skey

class FindBankVm(private val baseFragment: BaseFragment) {

    /**
     * Set only by setBankAdapter; onLoadBank's callbacks throw if it was never set.
     */
    private lateinit var mAdapter: BaseRecyclerAdapter<IVisitable>
    private var mPopBankAdapter: BaseRecyclerAdapter<IVisitable>? = null
    private var mPopClassifyAdapter: BaseRecyclerAdapter<LocalClassifyBean>? = null
    private var mPopTraitAdapter: BaseRecyclerAdapter<LocalTraitBean>? = null
    private var mPopWeekAdapter: BaseRecyclerAdapter<LocalTraitBean>? = null
    /**
     * These filter fields use "" when nothing is chosen; the popup setters reset them and item
     * taps fill them.
     */
    private var bankName = ""
    private var typeId = ""
    private var traitId = ""
    private var weekList: ArrayList<String> = ArrayList()
    /**
     * Public, so the screen writes the search text here; onLoadBank sends this value.
     */
    var keyWord = ""


    fun setBankAdapter(adapter: BaseRecyclerAdapter<IVisitable>) {
        mAdapter = adapter
        // Only taps on FindBankBean.Data rows open the detail screen; other row types are ignored.
        mAdapter.setOnItemClick(object : ItemClickListener<IVisitable> {
            override fun onClick(view: View, t: IVisitable?) {
                if (t is FindBankBean.Data) {
                    BankDetailActivity.startBankDetailActivity(view.context, t)
                }
            }

            override fun onItemClick(view: View, t: IVisitable?) {
            }
        })
    }

    //查询银行
    fun onLoadBank(limit: Int, offset: Int, bank: String?, typeid: String?, times: String?, feature: String?, keyword: String?, lat: String?, lng: String?) {
        // When offline, only a toast is shown: no request is made and the adapter gets neither
        // loadSuccess nor loadFailed.
        if (!isNetConnected(baseFragment.mContext)) {
            T(baseFragment.mContext, baseFragment.mContext.getString(R.string.net_none))
            return
        }

        val tempBuilder = StringBuilder()
        weekList.forEach(action = { it ->
            tempBuilder.append(it)
        })

        val params = HashMap<String, Any>()
        params["SiteNo"] = siteNo
        params["limit"] = limit
        // An offset of -1 marks a refresh, so the server receives 0 and loadSuccess clears the
        // list first.
        params["offset"] = (if (offset != -1) offset else 0)
        params["bank"] = bankName
        params["typeid"] = typeId
        // This puts a comma after every character, so weekList ["1","3"] joins to "13" and is sent
        // as "1,3,".
        params["times"] = tempBuilder.toString().replace("(.)".toRegex(), "$1,")
        params["feature"] = traitId
        params["keyword"] = keyWord
        params["Lat"] = SYS_LAT
        params["Lng"] = SYS_LNG

        // The JSON is AES-encrypted with skey and siv and then trimmed, and the token is the MD5
        // of that trimmed ciphertext, so the two must be computed in this order.
        val data = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params)).trim()
        val token = MD5Utils.md5Encrypt(data)

        BankMethods.getInstance().onLoadBank(data, token, object : BaseLoadListener<FindBankBean> {
            override fun loadSuccess(t: FindBankBean) {
                // A refresh replaces the list, while any other offset adds the page to the rows
                // already loaded.
                if (offset == -1) mAdapter.clear()
                mAdapter.addDataAll(t.data)
                mAdapter.loadSuccess()
            }

            override fun loadFail(msg: String) {
                T(baseFragment.mContext, msg)
                mAdapter.loadFailed()
            }

        })
    }


    fun setPopBankAdapter(popBankAdapter: BaseRecyclerAdapter<IVisitable>, popWindow: PopupWindow) {
        // Each time the popup is set up, the bank filter is cleared until a row is tapped.
        bankName = ""
        mPopBankAdapter = popBankAdapter
        mPopBankAdapter?.setOnItemClick(object : ItemClickListener<IVisitable> {
            override fun onClick(view: View, t: IVisitable?) {
                if (t is BankBean.Data) {
                    // The row's ids is stored; the added "全部银行" row has ids "", so choosing it
                    // clears the filter.
                    bankName = t.ids
                    popWindow.dismiss()
                }
            }

            override fun onItemClick(view: View, t: IVisitable?) {
            }
        })
    }

    fun setPopClassifyAdapter(popClassifyAdapter: BaseRecyclerAdapter<LocalClassifyBean>, popWindow: PopupWindow) {
        typeId = ""
        mPopClassifyAdapter = popClassifyAdapter
        mPopClassifyAdapter?.setOnItemClick(object : ItemClickListener<LocalClassifyBean> {
            override fun onClick(view: View, t: LocalClassifyBean?) {
                // A null item leaves typeId unchanged, but the popup still closes.
                t?.let { typeId = it.ids }
                popWindow.dismiss()
            }

            override fun onItemClick(view: View, t: LocalClassifyBean?) {
            }
        })
    }

    fun setPopTraitAdapter(popTraitAdapter: BaseRecyclerAdapter<LocalTraitBean>, popWindow: PopupWindow) {
        traitId = ""
        mPopTraitAdapter = popTraitAdapter
        mPopTraitAdapter?.setOnItemClick(object : ItemClickListener<LocalTraitBean> {
            override fun onClick(view: View, t: LocalTraitBean?) {

            }

            override fun onItemClick(view: View, t: LocalTraitBean?) {
                // The feature filter stores the item's name, not its ids; a null item returns
                // before the selection changes.
                traitId = t?.run {
                    name
                } ?: return
                // Single choice: the earlier selected item is unmarked and redrawn before the
                // tapped one is marked.
                val data: LocalTraitBean? = popTraitAdapter.data.firstOrNull { it.isSelected }
                data?.run {
                    isSelected = false
                    popTraitAdapter.notifyItemDataChanged(data)
                }

                t.isSelected = true
                popTraitAdapter.notifyItemDataChanged(t)
            }


        })
    }

    fun setPopWeekAdapter(popWeekAdapter: BaseRecyclerAdapter<LocalTraitBean>, popWindow: PopupWindow) {
        // Weekday choices are multi-select, and the list is emptied each time the popup is set up.
        weekList.clear()
        mPopWeekAdapter = popWeekAdapter
        mPopWeekAdapter?.setOnItemClick(object : ItemClickListener<LocalTraitBean> {
            override fun onClick(view: View, t: LocalTraitBean?) {
            }

            override fun onItemClick(view: View, t: LocalTraitBean?) {
                t?.run {
                    // Tapping toggles the day: an unselected day's ids is appended and a selected
                    // one is removed, so weekList keeps the order of taps.
                    if (!isSelected) {
                        weekList.add(ids)
                    } else {
                        weekList.remove(ids)
                    }
                    isSelected = !isSelected
                    popWeekAdapter.notifyItemDataChanged(this)
                }
            }


        })
    }

    fun onLoadPopBank() {
        if (!isNetConnected(baseFragment.mContext)) {
            T(baseFragment.mContext, baseFragment.mContext.getString(R.string.net_none))
            return
        }

        val params = HashMap<String, Any>()
        params["SiteNo"] = siteNo

        val data = AESUtils.aesEncrypt(skey, siv, Gson().toJson(params)).trim()
        val token = MD5Utils.md5Encrypt(data)

        BankMethods.getInstance().onLoadBankList(data, token, object : BaseLoadListener<BankBean> {
            override fun loadSuccess(t: BankBean) {
                // The list is rebuilt on each load, with the "全部银行" row first and then the
                // server's banks.
                mPopBankAdapter?.run {
                    clear()
                }
                mPopBankAdapter?.addData(BankBean.Data("", "全部银行"))
                mPopBankAdapter?.addDataAll(t.data)
            }

            override fun loadFail(msg: String) {

            }

        })
    }

}
