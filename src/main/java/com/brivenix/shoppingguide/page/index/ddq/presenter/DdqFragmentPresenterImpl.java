/*
 * Loads the list of rush-buy rounds and builds a ViewPager with one goods-list page per round,
 * then binds the host's indicator to the pager with the round titles. loadData shows the loading
 * layout and requests the rounds. On success it builds the pager; otherwise showError runs, and
 * its reload button simply calls loadData again. Every request subscription is kept so that cancel
 * can unsubscribe them when the host view is destroyed.
 */
package com.brivenix.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brivenix.shoppingguide.model.RushBuyRoundBean;
import com.brivenix.shoppingguide.net.ApiClient;
import com.brivenix.shoppingguide.page.index.ddq.DdqFragmentHost;
import com.brivenix.shoppingguide.page.index.ddq.IndexDdqNewListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 咚咚抢：取场次，每场一个商品列表页，指示器与 ViewPager 互相跟随
 */
public class DdqFragmentPresenterImpl implements DdqFragmentPresenter {

    /**
     * The host that supplies the layouts, the pager and the child fragment manager; it is never
     * replaced.
     */
    private final DdqFragmentHost view;

    // 本页视图发出的请求
    private final List<Subscription> subscriptions = new ArrayList<>();

    public DdqFragmentPresenterImpl(DdqFragmentHost view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);

        // Stored before any result arrives so cancel can stop it. Each retry adds another entry.
        subscriptions.add(ApiClient.request(view.getHostActivity(), "ddq/rounds", new HashMap<>(), ResponseRounds.class)
                .subscribe(new Action1<ResponseRounds>() {
                    @Override
                    public void call(ResponseRounds response) {
                        // A non-zero status is handled the same way as a network failure.
                        if (response.status == 0) {
                            view.getLoadingLayout().setVisibility(View.GONE);
                            initViewPager(response.data);
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        showError();
                    }
                }));
    }

    @Override
    public void cancel() {
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        // Clearing stops the list from growing across view re-creation.
        subscriptions.clear();
    }

    private void initViewPager(final List<RushBuyRoundBean> rounds) {
        List<String> titles = new ArrayList<>();
        for (RushBuyRoundBean round : rounds) {
            titles.add(round.getRound_show());
        }
        // Pages are created on demand by getItem. rounds is captured here, so this adapter always
        // shows this response's rounds.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getChildManager()) {
            @Override
            public Fragment getItem(int position) {
                return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // Titles are in the same order as the pages, so indicator index i matches pager position
        // i.
        view.getRecyclerIndicator().setViewPager(view.getViewPager(), titles);
    }

    /*加载失败：显示错误布局，点击重新加载*/
    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Set again on every failure, replacing any earlier listener.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /*场次接口返回*/
    static class ResponseRounds {
        /**
         * 0 means success; any other value leads to showError.
         */
        int status;
        List<RushBuyRoundBean> data;
    }
}
