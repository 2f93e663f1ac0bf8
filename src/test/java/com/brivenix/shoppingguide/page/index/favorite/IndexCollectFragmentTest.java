/*
 * Robolectric tests of IndexActivity's favourites tab. login() writes the user name straight into
 * the preferences LoginChecker reads, an empty name meaning logged out. open() does that before
 * building IndexActivity and clicking the collect tab, and returns whatever activity the click
 * started. In the local server's data, demo has four favourites, one of them invalid, and ann has
 * three.
 */
package com.brivenix.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivenix.shoppingguide.TestApi;
import com.brivenix.shoppingguide.page.index.aindex.IndexActivity;
import com.brivenix.shoppingguide.page.personal.login.UserLoginActivity;
import com.brivenix.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app691296.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @Before
    public void setUp() throws Exception {
        TestApi.start();
    }

    private Intent open(String user) {
        login(user);
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        return click(R.id.index_tab_collect);
    }

    private static void login(String user) {
        // commit writes synchronously, so the name is stored before the activity or a reload reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences(LoginChecker.PREFS_LOGIN, 0).edit()
                .putString(LoginChecker.KEY_USER_NAME, user).commit();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Returns the next started activity or null, and removes it from the queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        // Checks only the view's own visibility, not its ancestors'.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheUsersFavorites() throws Exception {
        open("demo");
        TestApi.waitUntil(() -> text(R.id.tv_collect_all_num).equals("4") && !shown(R.id.linear_loading));
        assertEquals("1", text(R.id.tv_collect_invalid_num));
        // A logged-in user opens no login page.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginPageOpensOnceAndBackShowsTheFavorites() throws Exception {
        Intent login = open("");
        assertTrue(shown(R.id.linear_not_login));
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // Leaving and reopening the tab starts nothing, so the login page opens only once;
        // btn_to_login opens it again on request.
        click(R.id.index_tab_home);
        assertNull(click(R.id.index_tab_collect));
        assertEquals(login.getComponent(), click(R.id.btn_to_login).getComponent());

        // Paused as if covered by the login page, which is built from the same intent. Its login
        // button must finish it and store the name.
        controller.pause();
        UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        ((EditText) page.findViewById(R.id.edit_login_name)).setText("demo");
        page.findViewById(R.id.btn_login).performClick();
        assertTrue(page.isFinishing() && LoginChecker.isLogin(activity));
        // Resuming must load the favourites for the newly logged-in user.
        controller.resume();
        TestApi.waitUntil(() -> text(R.id.tv_collect_all_num).equals("4") && !shown(R.id.linear_not_login));
    }

    @Test
    public void deleteWithNobodyLoggedInIsRefused() throws Exception {
        open("");
        click(R.id.linear_collect_manage);
        // Delete with nobody logged in ends in the reload layout; logging in and reloading then
        // shows demo's four favourites.
        click(R.id.linear_collect_delete);
        TestApi.waitUntil(() -> shown(R.id.linear_error_reload));
        login("demo");
        click(R.id.btn_error_reload);
        TestApi.waitUntil(() -> text(R.id.tv_collect_all_num).equals("4"));
    }

    @Test
    public void deletesTheCheckedFavorites() throws Exception {
        open("ann");
        TestApi.waitUntil(() -> text(R.id.tv_collect_all_num).equals("3"));
        click(R.id.linear_collect_manage);
        assertEquals(activity.getString(R.string.collect_done), text(R.id.tv_collect_manage));
        assertTrue(shown(R.id.linear_all_base) && shown(R.id.linear_collect_delete));
        // Checking the invalid box selects the one invalid favourite; deleting it leaves two, none
        // invalid.
        click(R.id.checkbox_collect_invalid);
        click(R.id.linear_collect_delete);
        TestApi.waitUntil(() -> text(R.id.tv_collect_all_num).equals("2"));
        assertEquals("0", text(R.id.tv_collect_invalid_num));
    }

    @Test
    public void errorLayoutReloads() throws Exception {
        // Unreachable before opening, so the first load fails and shows the reload layout.
        TestApi.unreachable();
        open("demo");
        TestApi.waitUntil(() -> shown(R.id.linear_error_reload));
        TestApi.start();
        click(R.id.btn_error_reload);
        TestApi.waitUntil(() -> text(R.id.tv_collect_all_num).equals("4") && !shown(R.id.linear_error_reload));
    }
}
