package com.aspsine.swipetoloadlayout;

/** Stand-in for SwipeToLoadLayout's refresh listener under its shrunk name: e_() is onRefresh. */
public interface b_2 {
    void e_();
}
