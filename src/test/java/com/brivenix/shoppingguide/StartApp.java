/*
 * Runs the app once for a visual check. start() sets the API host system property before any
 * activity exists, optionally signs in through UserLoginActivity, then opens IndexActivity on the
 * chosen tab. It alternates running the main looper and sleeping, sampling the visible texts
 * through texts() and polling loading() each round, until the screen stops changing. Finally it
 * forces a measure and layout pass, draws the decor view into a bitmap and writes it as a PNG.
 */
package com.brivenix.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivenix.shoppingguide.page.index.aindex.IndexActivity;
import com.brivenix.shoppingguide.page.personal.login.UserLoginActivity;
import com.dataoke.shoppingguide.app691296.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.ApiStandInServer;

/**
 * The start command (see README): starts the API stand-in, runs IndexActivity under Robolectric
 * pointed at it, waits until the shown tab has loaded, writes the screen as a PNG and prints its texts.
 * An example, not a test: it asserts nothing. -Dtab=0..5 chooses the tab shown; -Dlogin=NAME logs
 * that user in through the login page first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which url() then reports.
        ApiStandInServer server = ApiStandInServer.start(0);
        // Set before any activity is built, so every request the app makes goes to this server.
        System.setProperty("api.host", server.url());
        if (System.getProperty("login") != null) {
            UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.edit_login_name)).setText(System.getProperty("login"));
            login.findViewById(R.id.btn_login).performClick();
        }
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Integer.getInteger falls back to TAB_HOME when -Dtab is absent or not a number.
        activity.showTab(Integer.getInteger("tab", IndexActivity.TAB_HOME));
        View root = activity.getWindow().getDecorView();
        String texts = "";
        // stable counts consecutive rounds with unchanged text and no loading view, and resets on
        // any change. Ten such rounds, or 300 rounds (about 9s of sleeps), end the wait. A timeout
        // does not fail; it just draws what is shown.
        for (int stable = 0, round = 0; stable < 10 && round < 300; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            String now = texts(root, new StringBuilder()).toString();
            stable = now.equals(texts) && !loading(root) ? stable + 1 : 0;
            texts = now;
        }
        // Measuring and laying out again at the current size applies any pending changes before
        // drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist.
        File png = new File("target/index-tab" + activity.getCurrentTab() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("IndexActivity, tab " + activity.getCurrentTab() + ", drawn to " + png.getAbsolutePath());
        System.out.print(texts);
        server.stop();
    }

    /** Whether a loading layout shows. */
    private static boolean loading(View root) {
        for (int id : new int[]{R.id.ph, R.id.linear_loading}) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends, depth first, each non-empty TextView's text on its own indented line, and skips any
     * subtree whose root is not VISIBLE.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
