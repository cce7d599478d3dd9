package com.kr4.kr4lib.listrows;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a ListRowAdapter: draws itself into a list and gives the name it sorts by.
 */
public interface ListRow {

    /**
     * convertView is null or a recycled view that may belong to another row type.
     */
    View getView(Activity activity, int position, View convertView, ViewGroup list);

    String getSortName();
}
