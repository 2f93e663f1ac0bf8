/*
 * Hosts the home screen's tab strip and paged content, with a search entry, a footprint entry and
 * an expandable grid menu laid over the pager. inflateLayout stores most of the layout's views in
 * static fields, and onCreateView fills the instance fields through the view binder. initViews
 * then wires the listeners and asks the presenter to build the pager, tabs and menu. Opening and
 * closing the grid menu always goes through toggleFloat, which keeps isFloatOpen, deployState and
 * the menu's visibility in step. Because state and views are static, other classes reach them
 * through static getters, refresh, resetState and handleBackKey; onDestroyView nulls the static
 * views, animations, presenter and activity.
 */
package com.brivenix.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app691296.R;
import com.brivenix.shoppingguide.aapush.bean.IntentDataBean;
import com.brivenix.shoppingguide.core.stat.StatUtil;
import com.brivenix.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.brivenix.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.brivenix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brivenix.shoppingguide.ui.widget.HackyViewPager;
import com.brivenix.shoppingguide.ui.widget.MyGridView;
import com.brivenix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivenix.shoppingguide.util.common.DensityUtil;
import com.brivenix.shoppingguide.util.common.LogUtil;
import com.brivenix.shoppingguide.util.track.PageTracker;

/**
 * 创建描述：首页外层 Fragment
 * 1.管理 TabLayout 与 ViewPager
 * 2.在主页 ViewPager 上层 置顶 搜索框、足迹入口与展开浮层
 */
public class IndexHomeFragment extends BaseChildFragment
        implements View.OnClickListener, IndexHomeView {

    /**
     * Rebuilds the pager through the static presenter. The presenter exists only between
     * initPresenter and onDestroyView.
     */
    public static void refresh() {
        presenter.initViewPager();
    }

    /**
     * Returns the divider found in inflateLayout; it is null before inflation and after
     * onDestroyView.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * The presenter goes into a static field, so a second instance of this fragment replaces the
     * presenter that refresh and the other static paths use.
     */
    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    /**
     * Nothing is loaded here; the pager, tabs and menu are built by the presenter from initViews.
     */
    @Override
    protected void loadData() {

    }

    public static LinearLayout getLinearDeploy() {
        return linearDeploy;
    }

    /**
     * 当看到该页面时的操作
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        PageTracker.track(getActivity(), "");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * 当离开该页面时的操作
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // isPrepared comes from the base class, so this log line is written only after the base
        // class has marked the fragment prepared.
        if (isPrepared) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    /**
     * Static so other classes can reach the pager. It is assigned in inflateLayout and set back to
     * null in onDestroyView; getViewPager returns this same field.
     */
    public static HackyViewPager viewPager;

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Set in initViews from the tab layout inflated into tab; it is null until then.
     */
    private CustomTabLayout tabLayout;

    // 0：浮层收起，1：浮层展开
    private static int deployState;

    /**
     * ---- 顶部顶层点击搜索跳转 ----
     * 顶部 tab 上层搜索跳转背景
     */
    @Bind(R.id.t_)
    LinearLayout linearTitleSearchBac;

    /**
     * 顶部 tab 上层搜索位置 区域
     */
    @Override
    public TextView getTvTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Bind(R.id.a5h)
    TextView tvTitleSearchDesc;

    /**
     * ---- 顶部顶层点击足迹跳转 ----
     * 顶部 tab 上层足迹跳转
     */
    @Bind(R.id.t7)
    LinearLayout linearTitleFoot;

    // 今日的展开布局
    @Bind(R.id.ti)
    LinearLayout linearTodayDeploy;

    /**
     * Container into which initViews inflates the tab strip layout.
     */
    @Bind(R.id.yv)
    FrameLayout tab;
    @Bind(R.id.t0)
    LinearLayout linearTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Bind(R.id.t2)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a6l)
    TextView tv_tab_pick;

    // 错误重新加载信息输出
    @Bind(R.id.f7)
    ImageView imageErrorReminder;
    @Bind(R.id.a0r)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.ne)
    LinearLayout linearErrorReload;
    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    // 首页展开浮层
    private static RelativeLayout relativeFloat;
    private static LinearLayout linearTabWrapper;
    private static TextView tvTopLabel;
    private static TextView tvTopSubLabel;
    private static LinearLayout linearTopLeft;
    private static LinearLayout linearTopRight;
    /**
     * These static getters hand views found in inflateLayout to other classes. Each returns null
     * before inflation and after onDestroyView.
     */
    public static RelativeLayout getRelativeFloat() {
        return relativeFloat;
    }
    public static TextView getTvTopLabel() {
        return tvTopLabel;
    }
    public static TextView getTvTopSubLabel() {
        return tvTopSubLabel;
    }
    public static LinearLayout getLinearTopLeft() {
        return linearTopLeft;
    }
    public static LinearLayout getLinearTopRight() {
        return linearTopRight;
    }
    public static LinearLayout getLinearTabWrapper() {
        return linearTabWrapper;
    }

    /**
     * 顶部浮层是否显示
     */
    public static boolean topVisible = false;

    /**
     * 刷新时重置首页状态：收起展开浮层与顶部浮层
     */
    public static void resetState() {
        topVisible = false;
        relativeFloat.setVisibility(View.GONE);
        toggleFloat(false);
    }
    private static LinearLayout linearFloat;
    @Bind(R.id.nk)
    LinearLayout linearFloatClose;
    @Override
    public LinearLayout  getLinearFloatClose() {
        return linearFloatClose;
    }
    private static TextView tvFloatTitle;
    private static LinearLayout linearDeploy;
    private static ImageView imageDeploy;
    @Bind(R.id.f8)
    ImageView imageFloatContent;
    @Override
    public ImageView  getImageFloatContent() {
        return imageFloatContent;
    }
    private static MyGridView gridFloat;
    private static View viewFloatMask;
    private static View viewCutLine;
    @Bind(R.id.a7y)
    View viewCutLineIndicator;
    @Override
    public View   getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    private static Animation animDeploy;
    private static Animation animGridIn;
    private static Animation animGridOut;

    @Override
    public LinearLayout getLinearDeployContent() {
        return linearDeploy;
    }

    @Override
    public MyGridView getGridView() {
        return gridFloat;
    }

    /**
     * This class only resets the flag to false, in onDestroyView.
     */
    public static boolean isDataLoaded = false;
    private OnVisibilityChangeListener visibilityListener;
    /**
     * Static and shared by refresh, onNewIntent and the click handlers. It is created in
     * initPresenter, cancelled and set to null in onDestroyView.
     */
    private static IndexHomePresenter presenter;
    /**
     * Copied from hostActivity in inflateLayout. getActivity returns it in place of the fragment's
     * own host, and toggleFloat uses it to load animations.
     */
    private static Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Acts only when the intent carries both a from-type string and an IntentDataBean. Type 6
     * closes the grid menu and hands the bean's URL to the presenter. Type 13 jumps to page 0
     * without animation and forwards the whole intent to that page's fragment. Any other type is
     * ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        String fromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + fromType);
        if (fromType != null && intentDataBean != null) {
            int jumpType = intentDataBean.getType();
            if (jumpType == 6) {
                // 跳转 URL
                String url = intentDataBean.getUrl();
                toggleFloat(false);

                presenter.openUrl(url);
            } else if (jumpType == 13) {
                viewPager.setCurrentItem(0, false);
                presenter.getTabFragment(0).onNewIntent(intent);
            }
        }
    }

    /**
     * 展开浮层是否打开
     */
    public static boolean isFloatOpen = false;

    /**
     * Uses static views from inflateLayout and fields bound in onCreateView, so both must have run
     * first.
     */
    @Override
    protected void initViews() {
        // 初始化 Tab
        tab.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.h1, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.c4);
        tabLayout.setTabTextSize(14f, 14f);
        // The tab strip's scroll offset is 28dp in the negative direction, converted to pixels for
        // the current screen.
        int offset = -DensityUtil.dp2px(28.0);
        tabLayout.setScrollOffset(offset);

        // 初始化 ViewPager
        presenter.initViewPager();
        // 初始化 TabLayout
        presenter.initTabLayout();
        //初始化首页菜单
        presenter.initHomeMenu();

        // 初始化上层搜索框、足迹
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // The menu starts collapsed. toggleFloat sets this to 1 when it opens the menu and back to
        // 0 when it closes it.
        deployState = 0;
        // Tapping either the mask or the menu background closes the grid menu.
        viewFloatMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFloat(false);
            }
        });
        linearFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFloat(false);
            }
        });
        // 展开功能处理
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggleFloat calls reset on animDeploy, which is null until first loaded, so a
                // fresh animation is attached before the toggle. toggleFloat(false) touches
                // animDeploy only while the menu is shown, and showing it needs a prior open
                // through this handler.
                animDeploy = AnimationUtils.loadAnimation(activity, R.anim.a4);
                imageDeploy.setAnimation(animDeploy);

                // State 0 builds the grid through the presenter and opens it. State 1 closes it
                // and makes the pager not focusable.
                if (deployState == 0) {
                    setupGridMenu();
                    toggleFloat(true);
                } else if (deployState == 1) {
                    toggleFloat(false);
                    viewPager.setFocusable(false);
                }
            }

        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // 滑动页面选中
            @Override
            public void onPageSelected(int position) {
                // The pick label belongs to page 0. It takes one colour while page 0 is selected
                // and the other colour on every other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bm));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.aj));
                }
            }
        });
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start, then closes the menu and moves to page
                // 0.
                tabLayout.scrollTo(0, 0);
                switchTab(0);
            }
        });
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views looked up here go into static fields, so they are shared by every instance and
        // reachable from the static methods. activity is captured here for loading animations and
        // starting screens.
        rootView = inflater.inflate(R.layout.bq, container, false);
        activity = hostActivity;
        viewPager = (HackyViewPager) rootView.findViewById(R.id.a8j);
        linearFloat = (LinearLayout) rootView.findViewById(R.id.m9);
        imageDeploy = (ImageView) rootView.findViewById(R.id.hj);
        gridFloat = (MyGridView) rootView.findViewById(R.id.el);
        tvFloatTitle = (TextView) rootView.findViewById(R.id.a6s);
        viewFloatMask = rootView.findViewById(R.id.a86);
        tvTopLabel = (TextView) rootView.findViewById(R.id.a0y);
        tvTopSubLabel = (TextView) rootView.findViewById(R.id.a0z);
        linearTopLeft = (LinearLayout) rootView.findViewById(R.id.ni);
        linearTopRight = (LinearLayout) rootView.findViewById(R.id.nj);
        relativeFloat = (RelativeLayout) rootView.findViewById(R.id.vz);
        linearTabWrapper = (LinearLayout) rootView.findViewById(R.id.ta);
        linearDeploy = (LinearLayout) rootView.findViewById(R.id.cm);
        viewCutLine = rootView.findViewById(R.id.a7x);
    }

    /**
     * 具体描述：显示隐藏控制
     *
     * @param isOpen 显示开关
     */
    private static void toggleFloat(boolean isOpen) {
        isFloatOpen = isOpen;

        if (isOpen) {
            // animDeploy must already be loaded here; the deploy row's click handler loads it
            // before calling this.
            animDeploy.reset();
            animDeploy = AnimationUtils.loadAnimation(activity, R.anim.a4);
            imageDeploy.startAnimation(animDeploy);
            linearFloat.setVisibility(View.VISIBLE);
            animGridIn = AnimationUtils.loadAnimation(activity, R.anim.a1);
            gridFloat.startAnimation(animGridIn);
            tvFloatTitle.setVisibility(View.VISIBLE);
            deployState = 1;
            relativeFloat.setVisibility(View.GONE);

            linearDeploy.setVisibility(View.GONE);
        } else {
            if (linearFloat.isShown()) {
                linearDeploy.setVisibility(View.VISIBLE);
                animDeploy.reset();
                animDeploy = AnimationUtils.loadAnimation(activity, R.anim.a6);
                imageDeploy.startAnimation(animDeploy);
                animGridIn = AnimationUtils.loadAnimation(activity, R.anim.a0);
                gridFloat.startAnimation(animGridIn);
                animGridOut = AnimationUtils.loadAnimation(activity, R.anim.y);
                animGridIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The title is hidden as the closing grid animation starts.
                        tvFloatTitle.setVisibility(View.GONE);
                    }

                    // The menu is hidden only when the closing animation ends, so it stays visible
                    // while the animation plays. deployState is already 0 by then.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewFloatMask.setClickable(true);
                        linearFloat.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                deployState = 0;
            }
        }
    }

    /**
     * 首页展开显示
     */
    private void setupGridMenu() {
        presenter.initDeployGrid();
        gridFloat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //首页展开点击
                switchTab(position);
                relativeFloat.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 切换到特定 Tab
     *
     * @param position 要跳转的 Tab 索引
     */
    private void switchTab(int position) {
        toggleFloat(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 执行顶部栏搜索跳转
     */
    private void openSearch() {
        toggleFloat(false);
        presenter.toSearch();
    }

    /**
     * 执行浏览足迹的跳转
     */
    private void openFootprint() {
        // The intent is built from getActivity, which returns the stored activity, and is started
        // from that same activity.
        toggleFloat(false);
        Intent intent = new Intent(getActivity(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Only the search and footprint rows use this listener; the other clicks have their own
     * listeners set in initViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.t_: // 搜索跳转
                openSearch();
                break;
            case R.id.t7: // 足迹跳转
                openFootprint();
                break;
            default:
                break;
        }
    }

    /**
     * 对外点击 Back
     * 1.首先隐藏顶部主页展开菜单
     *
     * @param keyCode 监听的keyCode
     * @param event   按键事件
     * @return boolean
     */
    public static boolean handleBackKey(final int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if
                    (linearFloat.isShown()) {
                toggleFloat(false);
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the static activity from inflateLayout rather than the fragment's host. It is null
     * before inflation and after onDestroyView, and onPageSelected and openFootprint depend on it.
     */
    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * The presenter is cancelled before it is set to null, and the fields are unbound before the
     * statics are cleared. deployState, topVisible and isFloatOpen keep their values here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.cancel();
        ButterKnife.unbind(this);
        // 静态成员持有的视图、动画、Presenter 与 Activity 随视图销毁释放
        viewPager = null;
        relativeFloat = null;
        linearTabWrapper = null;
        tvTopLabel = null;
        tvTopSubLabel = null;
        linearTopLeft = null;
        linearTopRight = null;
        linearFloat = null;
        tvFloatTitle = null;
        linearDeploy = null;
        imageDeploy = null;
        gridFloat = null;
        viewFloatMask = null;
        viewCutLine = null;
        animDeploy = null;
        animGridIn = null;
        animGridOut = null;
        presenter = null;
        activity = null;
        StatUtil.record("-1");
        isDataLoaded = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * The tag travels in the arguments bundle under the key tag, which the framework keeps when it
     * re-creates the fragment.
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle arguments = new Bundle();
        arguments.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Receives true from onVisible and false from onInvisible.
     */
    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(boolean visibility);
    }
}
