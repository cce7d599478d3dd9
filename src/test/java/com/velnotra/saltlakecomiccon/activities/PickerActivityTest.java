/*
 * Drives PickerActivity through Robolectric. Each test builds the launch intent with getIntent,
 * starts the activity and lets the main looper run queued work, then inspects the views or the
 * finished result. Results are read from the shadow activity. Every finishing path tested must
 * return the tag day, and it returns a value only when a row was tapped.
 */
package com.velnotra.saltlakecomiccon.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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

@RunWith(RobolectricTestRunner.class)
public class PickerActivityTest {

    /**
     * Idling the main looper runs work posted during setup, so the views are in their settled
     * state before the assertions look at them.
     */
    private static PickerActivity open(Intent intent) {
        PickerActivity activity = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PickerActivity open(ArrayList<String> values, String selectedValue) {
        // Every test uses the tag day, which assertResult expects to get back in the result
        // intent.
        return open(PickerActivity.getIntent(RuntimeEnvironment.getApplication(), "day", "Pick a day", values, selectedValue));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The tag is read as a Serializable extra, while the selected value is a String extra that is
     * null on cancel.
     */
    private static void assertResult(PickerActivity activity, int resultCode, String selectedValue) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(resultCode, shadow.getResultCode());
        assertEquals(selectedValue, shadow.getResultIntent().getStringExtra(PickerActivity.SELECTED_VALUE));
        assertEquals("day", shadow.getResultIntent().getSerializableExtra(PickerActivity.TAG));
    }

    @Test
    public void tappingARowReturnsItsValueAndTag() {
        PickerActivity activity = open(new ArrayList<>(Arrays.asList("Fri", "Sat", "Sun")), null);
        ListView list = activity.findViewById(R.id.pickerListView);

        assertEquals("Pick a day", text(activity, R.id.pickerTitle));
        assertEquals("Cancel", text(activity, R.id.cancelButton));
        assertEquals(3, list.getChildCount());
        assertEquals("Sat", ((TextView) list.getChildAt(1).findViewById(R.id.textRowText)).getText().toString());

        // performItemClick takes the child view plus its position and id. With three short rows
        // nothing scrolls, so the child index equals the position.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertResult(activity, Activity.RESULT_OK, "Sun");
    }

    @Test
    public void selectedValueFarDownIsScrolledIntoView() {
        ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            values.add("Item " + i);
        }
        ListView list = open(values, "Item 45").findViewById(R.id.pickerListView);
        assertTrue(list.getFirstVisiblePosition() <= 45 && 45 <= list.getLastVisiblePosition());
        // The selected row's top must sit at half the list's height: for example, a list 800
        // pixels tall puts the top of Item 45 at 400.
        assertEquals(list.getHeight() / 2, list.getChildAt(45 - list.getFirstVisiblePosition()).getTop());
    }

    @Test
    public void blueTypeColoursRootAndCancelButtonAndOtherTypesKeepTheLayout() {
        Intent intent = PickerActivity.getIntent(RuntimeEnvironment.getApplication(), "day", "Pick a day", new ArrayList<>(), null);
        // Copies of one base intent differ only in PICKER_TYPE, so the two activities isolate the
        // effect of the type.
        PickerActivity blue = open(new Intent(intent).putExtra(PickerActivity.PICKER_TYPE, "blue"));
        assertEquals(blue.getColor(R.color.blue_row), ((ColorDrawable) blue.findViewById(R.id.pickerRoot).getBackground()).getColor());
        assertEquals(R.drawable.blue_button_background,
                shadowOf(blue.findViewById(R.id.cancelButton).getBackground()).getCreatedFromResId());

        PickerActivity green = open(new Intent(intent).putExtra(PickerActivity.PICKER_TYPE, "green"));
        assertNull(green.findViewById(R.id.pickerRoot).getBackground());
        // Any type other than blue leaves the root without a background and gives the cancel
        // button a plain ColorDrawable of 0xFFDDDDDD.
        assertEquals(0xFFDDDDDD, ((ColorDrawable) green.findViewById(R.id.cancelButton).getBackground()).getColor());
    }

    @Test
    public void cancelButtonAndBackReturnCanceledWithTag() {
        PickerActivity activity = open(new ArrayList<>(Arrays.asList("Fri", "Sat")), null);
        activity.findViewById(R.id.cancelButton).performClick();
        assertResult(activity, Activity.RESULT_CANCELED, null);

        // A finished activity cannot be reused, so back is tested on a fresh instance.
        activity = open(new ArrayList<>(Arrays.asList("Fri", "Sat")), null);
        activity.onBackPressed();
        assertResult(activity, Activity.RESULT_CANCELED, null);
    }
}
