package com.brivenix.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;

import com.brivenix.shoppingguide.page.index.category2.widget.verticaltablayout.VerticalTabItemView;

/**
 * 竖向 Tab 的一项
 */
public class TabView extends VerticalTabItemView {

    private boolean checked;

    public TabView(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
