/*
 * Click callbacks that receive the clicked view and its item, passed into holders' bindTo.
 */
package com.jalderio.mbase.adapter;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * 点击接口
 */
public interface ItemClickListener<T> {
    void onItemClick(@NonNull View view, T t);
    void onClick(@NonNull View view, T t);
}
