/*
 * Robolectric tests for IndexActivity's personal tab: user name and saving, the logged-out entry,
 * links and sharing, and the update check. open() writes the user name to LoginChecker's
 * preferences before building the activity, then clicks the personal tab. click() returns the
 * intent that a click started, or null if none.
 */
package com.brivenix.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivenix.shoppingguide.TestApi;
import com.brivenix.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.brivenix.shoppingguide.page.index.aindex.IndexActivity;
import com.brivenix.shoppingguide.page.personal.login.UserLoginActivity;
import com.brivenix.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app691296.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {

    private IndexActivity activity;

    private void open(String user) throws Exception {
        TestApi.start();
        // Stored before the activity is built, so the tab can read the name when it first shows.
        // An empty name means logged out.
        RuntimeEnvironment.getApplication().getSharedPreferences(LoginChecker.PREFS_LOGIN, 0).edit()
                .putString(LoginChecker.KEY_USER_NAME, user).commit();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        click(R.id.index_tab_personal);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started activity from the shadow, so each click is checked against only the
     * intent it launched.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheUsersNameAndSaving() throws Exception {
        open("demo");
        // The saving loads after the tab opens, so the test waits for "¥128.50". The name is shown
        // as stored.
        TestApi.waitUntil(() -> text(R.id.a36).equals("¥128.50"));
        assertEquals("demo", text(R.id.a37));
    }

    @Test
    public void loggedOutTextOpensLogin() throws Exception {
        open("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.a35).getVisibility());
        assertEquals(UserLoginActivity.class.getName(), click(R.id.a35).getComponent().getClassName());
    }

    @Test
    public void entriesOpenTheirPagesAndShare() throws Exception {
        open("demo");
        // R.id.te and R.id.qe open their string URLs, R.id.q9 opens BrowseGoodsActivity, and
        // R.id.qd shares text that ends with share_url. R.id.q8 switches to the collect tab.
        assertEquals(activity.getString(R.string.url_orders), click(R.id.te).getDataString());
        assertEquals(activity.getString(R.string.url_suggestion), click(R.id.qe).getDataString());
        assertEquals(BrowseGoodsActivity.class.getName(), click(R.id.q9).getComponent().getClassName());
        assertTrue(click(R.id.qd).getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getString(R.string.share_url)));
        click(R.id.q8);
        assertEquals(IndexActivity.TAB_COLLECT, activity.getCurrentTab());
    }

    @Test
    public void updateOpensNewerElseSaysLatest() throws Exception {
        open("demo");
        assertEquals("1.0.0", text(R.id.a3a));
        click(R.id.qi);
        // Clicking R.id.qi shows R.id.nb with the notes "Faster favorites" and starts a download
        // ending in "1.1.0.apk".
        TestApi.waitUntil(() -> activity.findViewById(R.id.nb).getVisibility() == View.VISIBLE);
        assertEquals("Faster favorites", text(R.id.a39));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("1.1.0.apk"));

        // With versionCode raised to 2, the check through R.id.qh must report update_latest in
        // R.id.a3b.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        click(R.id.qh);
        TestApi.waitUntil(() -> text(R.id.a3b).equals(activity.getString(R.string.update_latest)));
    }
}
