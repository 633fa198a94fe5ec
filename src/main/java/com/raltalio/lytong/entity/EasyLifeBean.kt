/*
 * Models a response in which code and msg wrap a Data payload of adverts, shop categories and
 * shops. Only Shop implements IVisitable and Serializable, so a shop can report its type through
 * an ITypeFactory and be passed as a serializable value.
 */
package com.raltalio.lytong.entity

import com.jalderio.mbase.adapter.ITypeFactory
import com.jalderio.mbase.adapter.IVisitable

import java.io.Serializable

/**
 * 便民服务实体类
 */
data class EasyLifeBean(
    val code: String,
    val msg: String,
    val data: Data
) {
    data class Data(
        val advert: List<Advert>,
        val shopclass: List<Shopclas>,
        val shop: List<Shop>
    ) {
        data class Shopclas(
            val id: String,
            val name: String,
            val pic: String
        )

        /**
         * desc and banks may be null, while juli is typed Any and takes any non-null value.
         */
        data class Shop(
            val pic: String,
            val title: String,
            val ids: String,
            val addr: String,
            val tel: String,
            val desc: String?,
            val juli: Any,
            val banks: List<Bank>?,
            val lat: String,
            val lng: String
        ):IVisitable,Serializable{
            /**
             * Passes itself to the factory and returns the int the factory gives back.
             */
            override fun type(typeFactory: ITypeFactory): Int {
              return  typeFactory.type(this)
            }

        }

        /**
         * position is typed Any, like Shop.juli.
         */
        data class Advert(
            val pic: String,
            val ids: String,
            val url: String,
            val position: Any
        )

    }
}
