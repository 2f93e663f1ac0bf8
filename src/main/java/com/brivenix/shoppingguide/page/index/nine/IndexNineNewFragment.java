/*
 * Child fragment that shows a navigation list, a tab strip and a content pager, along with loading
 * and error layouts, and leaves the loading work to IndexNinePresenter through the IndexNineView
 * getters. inflateLayout runs first: it inflates the root, binds the @Bind fields, and looks up
 * the swipe, coordinator and app-bar views. initViews then adds the tab layout, disables refresh
 * until the app bar reports full expansion, marks the fragment prepared and calls loadData.
 * loadData asks the presenter for data only when the fragment is visible and prepared and the
 * pager has no adapter yet. onDestroyViewHook cancels the presenter and unbinds the views.
 */
package com.brivenix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app691296.R;
import com.brivenix.shoppingguide.aapush.bean.IntentDataBean;
import com.brivenix.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.brivenix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brivenix.shoppingguide.ui.widget.HackyViewPager;
import com.brivenix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivenix.shoppingguide.util.common.LogUtil;
import com.brivenix.shoppingguide.util.track.PageTracker;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {

    public SwipeToLoadLayout swipeToLoadLayout;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    private RelativeLayout relativeTopBar;
    private LinearLayout linearTopLeft;
    private LinearLayout linearTopRight;
    private TextView textTopLeft;
    private TextView textTopRight;
    /**
     * Last offset passed to the app-bar listener: 0 when the bar is fully expanded and negative
     * while it is collapsed.
     */
    public int verticalOffset = 0;
    /**
     * Null until initPresenter runs, while loadData, onNewIntent, onRefresh and onDestroyViewHook
     * all call methods on it.
     */
    private IndexNinePresenter presenter;
    @Bind(R.id.vr)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.yv)
    FrameLayout indicatorBase;
    @Bind(R.id.a8j)
    HackyViewPager viewpager;
    @Bind(R.id.ph)
    LinearLayout linearLoading;
    @Bind(R.id.f7)
    ImageView imageErrorReminder;
    @Bind(R.id.a0r)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.ne)
    LinearLayout linearErrorReload;
    /**
     * Null until initViews has inflated the indicator layout and located the tab view inside it.
     */
    private CustomTabLayout tabLayout;
    /**
     * 消息推送
     */

    public LinearLayout getLinearTopLeft() {
        return linearTopLeft;
    }

    public RelativeLayout getRelativeTopBar() {
        return relativeTopBar;
    }

    public LinearLayout getLinearTopRight() {
        return linearTopRight;
    }

    /**
     * Only the key code matters: KEYCODE_BACK gives false and any other code gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * Stores the tag in the argument bundle under the key "tag" before the framework attaches the
     * fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    protected void loadData() {
        // Both flags are needed because isPrepared is set only at the end of initViews, so a
        // visibility change that arrives before the views exist returns here without touching the
        // pager.
        if (!isFragmentVisible || !isPrepared) {
            return;
        }
        try {
            // Asks the presenter to load only while the pager has no adapter, so later visibility
            // changes do not request the same data again.
            if (viewpager.getAdapter() == null) {
                presenter.loadByType(70002);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports the page name each time the fragment becomes visible, with an empty second
        // argument.
        PageTracker.trackPage(getPageName(), "");
    }

    @Override
    protected void onResumeHook() {
        super.onResumeHook();
        if (isResumed) {

        }
    }

    @Override
    public void onViewAttachedHook() {
        super.onViewAttachedHook();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String fromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + fromType);
        if (fromType == null || intentBean == null) {
            return;
        }
        String url = intentBean.getUrl();
        LogUtil.debug("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + url);
        presenter.loadByUrl(url);
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return this.recyclerNineNewNavigation;
    }

    @Override
    public FrameLayout getIndicatorContainer() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public ViewPager getContentViewPager() {
        return viewpager;
    }

    @Override
    protected void initViews() {
        // The layout is inflated with attachToRoot false and then added explicitly, and the tab
        // view is looked up only after that add, because findViewById on indicatorBase searches
        // only its attached children.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.h4, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.c4);
        // Selected and unselected tab text share one size of 14.
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below turns it on only when the app bar
        // reports offset 0 or more.
        swipeToLoadLayout.setRefreshEnabled(false);
        // These lookups use rootView, which inflateLayout must already have set.
        relativeTopBar = (RelativeLayout) rootView.findViewById(R.id.vz);
        linearTopLeft = (LinearLayout) rootView.findViewById(R.id.ni);
        linearTopRight = (LinearLayout) rootView.findViewById(R.id.nj);
        textTopLeft = (TextView) rootView.findViewById(R.id.a0y);
        textTopRight = (TextView) rootView.findViewById(R.id.a0z);
        // pull-to-refresh is only allowed while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexNineNewFragment.this.verticalOffset = verticalOffset;
                // For example, an offset of 0 enables refresh, while -30, meaning the bar is
                // partly collapsed, disables it.
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // Must be set before loadData, since loadData returns early while isPrepared is false.
        isPrepared = true;
        loadData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Activity getHostActivity() {
        return this.hostActivity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        // ButterKnife.bind resolves the @Bind ids against this root, so it has to follow the
        // inflate call, and initViews relies on the fields it sets.
        rootView = inflater.inflate(R.layout.br, container, false);
        ButterKnife.bind(this, rootView);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.yp);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bc);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onRefresh() {
        // Runs on a pull gesture, which the offset listener allows only while the app bar is fully
        // expanded.
        presenter.refresh();
    }

    @Override
    public void onDestroyViewHook() {
        super.onDestroyViewHook();
        // The presenter is cancelled before ButterKnife clears the eight bound view fields; after
        // this call those getters return null.
        presenter.cancel();
        ButterKnife.unbind(this);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public AppBarLayout getAppBar() {
        return appBarLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onHiddenHook() {
        super.onHiddenHook();
    }

    @Override
    public void onStopHook() {
        super.onStopHook();

    }
}
