/*
 * Robolectric tests that drive the home fragment inside IndexActivity: its tab strip, the floating
 * category panel, push intents, reload after a failed start, and the goods lists of the pick and
 * category pages. Before each test, start() calls TestApi.start(), builds the activity and waits
 * for four tabs. The helpers read IndexHomeFragment's static viewPager and isFloatOpen, and reach
 * each page's fragment and views through the pager's adapter. v(page, id) only works once that
 * page's fragment has made its view.
 */
package com.brivenix.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivenix.shoppingguide.TestApi;
import com.brivenix.shoppingguide.aapush.bean.IntentDataBean;
import com.brivenix.shoppingguide.model.NormGoodsBean;
import com.brivenix.shoppingguide.page.index.aindex.IndexActivity;
import com.brivenix.shoppingguide.page.index.home.presenter.PickPresenter;
import com.brivenix.shoppingguide.page.search.SearchActivity;
import com.brivenix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.brivenix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dataoke.shoppingguide.app691296.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    /**
     * Reassigned in reloadAfterAFailedStartBringsTheSearchWordBack, so v(id) and strip() then read
     * the newer activity.
     */
    ActivityController<IndexActivity> controller;

    @Before
    public void start() throws Exception {
        TestApi.start();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // Four tabs means the home data has arrived, so every test can use the strip and the pager
        // at once.
        TestApi.waitUntil(() -> strip().getTabCount() == 4);
    }

    View v(int id) {
        return controller.get().findViewById(id);
    }

    CustomTabLayout strip() {
        return (CustomTabLayout) v(R.id.c4);
    }

    int page() {
        return IndexHomeFragment.viewPager.getCurrentItem();
    }

    /**
     * Asks the pager's adapter for the fragment of a position, so its view and list can be
     * inspected.
     */
    Fragment page(int position) {
        return ((FragmentPagerAdapter) IndexHomeFragment.viewPager.getAdapter()).getItem(position);
    }

    View v(int page, int id) {
        return page(page).getView().findViewById(id);
    }

    /**
     * The goods list is the RecyclerView R.id.ys inside the given page, and its adapter is cast to
     * GoodsListAdapter.
     */
    GoodsListAdapter goods(int page) {
        return (GoodsListAdapter) ((RecyclerView) v(page, R.id.ys)).getAdapter();
    }

    /**
     * Joins the goods ids with spaces, for example "101 103 105", so both order and content can be
     * compared in one string.
     */
    String ids(int page) {
        return goods(page).getData().stream().map(NormGoodsBean::getId).collect(Collectors.joining(" "));
    }

    /**
     * Sends the back key with a null event; true means the fragment used the key.
     */
    boolean back() {
        return IndexHomeFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null);
    }

    @Test
    public void stripFromStandInPagesByTitleAndGrid() {
        // The path runs through tab 2 ("Men") to page 2, then R.id.t2 to page 0, then R.id.ti to
        // open the float, whose grid item 3 ("Food") selects page 3 and closes the float.
        assertEquals("Men", strip().getTab(2).getText());
        strip().getTab(2).performClick();
        assertEquals(2, page());
        v(R.id.t2).performClick();
        assertEquals(0, page());
        v(R.id.ti).performClick();
        GridView grid = (GridView) v(R.id.el);
        assertEquals("Food", grid.getAdapter().getItem(3));
        grid.performItemClick(null, 3, 3);
        assertEquals(3, page());
        assertFalse(IndexHomeFragment.isFloatOpen);
    }

    @Test
    public void floatClosesByDeployMaskFloatAndBack() throws Exception {
        // Zero stands for the back key. Each round reopens the float with R.id.ti, so R.id.ti is
        // also checked as the one that closes it.
        for (int closer : new int[]{R.id.ti, R.id.a86, R.id.m9, 0}) {
            v(R.id.ti).performClick();
            assertTrue(IndexHomeFragment.isFloatOpen);
            assertTrue(closer == 0 ? back() : v(closer).performClick());
            // Waits for R.id.m9 to be GONE, so the next round starts with the float closed.
            TestApi.waitUntil(() -> v(R.id.m9).getVisibility() == View.GONE);
        }
        // With the float closed, the back key is not used.
        assertFalse(back());
    }

    @Test
    public void push13PagesToPickWhichOpensItOnce() {
        // A push of type 13 taken while on page 2 must return to page 0 and open its URL one time
        // only; jumpUrl is left as "" afterwards.
        IndexHomeFragment.viewPager.setCurrentItem(2, false);
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(13, "http://example.org/p")));
        assertEquals(0, page());
        assertEquals("http://example.org/p", shadowOf(controller.get()).getNextStartedActivity().getDataString());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals("", PickPresenter.jumpUrl);
    }

    @Test
    public void reloadAfterAFailedStartBringsTheSearchWordBack() throws Exception {
        // With TestApi.unreachable() in force, the first fragment's error view is expected to
        // appear. TestApi.start() runs before R.id.aj is clicked, so the reload can succeed.
        TestApi.unreachable();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        View error = ((IndexHomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0)).getLinearErrorReload();
        TestApi.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        TestApi.start();
        error.findViewById(R.id.aj).performClick();
        // The reload is complete once the error is hidden and R.id.a5h has text. Clicking R.id.t_
        // then passes that word to SearchActivity.
        TestApi.waitUntil(() -> error.getVisibility() == View.GONE && ((TextView) v(R.id.a5h)).getText().length() > 0);
        assertEquals(4, strip().getTabCount());
        v(R.id.t_).performClick();
        assertEquals("Green tea", shadowOf(controller.get()).getNextStartedActivity().getStringExtra(SearchActivity.EXTRA_WORD));
    }

    @Test
    public void pageShownAgainStaysWhereItWasScrolled() throws Exception {
        // Scrolls page 1 by 150 px, leaves for page 2 and comes back. It waits until no layout is
        // pending, then expects the same offset.
        IndexHomeFragment.viewPager.setCurrentItem(1, false);
        TestApi.waitUntil(() -> goods(1).getItemCount() == 6);
        RecyclerView list = (RecyclerView) v(1, R.id.ys);
        list.scrollBy(0, 150);
        int offset = list.computeVerticalScrollOffset();
        IndexHomeFragment.viewPager.setCurrentItem(2, false);
        IndexHomeFragment.viewPager.setCurrentItem(1, false);
        TestApi.waitUntil(() -> !list.isLayoutRequested());
        assertEquals(offset, list.computeVerticalScrollOffset());
    }

    @Test
    public void pickShowsModulesGoodsAndSavingAndRefreshes() throws Exception {
        TestApi.waitUntil(() -> goods(0) != null);
        // Five goods but seven items, so the adapter holds two items that are not goods.
        assertEquals("101 103 105 108 110", ids(0));
        assertEquals(7, goods(0).getItemCount());
        ((RecyclerView) v(0, R.id.ys)).scrollToPosition(6);
        // Scrolling to the last item gives R.id.vz a height before the saving text in R.id.a0z is
        // read.
        TestApi.waitUntil(() -> v(R.id.vz).getHeight() > 0);
        assertEquals("Saved ¥390432", ((TextView) v(R.id.a0z)).getText().toString());
        View old = page(0).getView();
        ((HomePickFragment) page(0)).onRefresh();
        // onRefresh hides R.id.vz at once; the page then counts as reloaded when page 0 has a
        // different, non-null view with a goods adapter.
        assertEquals(View.GONE, v(R.id.vz).getVisibility());
        TestApi.waitUntil(() -> page(0).getView() != old && page(0).getView() != null && goods(0) != null);
    }

    @Test
    public void categoryLoadsItsGoodsPagesReordersAndRefreshes() throws Exception {
        IndexHomeFragment.viewPager.setCurrentItem(1, false);
        TestApi.waitUntil(() -> goods(1).getItemCount() == 6);
        ((RecyclerView) v(1, R.id.ys)).scrollToPosition(5);
        TestApi.waitUntil(() -> goods(1).getItemCount() == 7);
        assertEquals("101 102 103 104 112 113 114", ids(1));
        ((ViewGroup) v(1, R.id.us)).getChildAt(2).performClick();
        // Clicking child 2 of R.id.us reorders the list; only the first six ids are checked.
        TestApi.waitUntil(() -> ids(1).startsWith("104 101 114 103 113 112"));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) v(1, R.id.yp);
        // setRefreshing(true) followed by onRefresh must end with the swipe layout no longer
        // refreshing.
        swipe.setRefreshing(true);
        ((HomeCategoryFragment) page(1)).onRefresh();
        TestApi.waitUntil(() -> !swipe.isRefreshing());
    }

    @Test
    public void categoryFailureShowsReloadThatLoadsAgain() throws Exception {
        // The failure in R.id.ne must give way to six goods once R.id.aj is clicked after
        // TestApi.start().
        TestApi.unreachable();
        IndexHomeFragment.viewPager.setCurrentItem(1, false);
        View error = v(1, R.id.ne);
        TestApi.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        TestApi.start();
        error.findViewById(R.id.aj).performClick();
        TestApi.waitUntil(() -> goods(1).getItemCount() == 6);
        assertEquals(View.GONE, error.getVisibility());
    }
}
