/*
 * Integer ids for bindable property names, numbered 0 to 14 with 0 reserved for _all; each
 * property is referred to by its constant here rather than by its name string.
 */
package com.jaldavan.community;

public class BR {
    public static final int _all = 0;

    public static final int activity = 1;

    public static final int avatar = 2;

    public static final int blurred = 3;

    public static final int order = 4;

    public static final int orderArrow = 5;

    public static final int remark = 6;

    public static final int sex = 7;

    public static final int status = 8;

    public static final int statusArrow = 9;

    public static final int userBean = 10;

    public static final int userInfoBean = 11;

    public static final int user_nickname = 12;

    public static final int versionName = 13;

    public static final int viewModel = 14;
}
