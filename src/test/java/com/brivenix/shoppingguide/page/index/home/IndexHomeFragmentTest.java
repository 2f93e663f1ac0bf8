package com.brivenix.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.brivenix.shoppingguide.TestApi;
import com.brivenix.shoppingguide.aapush.bean.IntentDataBean;
import com.brivenix.shoppingguide.page.index.aindex.IndexActivity;
import com.brivenix.shoppingguide.page.index.home.presenter.PickPresenter;
import com.brivenix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dataoke.shoppingguide.app691296.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    ActivityController<IndexActivity> app;

    View v(int id) {
        return app.get().findViewById(id);
    }

    CustomTabLayout start() throws Exception {
        app = Robolectric.buildActivity(IndexActivity.class).setup();
        CustomTabLayout strip = (CustomTabLayout) v(R.id.c4);
        TestApi.waitUntil(() -> strip.getTabCount() == 4);
        return strip;
    }

    int page() {
        return IndexHomeFragment.viewPager.getCurrentItem();
    }

    @Test
    public void stripFromStandInPagesByTitleAndGrid() throws Exception {
        TestApi.start();
        CustomTabLayout strip = start();
        assertEquals("Men", strip.getTab(2).getText());
        strip.getTab(2).performClick();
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

    boolean back() {
        return IndexHomeFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null);
    }

    @Test
    public void floatClosesByDeployMaskFloatAndBack() throws Exception {
        TestApi.start();
        start();
        for (int closer : new int[]{R.id.ti, R.id.a86, R.id.m9, 0}) {
            v(R.id.ti).performClick();
            assertTrue(IndexHomeFragment.isFloatOpen);
            assertTrue(closer == 0 ? back() : v(closer).performClick());
            TestApi.waitUntil(() -> v(R.id.m9).getVisibility() == View.GONE);
        }
        assertFalse(back());
    }

    @Test
    public void push13PagesToPickAndHandsItOn() throws Exception {
        TestApi.start();
        start();
        IndexHomeFragment.viewPager.a(2, false);
        app.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(13, "http://example.org/p")));
        assertEquals(0, page());
        assertEquals("http://example.org/p", PickPresenter.jumpUrl);
    }

    @Test
    public void failedTabsShowReloadThatLoadsAgain() throws Exception {
        TestApi.unreachable();
        app = Robolectric.buildActivity(IndexActivity.class).setup();
        View error = v(R.id.ne);
        TestApi.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        TestApi.start();
        v(R.id.aj).performClick();
        TestApi.waitUntil(() -> ((CustomTabLayout) v(R.id.c4)).getTabCount() == 4);
        assertEquals(View.GONE, error.getVisibility());
    }
}
