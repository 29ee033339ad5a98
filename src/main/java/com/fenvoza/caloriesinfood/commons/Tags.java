/*
 * Tag strings that CIFApplication.onCreate passes when it creates events.
 */
package com.fenvoza.caloriesinfood.commons;

public class Tags {
    public static  String TAG_BTN_CLICK = "btn_click";
    public static  String TAG_CAT_CLICK = "cat_click";
    public static  String TAG_SEARCH = "search";

    public static  String TAG_CALCULATE = "calculate";
}
