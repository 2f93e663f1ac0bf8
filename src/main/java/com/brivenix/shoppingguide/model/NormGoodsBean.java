package com.brivenix.shoppingguide.model;

/**
 * 商品
 */
public class NormGoodsBean {
}
