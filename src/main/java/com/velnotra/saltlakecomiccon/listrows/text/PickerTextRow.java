package com.velnotra.saltlakecomiccon.listrows.text;

import com.kr4.kr4lib.listrows.TextRow;

/**
 * A row of the picker's list: one value, drawn as a plain text row.
 */
public class PickerTextRow extends TextRow {

    /**
     * Draws exactly as a TextRow with this title.
     */
    public PickerTextRow(String title) {
        super(title);
    }
}
