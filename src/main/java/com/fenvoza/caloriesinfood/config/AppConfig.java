/*
 * Global switch read by Toaster; its messages appear only while true.
 */
package com.fenvoza.caloriesinfood.config;

public class AppConfig {

    public static boolean DEBUG = true;
}
