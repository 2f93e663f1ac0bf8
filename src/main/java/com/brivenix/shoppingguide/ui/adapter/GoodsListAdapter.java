/*
 * Binds a list of goods to rows that show the title and, in one text, the coupon price followed by
 * the original price; the backing list is filled through setData or addData.
 */
package com.brivenix.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivenix.shoppingguide.model.NormGoodsBean;
import com.dataoke.shoppingguide.app691296.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商品列表适配器：标题、券后价与原价
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.Holder> {

    private final List<NormGoodsBean> goods = new ArrayList<>();

    /**
     * Replaces the contents; going through addData means a single notify refreshes the list.
     */
    public void setData(List<NormGoodsBean> list) {
        goods.clear();
        addData(list);
    }

    public void addData(List<NormGoodsBean> list) {
        // The whole set is notified even on append, so every visible row is rebound.
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getData() {
        // Returns the adapter's own list, not a copy; changes made to it directly show nothing
        // until a notify.
        return goods;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NormGoodsBean bean = goods.get(position);
        holder.title.setText(bean.getTitle());
        // Both prices use two decimals with Locale.US, so 9.9 and 19.9 become ¥9.90  ¥19.90.
        holder.price.setText(String.format(Locale.US, "¥%.2f  ¥%.2f", bean.getPrice(), bean.getOriginal_price()));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Caches the title and price views once per row, so binding avoids repeated lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView price;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.goods_title);
            price = (TextView) itemView.findViewById(R.id.goods_price);
        }
    }
}
