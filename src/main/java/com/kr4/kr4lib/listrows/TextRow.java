package com.kr4.kr4lib.listrows;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.CelebrityFanFest.app.R;

/**
 * A list row that shows one title string in a TextView with id textRowText; the layout in use must
 * contain that id.
 */
public class TextRow implements ListRow {

    protected String title;

    public int layoutID;

    public TextRow(String title) {
        this.title = title;
        layoutID = R.layout.listrow_text_row;
    }

    public TextRow(String title, int layoutID) {
        this.title = title;
        this.layoutID = layoutID;
    }

    @Override
    public View getView(final Activity activity, int position, View convertView,ViewGroup list) {

        // When convertView is not null and holds a ViewHolder, we can reuse it directly,
        // there is no need to re-inflate it. Otherwise a new View is inflated.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            // Inflated with a null parent, so the layout's root layout params are not applied
            // against the list.
            convertView = activity.getLayoutInflater().inflate(getLayoutID(), null);

            // Creates a ViewHolder and store a reference to the child view
            ViewHolder viewHolder = new ViewHolder();
            // The holder caches the lookup so a recycled view skips findViewById on each bind.
            viewHolder.titleText = convertView.findViewById(R.id.textRowText);

            convertView.setTag(viewHolder);
        }

        // Bind the data efficiently with the holder
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Binding always runs, for reused views as well, so a recycled row never keeps an older
        // title.
        holder.titleText.setText(title);
        return convertView;
    }

    /**
     * Inflation goes through this getter rather than the field, so subclasses can override the
     * layout.
     */
    public int getLayoutID() {
        return layoutID;
    }
    public void setLayoutID(int layoutID) {
        this.layoutID = layoutID;
    }

    /**
     * Sorting uses the raw title; a null title gives a null sort name.
     */
    @Override
    public String getSortName() {
        return title;
    }

    final class ViewHolder {
        TextView titleText;
    }
}
