/*
 * Checks under Robolectric that the adapter reports its row count, lets each row pick its own
 * layout and passes a recycled view through. Title rows and text rows draw with different layouts,
 * and a text row can be given the title layout explicitly.
 */
package com.kr4.kr4lib.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.CelebrityFanFest.app.R;
import com.kr4.kr4lib.listrows.ListRow;
import com.kr4.kr4lib.listrows.TextRow;
import com.kr4.kr4lib.listrows.TitleRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListRowAdapterTest {

    /**
     * Reads the text that the row layout puts in its textRowText view, so both layouts used here
     * must have a view with that id.
     */
    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.textRowText)).getText().toString();
    }

    @Test
    public void rowsDrawWithTheirOwnLayoutAndTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        ListRowAdapter adapter = new ListRowAdapter(activity);
        // The fourth row is a TextRow built with the title layout, so position 3 should draw like
        // the title row and have a background.
        List<ListRow> rows = Arrays.asList(new TitleRow("Days"), new TextRow("Fri"), new TextRow("Sat"),
                new TextRow("Sun", R.layout.listrow_title_row));
        list.setAdapter(adapter);
        adapter.setRows(rows);
        assertEquals(4, list.getCount());

        // Only the title layout has a background, so it tells the two layouts apart.
        View titleRow = adapter.getView(0, null, list);
        View textRow = adapter.getView(1, null, list);
        assertEquals("Days", title(titleRow));
        assertNotNull(titleRow.getBackground());
        assertEquals("Fri", title(textRow));
        assertNull(textRow.getBackground());
        assertNotNull(adapter.getView(3, null, list).getBackground());

        // Passing the earlier view as convertView means the row must reuse that same view and only
        // rebind its text, here to Sat.
        View recycled = adapter.getView(2, textRow, list);
        assertSame(textRow, recycled);
        assertEquals("Sat", title(recycled));
    }
}
