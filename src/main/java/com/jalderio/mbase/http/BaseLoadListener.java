/*
 * A callback pair for one load: loadSuccess gets the non-null result, and loadFail gets a message.
 */
package com.jalderio.mbase.http;

import android.support.annotation.NonNull;

public interface BaseLoadListener<T> {

    void loadSuccess(@NonNull T entity);
    void loadFail(@NonNull String msg);
}
