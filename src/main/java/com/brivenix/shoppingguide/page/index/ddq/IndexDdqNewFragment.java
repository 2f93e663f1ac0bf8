/*
 * Hosts the paged list screen: it inflates the layout, binds its views, and hands itself to a
 * DdqFragmentPresenterImpl as its DdqFragmentHost. It asks that presenter to load once the
 * fragment is both prepared and visible. The tab containers, coordinator and app bar are kept in
 * static fields, so list pages reach them through static getters without a reference to this
 * fragment. The app bar's vertical offset is mirrored into a static field for the same reason.
 * inflateLayout must run before initViews, which registers its listener on the static
 * appBarLayout.
 */
package com.brivenix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app691296.R;
import com.brivenix.shoppingguide.page.index.ddq.presenter.DdqFragmentPresenter;
import com.brivenix.shoppingguide.page.index.ddq.presenter.DdqFragmentPresenterImpl;
import com.brivenix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brivenix.shoppingguide.ui.widget.HackyViewPager;
import com.brivenix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.brivenix.shoppingguide.util.common.LogUtil;
import com.brivenix.shoppingguide.util.track.PageTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements DdqFragmentHost {

    @Bind(R.id.wp)
    RelativeLayout relativeTabBac;
    /*导航指示器RecyclerView*/
    @Bind(R.id.vo)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a8j)
    HackyViewPager viewpager;
    /*加载中布局*/
    @Bind(R.id.ph)
    LinearLayout linearLoading;
    /*加载错误布局*/
    @Bind(R.id.f7)
    ImageView imageErrorReminder;

    @Bind(R.id.a0r)
    TextView tvErrorReminder;

    @Bind(R.id.aj)
    Button btnErrorReload;

    @Bind(R.id.ne)
    LinearLayout linearErrorReload;

    private DdqFragmentPresenter presenter;
    /**
     * Static, so one value is shared by every instance and the most recently inflated fragment's
     * views win; IndexDdqNewListFragment reads them through the getters below.
     */
    private static RelativeLayout relativeTabLayout;
    private static LinearLayout linearTabContainer;
    private static LinearLayout tabLinearLayout;
    private TextView tvTabFirst;
    private TextView tvTabSecond;

    /**
     * Public so list pages can read them directly; both are null before inflateLayout and after
     * onDestroyView.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Latest app bar offset: 0 when fully expanded, negative as it collapses. The list page's
     * touch handler reads it to choose between expanding the bar and allowing refresh.
     */
    public static int appBarOffset = 0;

    public static RelativeLayout getRelativeTabLayout() {
        return relativeTabLayout;
    }

    public static LinearLayout getLinearTabContainer() {
        return linearTabContainer;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getTabLinearLayout() {
        return tabLinearLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    /**
     * The tag is kept under the key "tag" in the arguments, which the framework restores when it
     * recreates the fragment.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true for every key code except back; the result depends on keyCode alone.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its DdqFragmentHost and reaches views through
        // the getters below.
        presenter = new DdqFragmentPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void initViews() {

        // Dereferences the static appBarLayout, so inflateLayout must already have assigned it;
        // each offset change overwrites appBarOffset.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });

        // Set before loadData because its guard requires it; if the fragment is not yet visible,
        // that call does nothing.
        isPrepared = true;

        loadData();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All static views below are looked up in this root; an id missing from the layout leaves
        // its field null.
        rootView = inflater.inflate(R.layout.bn, container, false);

        relativeTabLayout = (RelativeLayout) rootView.findViewById(R.id.vz);

        tabLinearLayout = (LinearLayout) rootView.findViewById(R.id.ni);

        linearTabContainer = (LinearLayout) rootView.findViewById(R.id.nj);

        tvTabFirst = (TextView) rootView.findViewById(R.id.a0y);

        tvTabSecond = (TextView) rootView.findViewById(R.id.a0z);

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bc);

        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);


    }

    @Override
    protected void loadData() {
        // Once the pager has an adapter, later calls skip the presenter, so becoming visible again
        // does not reload.
        if (isFragmentVisible && isPrepared) {
            try {
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                // Exceptions from the presenter are logged and not rethrown.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Tracks the page under an empty name each time it becomes visible.
        PageTracker.trackPage(getActivity(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isResumed) {
        }
    }


    /**
     * 解绑视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the presenter while the bound views are still set, then clears them.
        presenter.cancel();
        ButterKnife.unbind(this);
        // 子页通过静态成员取用的视图随视图销毁释放
        relativeTabLayout = null;
        tabLinearLayout = null;
        linearTabContainer = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public RelativeLayout getRelativeTabBackground() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getRecyclerIndicator() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root view returned by the base class; every bound id
        // must exist in it, or binding fails.
        ButterKnife.bind(this, view);
        return view;
    }
}
