/*
 * Converts dp to pixels with the system display density, adding 0.5 so positive values round to
 * the nearest pixel.
 */
package com.brivenix.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * 尺寸转换
 */
public class DensityUtil {

    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
