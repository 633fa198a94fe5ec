/*
 * Base screen that maps the base actions onto platform calls. Creation registers the activity with
 * BaseApplication before the three init hooks run, and destruction unregisters it, so exitApp
 * reaches every live screen. Loading requests go to LoadDialog, and close requests go to finish.
 */
package com.jalderio.mbase.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.jalderio.mutils.TSUtilsKt;

/**
 * Every screen: creation runs initView, initData and initEvent in that order; loadData is left to
 * the screen. Open screens are kept in BaseApplication's list.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseAction {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.addActivity(this);
        initView(savedInstanceState);
        initData();
        initEvent();
    }

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initEvent();

    public abstract void loadData();

    @Override
    public void onShowMsg(@NonNull String msg) {
        TSUtilsKt.T(this, msg);
    }

    @Override
    public void onShowLoading() {
        LoadDialog.show(this);
    }

    @Override
    public void onHideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void onCloseSelf() {
        finish();
    }

    @Override
    public void onSetResult(Bundle result) {
        // The bundle goes back to the starting screen as RESULT_OK extras. The result has to be
        // set before finish for the caller to receive it.
        setResult(RESULT_OK, new Intent().putExtras(result));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means BaseApplication stops holding the destroyed
        // screen.
        BaseApplication.removeActivity(this);
        super.onDestroy();
    }
}
