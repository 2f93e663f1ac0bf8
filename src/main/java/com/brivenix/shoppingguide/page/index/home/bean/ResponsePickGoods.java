/*
 * Response body carrying the picked goods and their saving.
 */
package com.brivenix.shoppingguide.page.index.home.bean;

/**
 * 精选商品接口返回：商品与节省金额
 */
public class ResponsePickGoods {

    private HomePickGoods data;

    public HomePickGoods getData() {
        return data;
    }
}
