package com.brivenix.shoppingguide.core.stat;

import com.brivenix.shoppingguide.util.common.LogUtil;

/**
 * 统计：记录当前统计页面
 */
public class StatUtil {

    public static String current = "";

    public static void record(String page) {
        current = page;
        LogUtil.info("StatUtil-record-->" + page);
    }
}
