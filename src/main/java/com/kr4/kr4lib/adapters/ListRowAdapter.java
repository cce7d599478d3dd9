/*
 * Backs a ListView with a list of ListRow objects: the count, items and ids come straight from the
 * current list, and each row builds or recycles its own view using the stored activity.
 */
package com.kr4.kr4lib.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.kr4.kr4lib.listrows.ListRow;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over ListRows; each row draws its own view.
 */
public class ListRowAdapter extends BaseAdapter {

    private final Activity activity;

    private List<ListRow> rows = new ArrayList<>();

    public ListRowAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself, not a copy, then tells attached views to re-read the count
     * and the rows.
     */
    public void setRows(List<ListRow> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public ListRow getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(activity, position, convertView, parent);
    }
}
