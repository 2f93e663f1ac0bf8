/*
 * Groups one first-level category with its rows; CategoryLevel2PagerAdapter makes one page per
 * instance and lists its rows in order.
 */
package com.brivenix.shoppingguide.page.index.category1.bean;

import com.brivenix.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.util.List;

/**
 * 一个一级分类的页面：名称与二级分类列表
 */
public class CategoryLevel2Base {

    private String c_id;
    private String c_name;
    private List<CategoryLevel2> categoryLevel2;

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    /**
     * Iterated directly when a page is built, so it must be set to a non-null list before the
     * pager asks for that page.
     */
    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
