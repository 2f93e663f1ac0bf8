/*
 * Robolectric tests of IndexActivity's bottom tabs. Each test points the API host at the local
 * server before building a fresh activity. The tests check that exactly one tab page is visible
 * after each switch, that the back key first clears IndexHomeFragment.isFloatOpen and only then
 * finishes, that a push intent opens its link only while the home tab shows, and that destroying
 * the activity leaves the tab classes' static object fields null.
 */
package com.brivenix.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivenix.shoppingguide.TestApi;
import com.brivenix.shoppingguide.aapush.bean.IntentDataBean;
import com.brivenix.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.brivenix.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.brivenix.shoppingguide.page.index.home.HomePickFragment;
import com.brivenix.shoppingguide.page.index.home.IndexHomeFragment;
import com.brivenix.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dataoke.shoppingguide.app691296.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * Kept so the last test can drive the activity through pause, stop and destroy.
     */
    private ActivityController<IndexActivity> controller;

    private IndexActivity activity;

    @Before
    public void setUp() throws Exception {
        // Must come before setup, so requests made while the activity is created reach the local
        // server.
        TestApi.start();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Counts the direct children of index_content that are VISIBLE; getVisibility checks only the
     * child itself, not its ancestors.
     */
    private int visiblePages() {
        ViewGroup content = activity.findViewById(R.id.index_content);
        int visible = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            visible += content.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    @Test
    public void startsOnHomeAndShowsOneTabAtATime() {
        assertEquals(IndexActivity.TAB_HOME, activity.getCurrentTab());
        // Parallel arrays: clicking tabs[i] must select expected[i]. Ending on home checks the
        // switch back to the first tab.
        int[] tabs = {R.id.index_tab_ddq, R.id.index_tab_category, R.id.index_tab_nine,
                R.id.index_tab_collect, R.id.index_tab_personal, R.id.index_tab_home};
        int[] expected = {IndexActivity.TAB_DDQ, IndexActivity.TAB_CATEGORY, IndexActivity.TAB_NINE,
                IndexActivity.TAB_COLLECT, IndexActivity.TAB_PERSONAL, IndexActivity.TAB_HOME};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(expected[i], activity.getCurrentTab());
            assertEquals(1, visiblePages());
        }
        ViewGroup content = activity.findViewById(R.id.index_content);
        assertEquals(6, content.getChildCount());
    }

    @Test
    public void backKeyGoesToTheShownTab() throws Exception {
        activity.findViewById(R.id.ti).performClick();
        assertTrue(IndexHomeFragment.isFloatOpen);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(IndexHomeFragment.isFloatOpen);
        assertFalse(activity.isFinishing());
        // waitUntil runs the main looper so queued work can hide m9 before the second press, which
        // must finish the activity.
        TestApi.waitUntil(() -> activity.findViewById(R.id.m9).getVisibility() == View.GONE);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushIntentGoesToTheShownTab() {
        Intent push = new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(6, "http://example.org/deal"));
        activity.findViewById(R.id.index_tab_category).performClick();
        activity.onNewIntent(push);
        // getNextStartedActivity pops the queue and returns null when nothing was started, so the
        // category tab left the push unopened.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.index_tab_home).performClick();
        activity.onNewIntent(push);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.org/deal", opened.getDataString());
    }

    @Test
    public void closedActivityLeavesNoViewInTheTabsStaticFields() throws Exception {
        // Opening these tabs fills their fragments' static fields before the activity is
        // destroyed.
        for (int id : new int[] {R.id.index_tab_ddq, R.id.index_tab_category, R.id.index_tab_nine}) {
            activity.findViewById(id).performClick();
        }
        // Waits for the home tab's pager to get its adapter, so its static fields are set too.
        TestApi.waitUntil(() -> IndexHomeFragment.viewPager.getAdapter() != null);
        controller.pause().stop().destroy();
        for (Class<?> tab : new Class<?>[] {IndexHomeFragment.class, HomePickFragment.class, IndexDdqNewFragment.class,
                IndexCategoryPro1Fg.class, IndexNineNewFragment.class}) {
            for (Field field : tab.getDeclaredFields()) {
                // Only static object fields are checked, since primitives cannot be null.
                // setAccessible reaches private ones, and the message names Class.field.
                if (Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    assertNull(tab.getSimpleName() + "." + field.getName(), field.get(null));
                }
            }
        }
    }
}
