package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity: an Activity whose fragment
 * manager ({@link #getSupportFragmentManager()}) resumes and pauses the fragments with it, and destroys their views with it.
 */
public class FragmentActivity extends Activity {

    private final FragmentManager fragmentManager = new FragmentManager(this);
    private boolean resumedHost;

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    boolean isResumedHost() {
        return resumedHost;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumedHost = true;
        fragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumedHost = false;
        fragmentManager.dispatchPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragmentManager.dispatchDestroy();
    }
}
