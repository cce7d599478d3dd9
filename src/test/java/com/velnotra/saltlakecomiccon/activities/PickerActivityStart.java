package com.velnotra.saltlakecomiccon.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.velnotra.saltlakecomiccon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start: opens the picker the way another screen of the app would, prints what it shows, then
 * taps a row, the cancel button or back and prints the result. Run as
 * mvn -q test -Dtest=PickerActivityStart -Dtitle="Pick a day" -Dvalues=Fri,Sat,Sun -Dselected=Sat -Dtype=blue -Dtap=2
 * (selected, type and tap optional; tap is a row number, cancel or back).
 */
@RunWith(RobolectricTestRunner.class)
public class PickerActivityStart {

    @Test
    public void start() {
        // An empty values property still splits into a one-element list, so one blank row is
        // shown.
        ArrayList<String> values = new ArrayList<>(Arrays.asList(System.getProperty("values", "").split(",")));
        Intent intent = PickerActivity.getIntent(RuntimeEnvironment.getApplication(), "PickerActivityStart",
                System.getProperty("title"), values, System.getProperty("selected"));
        // The extra is only set when given, so without it the activity sees no PICKER_TYPE at all.
        if (System.getProperty("type") != null) {
            intent.putExtra(PickerActivity.PICKER_TYPE, System.getProperty("type"));
        }
        PickerActivity activity = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
        // Runs work queued on the main looper during setup, such as scrolling, before the screen
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView cancelButton = activity.findViewById(R.id.cancelButton);
        ListView list = activity.findViewById(R.id.pickerListView);
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.pickerTitle)).getText());
        // Only rows laid out as children are printed; with many values, rows off screen are
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.textRowText);
            System.out.println("Row " + (list.getFirstVisiblePosition() + i) + ": " + row.getText());
        }
        System.out.println("Cancel button: " + cancelButton.getText());

        String tap = System.getProperty("tap");
        if (tap == null) {
            // Without a tap only the screen is printed and no result is read.
            return;
        } else if (tap.equals("cancel")) {
            cancelButton.performClick();
        } else if (tap.equals("back")) {
            activity.onBackPressed();
        } else {
            int position = Integer.parseInt(tap);
            // The tap is a list position but getChildAt takes a child index, hence subtracting the
            // first visible position; position also serves as the id.
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        }
        ShadowActivity shadow = shadowOf(activity);
        Intent result = shadow.getResultIntent();
        // Any code other than RESULT_OK prints as RESULT_CANCELED.
        System.out.println("Result: " + (shadow.getResultCode() == PickerActivity.RESULT_OK ? "RESULT_OK" : "RESULT_CANCELED")
                + ", SELECTED_VALUE=" + result.getStringExtra(PickerActivity.SELECTED_VALUE)
                + ", TAG=" + result.getSerializableExtra(PickerActivity.TAG));
    }
}
