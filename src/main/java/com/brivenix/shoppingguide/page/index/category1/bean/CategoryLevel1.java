/*
 * A first-level category tab built through setters; only title has a getter, which
 * CategoryTabAdapter reads for the tab text.
 */
package com.brivenix.shoppingguide.page.index.category1.bean;

/**
 * 一级分类 Tab
 */
public class CategoryLevel1 {

    private String c_id;
    private String title;

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
