/*
 * One row of a second-level category page, built through setters and read by
 * CategoryLevel2PagerAdapter. item_type picks the row layout, title is the row text, and
 * jump_value is the search word used on click.
 */
package com.brivenix.shoppingguide.page.index.category.bean;

/**
 * 二级分类列表的一项：item_type 4 标题，2 推广图，1 子分类
 */
public class CategoryLevel2 {

    /**
     * Has a setter but no getter, as do c_id, pic and jump_type.
     */
    private int parentPosition;
    private String c_id;
    private int item_type;
    private String title;
    private String pic;
    private int jump_type;
    private String jump_value;

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
