/*
 * Read-only flash-sale round with no setters or constructor, so only reflection-based parsing such
 * as Gson can fill it.
 */
package com.brivenix.shoppingguide.model;

import java.io.Serializable;

/**
 * 抢购场次
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }
}
