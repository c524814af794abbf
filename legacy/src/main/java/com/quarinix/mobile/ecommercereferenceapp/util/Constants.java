/*
 * Gathers shared string constants in one holder that cannot be instantiated; COOKIE and SET_COOKIE
 * equal the standard HTTP cookie header names.
 */
package com.quarinix.mobile.ecommercereferenceapp.util;

public final class Constants {

    public static final String HEADERS = "Headers";
    public static final String COOKIE_PREFIX = "C_";
    public static final String COOKIE = "Cookie";
    public static final String SET_COOKIE = "Set-Cookie";
    public static final String CART_COUNT = "CartCount";
    public static final String ORDER_HISTORY_LIST_DATA = "OrderHistoryListData";

    private Constants() {
    }
}
