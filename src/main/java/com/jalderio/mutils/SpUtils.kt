/*
 * Wraps Android SharedPreferences for a private preferences file named by file_name, reopening it
 * through the Context on every call, so nothing is cached here. Writes choose the typed setter
 * from the runtime type of value and pass the editor to SharedPreferencesCompat.apply. Reads
 * choose the typed getter from the type of the default, so a caller must pass a default of the
 * same type the key was written with.
 */
package com.jalderio.mutils

import android.content.Context

//----SharedPreferences工具的基本使用----

/**
 * 保存数据，根据value的类型调用对应的方法
 */
fun put(context: Context, file_name: String, key: String, value: Any) {
    val sp = context.getSharedPreferences(file_name, Context.MODE_PRIVATE)
    val edit = sp.edit()
    when (value) {
        is String -> {
            edit.putString(key, value)
        }
        is Int -> {
            edit.putInt(key, value)
        }
        is Boolean -> {
            edit.putBoolean(key, value)
        }
        is Float -> {
            edit.putFloat(key, value)
        }
        is Long -> {
            edit.putLong(key, value)
        }
        else -> {
            // Any other type is stored as its toString text, so a Double 1.5 is saved as "1.5" and
            // can only be read back with a String default.
            edit.putString(key, value.toString())
        }
    }
    SharedPreferencesCompat.apply(edit)
}

/**
 * 得到保存数据的方法，根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
 */
fun get(context: Context, file_name: String, key: String, defaultObject: Any): Any? {
    val sp = context.getSharedPreferences(file_name, Context.MODE_PRIVATE)
    // The default decides which getter runs; a default of any other type, such as a Double,
    // returns null without reading the key.
    return when (defaultObject) {
        is String -> {
            sp.getString(key, defaultObject)
        }
        is Int -> {
            // SharedPreferences throws ClassCastException if the key holds a different type, for
            // example a String written earlier under the same key.
            sp.getInt(key, defaultObject)
        }
        is Boolean -> {
            sp.getBoolean(key, defaultObject)
        }
        is Float -> {
            sp.getFloat(key, defaultObject)
        }
        is Long -> {
            sp.getLong(key, defaultObject)
        }
        else -> null
    }
}

/**
 * 移除某个key值已经对于的值
 */
fun remove(context: Context, file_name: String, key: String) {
    val sp = context.getSharedPreferences(file_name, Context.MODE_PRIVATE)
    val edit = sp.edit()
    edit.remove(key)
    SharedPreferencesCompat.apply(edit)
}

/**
 * 清除所有数据
 */
fun clear(context: Context, file_name: String) {
    val sp = context.getSharedPreferences(file_name, Context.MODE_PRIVATE)
    val edit = sp.edit()
    edit.clear()
    SharedPreferencesCompat.apply(edit)
}

/**
 * 查询某个key是否已经存在
 */
fun contains(context: Context, file_name: String, key: String): Boolean {
    val sp = context.getSharedPreferences(file_name, Context.MODE_PRIVATE)
    return sp.contains(key)
}

/**
 * 返回所有的键值对
 */
fun getAll(context: Context, file_name: String): Map<String, *> {
    val sp = context.getSharedPreferences(file_name, Context.MODE_PRIVATE)
    // Values come back with their stored types, so entries written through the toString branch of
    // put appear as Strings.
    return sp.all
}
