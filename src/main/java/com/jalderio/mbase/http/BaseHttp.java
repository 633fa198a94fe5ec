package com.jalderio.mbase.http;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Retrofit service of type T on getBaseUrl(), replies parsed by Gson into RxJava2 Observables.
 */
public abstract class BaseHttp<T> {

    protected T t;

    public BaseHttp(Class<T> tClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        t = retrofit.create(tClass);
    }

    public abstract String getBaseUrl();

    /**
     * Runs the request on an io thread and delivers the reply on the main thread.
     */
    protected <E> void toSubscribe(Observable<E> observable, Observer<E> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
