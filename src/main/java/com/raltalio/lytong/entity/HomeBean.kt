/*
 * Defines the home-screen response model and a data-binding adapter that loads a relative image
 * path into an ImageView with Glide.
 */
package com.raltalio.lytong.entity

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

data class HomeBean(val code: String, val msg: String, val data: Data) {

    data class Data(
        val advert: List<Advert>,
        val infor: List<Infor>,
        val news: List<New>,
        val homebottom: Homebottom) {

        data class Infor(val pic: Any, val title: String, val ids: String, val time: Any)

        data class Homebottom(val financs: Any, val cards: Any, val banks: Any)

        data class New(val pic: String, val title: String, val ids: String, val time: String) : IVisitable {

            /**
             * Passes itself to the factory's overload for New, so the factory picks the item's
             * view type.
             */
            override fun type(typeFactory: ITypeFactory): Int {
                return typeFactory.type(this)
            }
        }

        data class Advert(val pic: String, val url: String, val ids: String, val position: String)


    }
}

@BindingAdapter("itemImg", "error")
fun loadItemImg(view: ImageView, url: String?, error: Drawable) {
    // A null or empty url skips loading, so the view keeps its current image and the error
    // drawable is not shown.
    if (!url.isNullOrEmpty()) {
        // The url is appended straight after a fixed host, so it must begin with a path. The same
        // drawable serves as placeholder and failure image.
        Glide.with(view.context)
            .load("http://images.example$url")
            .apply(RequestOptions().placeholder(error).error(error))
            .into(view)
    }
}
