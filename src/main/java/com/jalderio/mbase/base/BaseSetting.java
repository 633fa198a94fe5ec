/*
 * Static defaults shared in this package; only heightDp is public, the rest are package-private.
 */
package com.jalderio.mbase.base;

public class BaseSetting {

    /** 默认宽度 */
    static float widthDp = 375;
    /** 默认高度 */
    public static float heightDp = 480;


    static float normalValue = 0;

    /** 默认启用懒加载 */
    static boolean isLazyLoad = true;
}
