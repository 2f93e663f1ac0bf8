/*
 * Gson target for goods-list responses; field names must match the JSON keys, since Gson maps by
 * field name.
 */
package com.brivenix.shoppingguide.model;

import java.util.List;

/**
 * 商品列表接口返回：一页商品与总数
 */
public class ResponseGoodsList {

    private int status;
    private int total;
    private int page;
    /**
     * Null when the response carries no data array.
     */
    private List<NormGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public List<NormGoodsBean> getData() {
        return data;
    }
}
