/*
 * Callbacks to show a message or a loading state, close, and pass back a result Bundle.
 */
package com.jalderio.mbase.base;

import android.os.Bundle;
import android.support.annotation.NonNull;

public interface BaseAction {
    void onShowMsg(@NonNull String msg);

    void onShowLoading();

    void onHideLoading();

    void onCloseSelf();

    void onSetResult(Bundle result);

}
