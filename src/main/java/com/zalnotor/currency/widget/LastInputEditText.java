/*
 * Forces every cursor placement or selection back to the end of the text.
 */
package com.zalnotor.currency.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

// An EditText whose cursor stays after the last character.
public class LastInputEditText extends AppCompatEditText {
    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int end = length();
        // Moving only when not already at the end stops setSelection from calling back here
        // forever.
        if (selStart != end || selEnd != end) {
            setSelection(end);
        }
    }
}
