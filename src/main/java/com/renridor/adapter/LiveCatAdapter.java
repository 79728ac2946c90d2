/*
 * Keeps its own copy of the categories and shows each in an item_live_category row. moveUp and
 * moveDown swap neighbours in that copy and redraw. getCategories exposes the list in its current
 * order, so the new order can be read back and saved.
 */
package com.renridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renridor.R;
import com.renridor.model.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Live packages (categories): name and lock mark; the order can be changed with moveUp/moveDown.
 */
public class LiveCatAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Owned list, filled by copying in setItems; a null argument leaves it empty.
     */
    private final List<Category> categories = new ArrayList<>();

    public LiveCatAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Category> items) {
        categories.clear();
        if (items != null) {
            categories.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** The category at the position, or null when the position is out of range. */
    public Category getCategory(int position) {
        return position >= 0 && position < categories.size() ? categories.get(position) : null;
    }

    /** The shown categories in their current order. */
    public List<Category> getCategories() {
        // Returns the internal list itself, so the caller sees later moves. Changes the caller
        // makes to it show only after notifyDataSetChanged.
        return categories;
    }

    public void moveUp(int position) {
        // No bounds check: position must be 1..size-1. For example, moveUp(2) swaps items 2 and 1,
        // while moveUp(0) uses index -1 and Collections.swap throws IndexOutOfBoundsException.
        Collections.swap(categories, position, position - 1);
        notifyDataSetChanged();
    }

    public void moveDown(int position) {
        // Position must be 0..size-2. For example, moveDown(0) swaps items 0 and 1, while moving
        // the last item throws.
        Collections.swap(categories, position, position + 1);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        // Through getCategory, so an out-of-range position gives null.
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_live_category, parent, false);
        Category category = categories.get(position);
        TextView name = view.findViewById(R.id.live_category_name);
        name.setText(category.getCategoryName());
        // The lock mark is set both ways because recycled rows keep their old visibility.
        view.findViewById(R.id.live_category_lock).setVisibility(category.isLocked() ? View.VISIBLE : View.GONE);
        return view;
    }
}
