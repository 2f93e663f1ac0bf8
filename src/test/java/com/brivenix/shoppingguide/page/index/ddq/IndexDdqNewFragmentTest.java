/*
 * Robolectric tests of IndexActivity's ddq tab. They cover its round indicator, the per-round
 * goods pages in its pager, error and reload layouts at tab and page level, and how a pull
 * interacts with the collapsed app bar. Helpers find a round's page by its round_show text and
 * report goods counts, where -1 means the page or its adapter does not exist yet.
 */
package com.brivenix.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivenix.shoppingguide.TestApi;
import com.brivenix.shoppingguide.page.index.aindex.IndexActivity;
import com.brivenix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dataoke.shoppingguide.app691296.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    private IndexDdqNewFragment tab;

    @Before
    public void setUp() throws Exception {
        TestApi.start();
    }

    private void open() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.index_tab_ddq).performClick();
        // Takes fragment 1 of the activity's fragment manager as the ddq tab, once that tab has
        // been opened.
        tab = (IndexDdqNewFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    private IndexDdqNewListFragment page(String round) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Every child fragment is cast, so a child of another type would throw
            // ClassCastException.
            IndexDdqNewListFragment page = (IndexDdqNewListFragment) f;
            if (page.getRoundBean().getRound_show().equals(round)) {
                return page;
            }
        }
        return null;
    }

    private int goods(String round) {
        // -1 separates a missing page or adapter from a loaded but empty round, which counts 0.
        RecyclerView.Adapter adapter = page(round) == null ? null : page(round).getRecyclerView().getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private TextView item(int i) {
        // Null when the indicator has fewer than i+1 children, which the waitUntil conditions rely
        // on.
        return (TextView) tab.getRecyclerIndicator().getChildAt(i);
    }

    @Test
    public void showsRoundsAndARoundsGoods() throws Exception {
        open();
        // Checked before any looper idling, while the first load is still pending.
        assertTrue(tab.getLoadingLayout().isShown());
        TestApi.waitUntil(() -> goods("10:00") == 3 && item(2) != null && !tab.getLoadingLayout().isShown());
        assertEquals("10:00 15:00 20:00", item(0).getText() + " " + item(1).getText() + " " + item(2).getText());
        assertEquals("Bluetooth earbuds", ((GoodsListAdapter) page("10:00").getRecyclerView().getAdapter()).getData().get(0).getTitle());
    }

    @Test
    public void indicatorAndPagerFollowEachOther() throws Exception {
        open();
        TestApi.waitUntil(() -> item(2) != null);
        item(2).performClick();
        assertEquals(2, tab.getViewPager().getCurrentItem());
        // Round 20:00 loads no goods, so its page must show the empty layout.
        TestApi.waitUntil(() -> goods("20:00") == 0 && page("20:00").getEmptyLayout().isShown());
        tab.getViewPager().setCurrentItem(1);
        // Selecting page 1 must give indicator 1 the bm colour and take it away from indicator 2.
        int accent = item(1).getResources().getColor(R.color.bm);
        TestApi.waitUntil(() -> goods("15:00") == 1 && item(1).getCurrentTextColor() == accent
                && item(2).getCurrentTextColor() != accent);
    }

    @Test
    public void errorsShowReload() throws Exception {
        // Unreachable from the start, so the tab-level reload layout appears. Later, switching
        // rounds while unreachable makes the 15:00 page fail on its own.
        TestApi.unreachable();
        open();
        TestApi.waitUntil(() -> tab.getErrorReloadLayout().isShown());
        TestApi.start();
        tab.getErrorReloadButton().performClick();
        TestApi.waitUntil(() -> goods("10:00") == 3);
        TestApi.unreachable();
        tab.getViewPager().setCurrentItem(1);
        TestApi.waitUntil(() -> page("15:00").getErrorReloadLayout().isShown());
        TestApi.start();
        page("15:00").getErrorReloadButton().performClick();
        TestApi.waitUntil(() -> goods("15:00") == 1 && !page("15:00").getErrorReloadLayout().isShown());
    }

    @Test
    public void pullOnCollapsedBarExpandsIt() throws Exception {
        open();
        TestApi.waitUntil(() -> goods("10:00") == 3);
        // Collapses the shared static app bar at once, without animation.
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        SwipeToLoadLayout swipe = page("10:00").getSwipeLayout();
        TestApi.drag(swipe, 10, 200, MotionEvent.ACTION_UP);
        // idleFor advances the looper clock 500ms, so the bar's expansion can settle before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The first pull must only expand the bar back to offset 0, without refreshing; the
        // second, longer pull then refreshes.
        assertEquals(0, IndexDdqNewFragment.appBarOffset);
        assertFalse(swipe.isRefreshing());
        TestApi.drag(swipe, 10, 300, MotionEvent.ACTION_UP);
        assertTrue(swipe.isRefreshing());
        TestApi.waitUntil(() -> !swipe.isRefreshing());
    }

    @Test
    public void pullThatTurnsBackUpLeavesTheBarCollapsed() throws Exception {
        open();
        TestApi.waitUntil(() -> goods("10:00") == 3);
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        SwipeToLoadLayout swipe = page("10:00").getSwipeLayout();
        // Pulls down 10px, then pushes back up 50px and releases; the bar must stay collapsed,
        // with its offset below 0.
        swipe.dispatchTouchEvent(MotionEvent.obtain(7, 7, MotionEvent.ACTION_DOWN, 50, 100, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(7, 17, MotionEvent.ACTION_MOVE, 50, 110, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(7, 27, MotionEvent.ACTION_MOVE, 50, 60, 0));//往回上推
        swipe.dispatchTouchEvent(MotionEvent.obtain(7, 37, MotionEvent.ACTION_UP, 50, 60, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(IndexDdqNewFragment.appBarOffset < 0);
    }
}
