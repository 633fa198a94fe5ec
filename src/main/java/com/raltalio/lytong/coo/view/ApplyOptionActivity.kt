/*
 * Builds a quick-application options screen that collects one free-text field and four spinner
 * choices, then hands them all to ApplyFastActivity when the title-bar right button, labelled as
 * the next step, is tapped. Each spinner listener copies the display text of its selected item
 * into its own field, so the fields always hold the latest choices. The click handler reads the
 * edit text only at tap time, so it is never cached. The listeners registered in initEvent look up
 * views by id, so the layout must already be set by initView when initEvent runs.
 */
package com.raltalio.lytong.coo.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.jalderio.mbase.base.BaseActivity
import com.raltalio.lytong.R

class ApplyOptionActivity: BaseActivity() {
    companion object {
        fun startApplyOptionActivity(context: Context) {
            val intent = Intent(context, ApplyOptionActivity::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * These four fields hold the text of each spinner's current item. They start as the empty
     * string, and an empty string is what gets forwarded for any spinner that has not yet reported
     * a selection.
     */
    private var yt = ""
    private var dbfs = ""
    private var zfzc = ""
    private var qx = ""
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_apply_option)
        findViewById<TextView>(R.id.bar_tv_title).text = "快速申请"
        findViewById<ImageView>(R.id.bar_left_iv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.bar_right_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.bar_right_tv).text = "下一步"
    }
    override fun initData() {
    }
    override fun initEvent() {
        //关闭界面
        findViewById<ImageView>(R.id.bar_left_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onCloseSelf()
            }
        })
        // The argument order is yt, dbfs, qx, zfzc, not the field declaration order. A change on
        // either side must keep the positions of the two methods matched.
        findViewById<TextView>(R.id.bar_right_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ApplyFastActivity.startApplyFastActivity(this@ApplyOptionActivity,
                        findViewById<EditText>(R.id.et_ed).text.toString(),
                        yt,dbfs,qx,zfzc)
            }
        })
        findViewById<Spinner>(R.id.qx_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            // The field stores the item's toString() text, not its position or id. For example,
            // position 2 stores the third entry's label. The same pattern repeats for the other
            // three spinners.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                qx = findViewById<Spinner>(R.id.qx_spinner).getItemAtPosition(position).toString()
            }
        }

        findViewById<Spinner>(R.id.yt_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                yt = findViewById<Spinner>(R.id.yt_spinner).getItemAtPosition(position).toString()
            }
        }

        findViewById<Spinner>(R.id.dbfs_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                dbfs = findViewById<Spinner>(R.id.dbfs_spinner).getItemAtPosition(position).toString()
            }
        }

        findViewById<Spinner>(R.id.zfzc_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                zfzc = findViewById<Spinner>(R.id.zfzc_spinner).getItemAtPosition(position).toString()
            }
        }
    }
    override fun loadData() {
    }
}
