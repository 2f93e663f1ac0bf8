/*
 * Robolectric tests of IndexActivity's category tab. open() builds the activity against the local
 * server, clicks the category tab, and finds the VerticalTabLayout yy and the pager a7r inside
 * child 1 of index_content. With wait, it first lets the home hot-search list load and then waits
 * for the categories. Without wait, the API host is made unreachable before the click, so the
 * category load fails. page() and searched() turn the pager's items and the started search intent
 * into strings the tests compare.
 */
package com.brivenix.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivenix.shoppingguide.TestApi;
import com.brivenix.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.brivenix.shoppingguide.page.index.aindex.IndexActivity;
import com.brivenix.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.brivenix.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.brivenix.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.brivenix.shoppingguide.page.search.SearchActivity;
import com.dataoke.shoppingguide.app691296.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {

    private IndexActivity activity;
    private View root;
    private VerticalTabLayout tabs;
    private XVerticalViewPager pager;

    private void open(boolean wait) throws Exception {
        TestApi.start();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        if (wait) {
            // Lets home's hot-search request finish before the tab switch; the first test expects
            // its word Green tea in a5h.
            TestApi.waitUntil(() -> !IndexHomePresenter.hotSearchList.isEmpty());
        } else {
            TestApi.unreachable();
        }
        activity.findViewById(R.id.index_tab_category).performClick();
        root = ((ViewGroup) activity.findViewById(R.id.index_content)).getChildAt(1);
        tabs = root.findViewById(R.id.yy);
        pager = root.findViewById(R.id.a7r);
        if (wait) {
            loaded();
        }
    }

    private void loaded() throws Exception {
        // Loaded once the first child of tabs holds three entries; the first test reads Food from
        // entry 2.
        TestApi.waitUntil(() -> ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 3);
    }

    /**
     * Joins each child's CategoryLevel2 tag as "type title;", e.g. page(0) gives 4 Women;2 Women;1
     * Dresses;1 Coats;1 Shoes;.
     */
    private String page(int i) {
        ViewGroup page = (ViewGroup) pager.getChildAt(i);
        String out = "";
        for (int j = 0; j < page.getChildCount(); j++) {
            CategoryLevel2 item = (CategoryLevel2) page.getChildAt(j).getTag();
            out += item.getItem_type() + " " + item.getTitle() + ";";
        }
        return out;
    }

    private String searched() {
        // Pops the next started activity, so each call consumes one; with none started it throws.
        return shadowOf(activity).getNextStartedActivity().getStringExtra(SearchActivity.EXTRA_WORD);
    }

    @Test
    public void showsCategoriesAsTabsAndPages() throws Exception {
        open(true);
        assertEquals("Food", ((TextView) tabs.getTabAt(2).getChildAt(0)).getText().toString());
        assertEquals("4 Women;2 Women;1 Dresses;1 Coats;1 Shoes;", page(0));
        assertEquals("4 Men;1 Shirts;1 Trousers;", page(1));
        ((ViewGroup) pager.getChildAt(0)).getChildAt(2).performClick();
        // Child 2 of page 0 is the 1 Dresses item, and the word it sends is lowercase dresses.
        assertEquals("dresses", searched());
        assertEquals("Green tea", ((TextView) root.findViewById(R.id.a5h)).getText().toString());
        root.findViewById(R.id.t_).performClick();
        assertEquals("Green tea", searched());
    }

    @Test
    public void tabsAndPagesFollowEachOther() throws Exception {
        open(true);
        float x = pager.getWidth() / 2f, h = pager.getHeight();
        // Swipes up: down at 90% of the height, moves from 80% to 10% over 80ms, then release at
        // 10%. One page forward must also check tab 1.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, h * .9f, 0));
        for (int i = 8; i > 0; i--) {
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 90 - 10 * i, MotionEvent.ACTION_MOVE, x, h * i / 10, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 90, MotionEvent.ACTION_UP, x, h * .1f, 0));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getTabAt(1).isChecked());
        tabs.getTabAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void pullLoadsTheCategoriesAgain() throws Exception {
        open(true);
        SwipeToLoadLayout swipe = root.findViewById(R.id.yp);
        // Made unreachable before the pull so the reload fails. The 290px drag starts refreshing,
        // which must end with ne shown.
        TestApi.unreachable();
        TestApi.drag(swipe, 10, 300, MotionEvent.ACTION_UP);
        assertTrue(swipe.isRefreshing());
        TestApi.waitUntil(() -> root.findViewById(R.id.ne).getVisibility() == View.VISIBLE && !swipe.isRefreshing());
    }

    @Test
    public void failedLoadShowsErrorAndReloads() throws Exception {
        open(false);
        View error = root.findViewById(R.id.ne);
        TestApi.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        // Points the host back at the still-running server before reloading through aj.
        TestApi.start();
        root.findViewById(R.id.aj).performClick();
        loaded();
    }
}
