/*
 * Renders a text row with the title layout by overriding the layout ID that TextRow inflates.
 */
package com.kr4.kr4lib.listrows;

import com.CelebrityFanFest.app.R;

public class TitleRow extends TextRow {

    public TitleRow(String title) {
        super(title);
    }

    @Override
    public int getLayoutID() {
        return R.layout.listrow_title_row;
    }
}
