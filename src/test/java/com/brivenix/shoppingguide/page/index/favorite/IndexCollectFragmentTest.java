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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    private IndexActivity activity;

    private void open(String user, boolean reachable) throws Exception {
        TestApi.start();
        if (!reachable) {
            TestApi.unreachable();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences(LoginChecker.PREFS_LOGIN, 0).edit()
                .putString(LoginChecker.KEY_USER_NAME, user).commit();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.index_tab_collect).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheUsersFavorites() throws Exception {
        open("demo", true);
        TestApi.waitUntil(() -> text(R.id.tv_collect_all_num).equals("4") && !shown(R.id.linear_loading));
        assertEquals("1", text(R.id.tv_collect_invalid_num));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void opensTheLoginPageOnceAndItNeedsAName() throws Exception {
        open("", true);
        assertTrue(shown(R.id.linear_not_login));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        activity.findViewById(R.id.index_tab_home).performClick();
        activity.findViewById(R.id.index_tab_collect).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.btn_to_login).performClick();
        assertEquals(login.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());

        UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        page.findViewById(R.id.btn_login).performClick();
        assertEquals(page.getString(R.string.login_name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing() && !LoginChecker.isLogin(activity));
        ((EditText) page.findViewById(R.id.edit_login_name)).setText("newcomer");
        page.findViewById(R.id.btn_login).performClick();
        assertTrue(page.isFinishing() && LoginChecker.isLogin(activity));
    }

    @Test
    public void managesAndDeletesTheCheckedFavorites() throws Exception {
        open("ann", true);
        TestApi.waitUntil(() -> text(R.id.tv_collect_all_num).equals("3"));
        activity.findViewById(R.id.linear_collect_manage).performClick();
        assertEquals(activity.getString(R.string.collect_done), text(R.id.tv_collect_manage));
        assertTrue(shown(R.id.linear_all_base) && shown(R.id.linear_collect_delete));
        activity.findViewById(R.id.checkbox_collect_invalid).performClick();
        activity.findViewById(R.id.linear_collect_delete).performClick();
        TestApi.waitUntil(() -> text(R.id.tv_collect_all_num).equals("2"));
        assertEquals("0", text(R.id.tv_collect_invalid_num));
    }

    @Test
    public void failedLoadShowsTheErrorLayoutWhoseButtonReloads() throws Exception {
        open("demo", false);
        TestApi.waitUntil(() -> shown(R.id.linear_error_reload));
        TestApi.start();
        activity.findViewById(R.id.btn_error_reload).performClick();
        TestApi.waitUntil(() -> text(R.id.tv_collect_all_num).equals("4") && !shown(R.id.linear_error_reload));
    }
}
