/*
 * Response body for the home modules request; only the data list is read.
 */
package com.brivenix.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 首页模块接口返回
 */
public class ResponseHomeModules {

    private List<HomePageModulesListBean> data;

    public List<HomePageModulesListBean> getData() {
        return data;
    }
}
