/*
 * Robolectric tests for IndexActivity's nine tab: its categories and their goods, pull-to-refresh
 * tied to the app bar's offset, push intents that name a category, and failure with reload. open()
 * builds the activity, shows TAB_NINE and keeps child 1 of index_content as the root. count() and
 * visibility() search only under that root. Each test calls TestApi.start() or
 * TestApi.unreachable() before open() or a reload.
 */
package com.brivenix.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivenix.shoppingguide.TestApi;
import com.brivenix.shoppingguide.aapush.bean.IntentDataBean;
import com.brivenix.shoppingguide.page.index.aindex.IndexActivity;
import com.dataoke.shoppingguide.app691296.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    private ActivityController<IndexActivity> controller;
    private View nine;

    private void open() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().showTab(IndexActivity.TAB_NINE);
        // Child 1 of index_content is the nine tab's view, matching fragment 1 of the manager in
        // pullRefreshesOnlyWhileTheAppBarIsExpanded.
        nine = ((ViewGroup) controller.get().findViewById(R.id.index_content)).getChildAt(1);
    }

    /**
     * Counts the views under the nine root whose shown text matches, so a word that appears twice
     * (as in the Gadgets check) returns 2.
     */
    private int count(String text) {
        ArrayList<View> found = new ArrayList<>();
        nine.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }

    private int visibility(int id) {
        return nine.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheNineCategoriesAndEachPagesGoods() throws Exception {
        TestApi.start();
        open();
        TestApi.waitUntil(() -> count("Kitchen sponges") > 0);
        assertEquals(2, count("Gadgets"));//导航与标签栏

        ((ViewGroup) nine.findViewById(R.id.vr)).getChildAt(2).performClick();
        // Clicking child 2 of R.id.vr must switch to that category's goods.
        TestApi.waitUntil(() -> count("Lip balm") > 0);
    }

    @Test
    public void pullRefreshesOnlyWhileTheAppBarIsExpanded() throws Exception {
        TestApi.start();
        open();
        TestApi.waitUntil(() -> count("Kitchen sponges") > 0);
        IndexNineNewFragment tab = (IndexNineNewFragment) controller.get().getSupportFragmentManager().getFragments().get(1);
        SwipeToLoadLayout swipe = tab.getSwipeLayout();
        View goods = ((ViewGroup) nine.findViewById(R.id.a8j)).getChildAt(0);
        // Dragging the first goods item up from 300 to 100 collapses the app bar, giving a
        // negative offset. Refresh stays disabled until the bar is fully expanded again.
        TestApi.drag(goods, 300, 100, MotionEvent.ACTION_CANCEL);
        assertTrue(tab.verticalOffset < 0);
        assertFalse(swipe.isRefreshEnabled());
        TestApi.drag(swipe, 100, 400, MotionEvent.ACTION_UP);//收起时下拉：先展开 AppBar
        // This pull only expands the bar back to 0, so it must not start a refresh.
        assertEquals(0, tab.verticalOffset);
        assertFalse(swipe.isRefreshing());

        // Loads fail from here, so the refresh that a pull now starts is expected to stop and show
        // R.id.ne.
        TestApi.unreachable();
        TestApi.drag(swipe, 100, 400, MotionEvent.ACTION_UP);
        assertTrue(swipe.isRefreshing());
        TestApi.waitUntil(() -> !swipe.isRefreshing());
        assertEquals(View.VISIBLE, visibility(R.id.ne));
    }

    @Test
    public void pushedUrlShowsTheCategoryItNames() throws Exception {
        TestApi.start();
        open();
        push("Snacks");
        TestApi.waitUntil(() -> count("Milk candy") > 0);
        push("4");
        TestApi.waitUntil(() -> count("Phone stand") > 0);
    }

    /**
     * Sends a type 1 push whose URL carries nine=<value>. Both a name ("Snacks") and a number
     * ("4") must select their category.
     */
    private void push(String nine) {
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(1, "http://example.org/?nine=" + nine)));
    }

    @Test
    public void failureShowsErrorAndReloadLoadsAgain() throws Exception {
        TestApi.unreachable();
        open();
        // R.id.ph is shown while the first load runs and is hidden once the error in R.id.ne
        // appears.
        assertEquals(View.VISIBLE, visibility(R.id.ph));
        TestApi.waitUntil(() -> visibility(R.id.ne) == View.VISIBLE);
        assertEquals(View.GONE, visibility(R.id.ph));

        TestApi.start();
        nine.findViewById(R.id.aj).performClick();
        TestApi.waitUntil(() -> count("Kitchen sponges") > 0);
        assertEquals(View.GONE, visibility(R.id.ne));
    }
}
