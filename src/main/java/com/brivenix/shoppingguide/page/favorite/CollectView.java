/*
 * Contract for the favorites screen's widgets, which CollectPresenterImpl reads to attach clicks
 * and switch visibility. It covers the goods list and its swipe layout, the select-all and
 * select-invalid rows with their counts, and the delete and manage controls. It also covers the
 * loading, not-logged-in and error-reload layouts. Listeners set in init attach to whatever object
 * each getter returns at that moment.
 */
package com.brivenix.shoppingguide.page.favorite;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.support.v7.widget.RecyclerView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import android.widget.TextView;

/**
 * 我的收藏页面载体
 */
public interface CollectView {

    /**
     * The presenter uses this as the Context for the layout manager, login checks and API
     * requests.
     */
    Activity getActivityContext();

    RecyclerView getGoodsRecycler();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getAllCbxLayout();

    LinearLayout getAllBaseLayout();

    CheckBox getCheckboxAll();

    CheckBox getCheckboxInvalid();

    TextView getCollectAllBracket1();

    TextView getCollectAllBracket2();

    TextView getCollectAllNumText();

    TextView getCollectAllRemindText();

    LinearLayout getCollectDeleteLayout();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getInvalidBaseLayout();

    TextView getInvalidBracket1Text();

    TextView getInvalidBracket2Text();

    LinearLayout getInvalidCbxLayout();

    TextView getInvalidNumText();

    TextView getInvalidRemindText();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageText();

    LinearLayout getNotLoginLayout();

    Button getErrorReloadButton();

    LinearLayout getErrorReloadLayout();
}
