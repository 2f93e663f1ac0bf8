/*
 * Holds the user-info response: the user name and the saving amount, shown to two decimals.
 */
package com.brivenix.shoppingguide.page.index.personal.bean;

/**
 * 用户信息接口返回：用户名与已省金额
 */
public class ResponseUserInfo {

    private String name;
    private double saving;

    public String getName() {
        return name;
    }

    public double getSaving() {
        return saving;
    }
}
