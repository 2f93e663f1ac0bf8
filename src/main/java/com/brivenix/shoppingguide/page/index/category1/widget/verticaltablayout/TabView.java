/*
 * One entry of the vertical category tabs: a centered 14 sp title that fills the item. The checked
 * state is kept in a field and shown as color bm on white when checked, or color aj on a
 * transparent background otherwise.
 */
package com.brivenix.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.brivenix.shoppingguide.page.index.category2.widget.verticaltablayout.VerticalTabItemView;
import com.dataoke.shoppingguide.app691296.R;

/**
 * 竖向 Tab 的一项：标题，选中时白底强调色
 */
public class TabView extends VerticalTabItemView {

    private final TextView title;
    private boolean checked;

    public TabView(Context context) {
        super(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(14);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Runs after title exists, because setChecked colors it; every new tab starts unchecked.
        setChecked(false);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void setChecked(boolean checked) {
        // The flag is stored first, so isChecked and toggle see the new state.
        this.checked = checked;
        title.setTextColor(getResources().getColor(checked ? R.color.bm : R.color.aj));
        setBackgroundColor(checked ? Color.WHITE : Color.TRANSPARENT);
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
