package com.brivenix.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 首页分类 Tab 接口返回：每个分类的 id 与标题
 */
public class ResponseHomeTabs {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int cid;
        private String title;

        public int getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }
    }
}
