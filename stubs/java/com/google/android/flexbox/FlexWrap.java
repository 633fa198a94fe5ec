// Stand-in for com.google.android:flexbox (the support-library build), which no registry serves.
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
