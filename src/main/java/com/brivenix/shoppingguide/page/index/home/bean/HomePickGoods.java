/*
 * Pairs a list of goods with a long saving amount; the list is null and the saving is 0 until the
 * setters run.
 */
package com.brivenix.shoppingguide.page.index.home.bean;

import com.brivenix.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
