/*
 * Extends the shared goods list adapter with a checkbox on each row for the favorites manage mode.
 * The presenter reads and edits the checked id set and the editing flag directly. After changing
 * them it must call notifyDataSetChanged so that visible rows update.
 */
package com.brivenix.shoppingguide.page.favorite.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brivenix.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * 收藏列表适配器：管理（编辑）时每个商品前显示勾选框
 */
public class CollectGoodsAdapter extends GoodsListAdapter {

    // 勾选的商品 id
    public final Set<String> checked = new HashSet<>();

    /**
     * The checkbox is visible only while this is true. Each bind reads it, so rows already on
     * screen change only after a rebind.
     */
    public boolean editing;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The checkbox is inserted as child 0, which onBindViewHolder relies on; the base
        // adapter's item view must be a ViewGroup.
        Holder holder = super.onCreateViewHolder(parent, viewType);
        ((ViewGroup) holder.itemView).addView(new CheckBox(parent.getContext()), 0);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Selection is stored by goods id, not by position, so it survives row recycling and
        // reordering.
        final String id = getData().get(position).getId();
        CheckBox box = (CheckBox) ((ViewGroup) holder.itemView).getChildAt(0);
        box.setVisibility(editing ? View.VISIBLE : View.GONE);
        // Clearing the listener first stops setChecked on a recycled row from firing the previous
        // row's listener and changing another id's selection.
        box.setOnCheckedChangeListener(null);
        box.setChecked(checked.contains(id));
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    checked.add(id);
                } else {
                    checked.remove(id);
                }
            }
        });
    }
}
