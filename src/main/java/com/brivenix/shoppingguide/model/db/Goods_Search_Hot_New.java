/*
 * Read-only hot search word with no setters, so only reflection-based parsing such as Gson fills
 * its fields.
 */
package com.brivenix.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 热门搜索词，assign 为 1 时是默认搜索词
 */
public class Goods_Search_Hot_New implements Serializable {

    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }
}
