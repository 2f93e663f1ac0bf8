/*
 * Builds one vertical page for each first-level category, stacking a row for each CategoryLevel2
 * item. Promotion items (type 2) get a 90 dp placeholder image, headers (type 4) a bold 56 dp
 * title, and all other items an iconed 56 dp text row. Each row carries its item as the view tag,
 * and the adapter itself handles clicks by opening SearchActivity with the item's jump value.
 * Pages are built fresh in instantiateItem and removed in destroyItem.
 */
package com.brivenix.shoppingguide.page.index.category1.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.internal.widget.PagerAdapter;
import com.brivenix.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.brivenix.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.brivenix.shoppingguide.page.search.SearchActivity;
import com.brivenix.shoppingguide.util.common.DensityUtil;
import com.dataoke.shoppingguide.app691296.R;

import java.util.List;

/**
 * 二级分类页面适配器：每个一级分类一页，依次列出标题(4)、推广图(2)、子分类(1)
 */
public class CategoryLevel2PagerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * setData replaces the list wholesale. getCount and page building read it, so it must not be
     * null once the pager asks for pages.
     */
    private List<CategoryLevel2Base> items;

    public CategoryLevel2PagerAdapter(FragmentManager manager, List<CategoryLevel2Base> items) {
        this.items = items;
    }

    public void setData(List<CategoryLevel2Base> items) {
        this.items = items;
        // Tells the pager that the page count or content changed, so it rebuilds the pages.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundResource(R.color.white);
        for (CategoryLevel2 item : items.get(position).getCategoryLevel2()) {
            View view;
            // Row height in dp, converted to pixels when the row is added; it is 56 unless the
            // item is a banner.
            int height = 56;
            if (item.getItem_type() == 2) {/*主题推广图*/
                ImageView banner = new ImageView(context);
                banner.setImageResource(R.drawable.ic_placeholder);
                banner.setBackgroundResource(R.color.ev);
                banner.setContentDescription(item.getTitle());
                view = banner;
                height = 90;
            } else {
                TextView text = new TextView(context);
                text.setText(item.getTitle());
                text.setGravity(Gravity.CENTER_VERTICAL);
                text.setPadding(DensityUtil.dp2px(12), 0, 0, 0);
                // Any type other than 2 or 4, not only 1, gets the sub-category style.
                if (item.getItem_type() == 4) {/*分类标题*/
                    text.setTypeface(Typeface.DEFAULT_BOLD);
                } else {/*子分类*/
                    text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_placeholder, 0, 0, 0);
                    text.setCompoundDrawablePadding(DensityUtil.dp2px(8));
                }
                view = text;
            }
            // The tag is how onClick finds the item, since one listener serves every row.
            view.setTag(item);
            view.setOnClickListener(this);
            page.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(height));
        }
        container.addView(page);
        // The page itself is the key object, which isViewFromObject compares by identity.
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 点击跳转：以跳转值打开搜索页
     */
    @Override
    public void onClick(View view) {
        // Works only for views tagged in instantiateItem.
        CategoryLevel2 item = (CategoryLevel2) view.getTag();
        Intent intent = new Intent(view.getContext(), SearchActivity.class);
        intent.putExtra(SearchActivity.EXTRA_WORD, item.getJump_value());
        view.getContext().startActivity(intent);
    }
}
