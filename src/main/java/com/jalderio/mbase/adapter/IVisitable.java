package com.jalderio.mbase.adapter;

import android.support.annotation.NonNull;

/**
 * 列表数据项接口，通过 ITypeFactory 返回对应的 ViewHolder 类型
 */
public interface IVisitable {

    /**
     * The result becomes the RecyclerView view type, and 0x101 is taken by the footer.
     */
    int type(@NonNull ITypeFactory typeFactory);
}
