/*
 * Treats null, empty and whitespace-only text as empty, using trim.
 */
package com.brivenix.shoppingguide.page.index.category.util;

public class StringUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }
}
