/*
 * Shows a list of strings, lets the user pick one, then finishes with that choice as its result.
 * Callers build the launch intent with the static getIntent helpers. onCreate reads those extras,
 * binds the views and fills the adapter with one PickerTextRow per value; when a PICKER_TYPE extra
 * is present it also restyles the screen. Tapping a row returns RESULT_OK with SELECTED_VALUE and
 * TAG put back into the launch intent. Back, the cancel button, or a tap with no values returns
 * RESULT_CANCELED.
 */
package com.velnotra.saltlakecomiccon.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.kr4.kr4lib.adapters.ListRowAdapter;
import com.kr4.kr4lib.listrows.ListRow;
import com.velnotra.saltlakecomiccon.R;
import com.velnotra.saltlakecomiccon.listrows.text.PickerTextRow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickerActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * These extra keys are shared by the launch intent and the result intent; PICKER_TYPE is read
     * in onCreate but never written by the getIntent helpers.
     */
    public static final String TAG = "TAG";
    public static final String PICKER_TYPE = "PICKER_TYPE";
    public static final String TITLE = "TITLE";
    public static final String CANCEL_TEXT = "CANCEL_TEXT";
    public static final String VALUES = "VALUES";
    public static final String SELECTED_VALUE = "SELECTED_VALUE";

    /**
     * A caller-supplied value that item clicks and cancel() put back into the result intent
     * unchanged.
     */
    private Serializable tag;

    /**
     * The title of the dialog
     */
    private String title;

    /**
     * The text of the cancel button
     */
    private String cancelText;

    /**
     * The picker type
     */
    private String pickerType;

    /**
     * The values in the picker
     */
    private ArrayList<String> values;

    /**
     * The selected value
     */
    private String selectedValue;

    private TextView pickerTitle;
    private ListView pickerListView;
    private TextView cancelButton;

    private ListRowAdapter listAdapter;

    /**
     * Packs every launch extra except PICKER_TYPE, which a caller has to add to the returned
     * intent itself.
     */
    public static Intent getIntent(Context context, Serializable tag, String title, String cancelText, ArrayList<String> values, String selectedValue) {
        Intent intent = new Intent(context, PickerActivity.class);
        intent.putExtra(TAG, tag);
        intent.putExtra(TITLE, title);
        intent.putExtra(CANCEL_TEXT, cancelText);
        intent.putStringArrayListExtra(VALUES, values);
        intent.putExtra(SELECTED_VALUE, selectedValue);
        return intent;
    }

    public static Intent getIntent(Context context, Serializable tag, String title, ArrayList<String> values, String selectedValue) {
        return getIntent(context, tag, title, "Cancel", values, selectedValue);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);

        // The extras are read before setupListRows runs, because it builds its rows from values
        // and selectedValue.
        title = getIntent().getStringExtra(TITLE);
        cancelText = getIntent().getStringExtra(CANCEL_TEXT);
        values = getIntent().getStringArrayListExtra(VALUES);
        selectedValue = getIntent().getStringExtra(SELECTED_VALUE);
        tag = getIntent().getSerializableExtra(TAG);

        pickerTitle = findViewById(R.id.pickerTitle);
        pickerListView = findViewById(R.id.pickerListView);
        cancelButton = findViewById(R.id.cancelButton);

        listAdapter = new ListRowAdapter(this);
        pickerListView.setAdapter(listAdapter);
        pickerListView.setOnItemClickListener(this);

        cancelButton.setOnClickListener(this);
        cancelButton.setText(cancelText);

        pickerTitle.setText(title);

        pickerType = getIntent().getStringExtra(PICKER_TYPE);

        setupListRows();

        if (pickerType != null) {
            setupPickerType();
        }
    }

    private void setupPickerType() {
        // getIdentifier returns 0 when no resource matches, so the checks below skip missing
        // resources; for example, a type of "dark" looks up the color dark_row and the drawable
        // dark_button_background.
        int rowColor = getResources().getIdentifier(pickerType + "_row", "color", getPackageName());
        int buttonBackground = getResources().getIdentifier(pickerType + "_button_background", "drawable", getPackageName());
        if (rowColor > 0) {
            View root = findViewById(R.id.pickerRoot);
            root.setBackgroundResource(rowColor);
        }
        if (buttonBackground > 0) {
            cancelButton.setBackgroundResource(buttonBackground);
        }
    }

    private void setupListRows() {
        // This stays 0 when values is null or selectedValue is not in the list, and a value of 0
        // also means the list needs no scrolling.
        int positionOfSelected = 0;
        List<ListRow> listRows = new ArrayList<>();

        if (values != null) {
            if (values.contains(selectedValue)) {
                // When values holds duplicates, indexOf picks the first match.
                positionOfSelected = values.indexOf(selectedValue);
            }
            for (String value : values) {
                listRows.add(new PickerTextRow(value));
            }
        }

        listAdapter.setRows(listRows);
        // For example, a selection at index 5 in an 800-pixel-tall list puts that row's top 400
        // pixels down; a duration of 0 makes the scroll an immediate jump.
        if (positionOfSelected != 0) {
            final int position = positionOfSelected;
            // Posted so it runs after the first layout, when the list has its height.
            pickerListView.post(() -> pickerListView.smoothScrollToPositionFromTop(position, pickerListView.getHeight() / 2, 0));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows mirror values one for one and in the same order, so position indexes values
        // directly; with no values, the tap counts as a cancel.
        if (values != null && values.size() > 0) {
            selectedValue = values.get(position);
            // The launch intent is reused as the result, so all of its original extras come back
            // alongside the overwritten SELECTED_VALUE.
            Intent intent = getIntent();
            intent.putExtra(PickerActivity.SELECTED_VALUE, selectedValue);
            intent.putExtra(PickerActivity.TAG, tag);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            cancel();
        }
    }

    private void cancel() {
        Intent myIntent = getIntent();
        myIntent.putExtra(PickerActivity.TAG, tag);
        setResult(RESULT_CANCELED, myIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Returns the launch intent unchanged, so TAG comes back only if the caller put it there.
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Goes through cancel() instead of super, and cancel() sets the result and finishes the
        // activity itself.
        cancel();
    }
}
