/*
 * Six named int constants, numbered 0 to 5, with _all at 0.
 */
package com.jalderio.mbase;

public class BR {
    public static final int _all = 0;
    public static final int detail = 1;
    public static final int item = 2;
    public static final int item_vm = 3;
    public static final int set = 4;
    public static final int tabhome = 5;
}
