/*
 * An RxJava Consumer of Throwable with an empty accept, usable wherever an error handler is
 * required.
 */
package com.jalderio.mbase.http;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {

    // 忽略错误
    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
