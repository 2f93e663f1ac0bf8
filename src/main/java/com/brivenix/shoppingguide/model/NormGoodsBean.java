/*
 * Read-only goods record with no setters, filled by Gson when a ResponseGoodsList is parsed.
 */
package com.brivenix.shoppingguide.model;

import java.io.Serializable;

/**
 * 商品
 */
public class NormGoodsBean implements Serializable {

    private String id;
    private String title;
    private double price;
    private double original_price;
    /**
     * The favorites presenter treats only the value 1 as invalid goods; any other value counts as
     * valid.
     */
    private int invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public int getInvalid() {
        return invalid;
    }
}
