/*
 * Page statistics only log the page name through LogUtil, with a fixed prefix.
 */
package com.brivenix.shoppingguide.core.stat;

import com.brivenix.shoppingguide.util.common.LogUtil;

/**
 * 统计：记录统计页面
 */
public class StatUtil {

    public static void record(String page) {
        LogUtil.info("StatUtil-record-->" + page);
    }
}
