/*
 * A dialog fragment anchored to the bottom that shows the pop_bank layout. onAttach stores the
 * context, picks the BottomDialog theme and inflates the content view. The fragment framework
 * calls onCreateDialog after attach, and it builds a titleless Dialog from that theme, view and
 * gravity. The view must be inflated in onAttach first, because onCreateDialog only reuses it.
 */
package com.raltalio.lytong.bank;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.raltalio.lytong.R;

public class BankDialogFragment extends DialogFragment {

    private TextView sendButton;
    private EditText commentEditText;
    private Context mContext;
    private View mContentView;  //Dialog布局
    private Dialog mDialog;
    private int mThemeResId;
    private Boolean mIsCanceledOnTouchOut = true; //默认点击其他区域Dialog消失

    private int mGravity = Gravity.BOTTOM;  //底部可见

    //进行初始化操作
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        mThemeResId = R.style.BottomDialog;
        mContentView = View.inflate(mContext, R.layout.pop_bank, null);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new Dialog(mContext, mThemeResId);
        // requestWindowFeature must come before setContentView, or the platform throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //无标题
        mDialog.setContentView(mContentView);
        mDialog.setCanceledOnTouchOutside(mIsCanceledOnTouchOut);  //点击其他区域 消失
        mDialog.getWindow().setGravity(mGravity);  //底部可见
        return mDialog;
    }


}
