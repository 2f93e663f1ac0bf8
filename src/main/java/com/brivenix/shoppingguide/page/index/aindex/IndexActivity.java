/*
 * Hosts six bottom tabs in one content container. TAB_IDS order matches the TAB_ constants, so a
 * clicked view's index in it is the tab number. showTab creates each tab's fragment only on the
 * first visit and caches it; after that it just hides and shows, so a tab keeps its state while
 * away. The Back key is handed to static checks of the current tab's fragment class for four tabs,
 * and new intents go to the current fragment.
 */
package com.brivenix.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app691296.R;
import com.brivenix.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.brivenix.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.brivenix.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.brivenix.shoppingguide.page.index.home.IndexHomeFragment;
import com.brivenix.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.brivenix.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.brivenix.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * 创建描述：首页
 * 底部六个 Tab（首页、咚咚抢、分类、九块九、收藏、我的），每次显示其中一个
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {

    public static final int TAB_HOME = 0;
    public static final int TAB_DDQ = 1;
    public static final int TAB_CATEGORY = 2;
    public static final int TAB_NINE = 3;
    public static final int TAB_COLLECT = 4;
    public static final int TAB_PERSONAL = 5;

    private static final int[] TAB_IDS = {R.id.index_tab_home, R.id.index_tab_ddq, R.id.index_tab_category,
            R.id.index_tab_nine, R.id.index_tab_collect, R.id.index_tab_personal};

    /**
     * One slot per tab, null until that tab is first shown.
     */
    private final BaseChildFragment[] fragments = new BaseChildFragment[TAB_IDS.length];

    /**
     * -1 means no tab is shown yet, so the first showTab hides nothing.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Showing the home tab here is what makes currentTab valid for onNewIntent and onKeyDown.
        showTab(TAB_HOME);
    }

    @Override
    public void onClick(View v) {
        // A click on a view not listed in TAB_IDS changes nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 切换到指定 Tab：首次显示时创建该 Tab 的 Fragment
     */
    public void showTab(int index) {
        // Reselecting the current tab does nothing, so its fragment is neither reshown nor
        // recreated.
        if (index == currentTab) {
            return;
        }
        if (currentTab >= 0) {
            getSupportFragmentManager().hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            // The fragment is added once; later visits reuse the cached one.
            getSupportFragmentManager().add((ViewGroup) findViewById(R.id.index_content), fragments[index]);
        }
        currentTab = index;
        getSupportFragmentManager().show(fragments[index]);
        // Runs after currentTab is updated, so the highlight follows the new tab.
        refreshState();
    }

    private BaseChildFragment newTab(int index) {
        switch (index) {
            case TAB_HOME:
                return IndexHomeFragment.newInstance("home");
            case TAB_DDQ:
                return IndexDdqNewFragment.newInstance("ddq");
            case TAB_CATEGORY:
                return new IndexCategoryPro1Fg();
            case TAB_NINE:
                return IndexNineNewFragment.newInstance("nine");
            case TAB_COLLECT:
                return IndexCollectFragment.newInstance(getString(R.string.favorites));
            // The default branch builds the personal tab, so it also covers TAB_PERSONAL.
            default:
                return IndexPersonalFragment.newInstance("personal");
        }
    }

    /**
     * 刷新底部 Tab 状态：当前 Tab 高亮
     */
    public void refreshState() {
        // Color bm marks the current tab and aj marks all the others; TabView uses the same pair.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(getResources().getColor(
                    i == currentTab ? R.color.bm : R.color.aj));
        }
    }

    /**
     * 刷新首页数据：重新加载首页的分类页面
     */
    public void refreshData() {
        IndexHomeFragment.refresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // true means the key must not close the activity; false finishes it.
        boolean kept;
        switch (currentTab) {
            case TAB_HOME:
                kept = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case TAB_DDQ:
                kept = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_NINE:
                kept = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_PERSONAL:
                kept = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                // On the category and collect tabs, Back always finishes the activity; other keys
                // go on to the default handling.
                kept = keyCode != KeyEvent.KEYCODE_BACK;
                break;
        }
        if (!kept) {
            finish();
            return true;
        }
        // Back is reported as consumed even when kept, so the system never finishes the activity
        // by itself; other keys fall through to super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent instead of the one that
        // started the activity.
        setIntent(intent);
        // Only the visible tab's fragment receives the intent.
        fragments[currentTab].onNewIntent(intent);
    }
}
