/*
 * A centered dialog that collects a name, an address and a phone number and hands them to a
 * CooBankVm. onAttach inflates layout_apply_submit, computes the width, finds the three inputs and
 * wires up the submit button. onCreateDialog later builds the titleless Dialog around that view
 * and sizes its window. onBindVm must be called before the button is tapped, because the click
 * handler calls mVm directly.
 */
package com.raltalio.lytong.coo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalderio.mutils.ScreenUtilsKt;
import com.raltalio.lytong.R;
import com.raltalio.lytong.coo.vm.CooBankVm;

import org.jetbrains.annotations.NotNull;

public class SubmitDialogFragment extends DialogFragment {

    private TextView sendButton;
    private Context mContext;
    private View mContentView;  //Dialog布局
    private Dialog mDialog;
    private int mThemeResId;
    private Boolean mIsCanceledOnTouchOut = true; //默认点击其他区域Dialog消失

    private int mGravity = Gravity.CENTER;  //居中显示
    /**
     * mWidth stays 0 until onAttach fills it in.
     */
    private float mWidth = 0;
    private CooBankVm mVm = null;

    //进行初始化操作
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        mThemeResId = R.style.BottomDialog;
        mContentView = View.inflate(mContext, R.layout.layout_apply_submit, null);

        // The width is 70% of the value getSysWidth returns; for 1080 it is 756, and
        // onCreateDialog truncates it to an int.
        mWidth = ScreenUtilsKt.getSysWidth(mContext) * 0.7f;

        mEtName = mContentView.findViewById(R.id.et_apply_name);
        mEtAddr = mContentView.findViewById(R.id.et_apply_addr);
        mEtTel = mContentView.findViewById(R.id.et_apply_num);
        mBtn = mContentView.findViewById(R.id.tv_apply_submit);
        mBtn.setOnClickListener(view -> {
            dismiss();
            // The dialog is dismissed first, then the view model gets the texts; the argument
            // order is name, telephone, address, not the order in which the fields were looked up.
            mVm.onSubmitApply(mEtName.getText().toString(),
                    mEtTel.getText().toString(),
                    mEtAddr.getText().toString());
        });
    }

    EditText mEtAddr;

    EditText mEtTel;

    EditText mEtName;

    TextView mBtn;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new Dialog(mContext, mThemeResId);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //无标题
        mDialog.setContentView(mContentView);
        mDialog.setCanceledOnTouchOutside(mIsCanceledOnTouchOut);  //点击其他区域 消失

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = mGravity;
        lp.width = (int) mWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Sets the window background to the transpan color instead of the theme's background.
        window.setBackgroundDrawableResource(R.color.transpan);
        window.setAttributes(lp); //修改Dialog宽高

        return mDialog;
    }

    public void onBindVm(@NotNull CooBankVm vm) {
        this.mVm = vm;
    }
}
