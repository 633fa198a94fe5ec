@file:JvmName("HomeBeanKt")

package com.raltalio.lytong.entity

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Applies only where both attributes are bound.
 */
@BindingAdapter("itemImg", "error")
fun loadItemImg(view: ImageView, url: String?, error: Drawable) {
    // A null or empty url loads nothing, so the view keeps its current image.
    if (!url.isNullOrEmpty()) {
        Glide.with(view.context)
            .load("http://images.example$url")
            .apply(RequestOptions().placeholder(error).error(error))
            .into(view)
    }
}
