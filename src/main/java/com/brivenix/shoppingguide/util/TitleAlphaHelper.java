package com.brivenix.shoppingguide.util;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * 标题栏透明度
 */
public class TitleAlphaHelper {

    public static void updateTitle(Activity activity, int y, int oldY, LinearLayout titleLayout) {
    }
}
