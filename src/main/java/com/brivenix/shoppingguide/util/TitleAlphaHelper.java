/*
 * Fades a title bar's background in over the first 100dp of scroll, from transparent to fully
 * opaque.
 */
package com.brivenix.shoppingguide.util;

import android.app.Activity;
import android.widget.LinearLayout;

import com.brivenix.shoppingguide.util.common.DensityUtil;

/**
 * 标题栏透明度：页面向上滑动 0 到 100dp，标题栏背景从透明变为不透明
 */
public class TitleAlphaHelper {

    public static void updateTitle(Activity activity, int y, int oldY, LinearLayout titleLayout) {
        // At density 2, 100dp is 200px, so y=100 gives 25500/200 = alpha 127, and any y from 200
        // up is capped at 255.
        int alpha = Math.min(255, y * 255 / DensityUtil.dp2px(100));
        // mutate() keeps the new alpha from reaching other views that share this drawable's state.
        titleLayout.getBackground().mutate().setAlpha(alpha);
    }
}
