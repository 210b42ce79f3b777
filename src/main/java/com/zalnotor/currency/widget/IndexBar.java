/*
 * Splits its height into one equal slot per key and draws each key centred in its slot. On any
 * touch it maps the y position to a slot and passes that key to the listener, which must be set
 * first.
 */
package com.zalnotor.currency.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// The section keys down the side of a list; touching one tells the listener.
public class IndexBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Object[] keys = new Object[0];
    private OnIndexChangedListener listener;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setKeys(Object[] keys) {
        this.keys = keys;
        invalidate();
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = (float) getHeight() / keys.length;
        for (int i = 0; i < keys.length; i++) {
            // Subtracting the average of ascent and descent centres the glyphs on the slot's
            // middle, since ascent is negative.
            canvas.drawText(keys[i].toString(), getWidth() / 2f, height * (i + 0.5f) - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a height of 260 and 26 keys, y 55 gives 5.5, truncated to slot 5. A small negative
        // y also truncates to 0, while larger ones fall outside the range and are ignored.
        int i = (int) (event.getY() / getHeight() * keys.length);
        if (i >= 0 && i < keys.length) {
            listener.onIndexChanged(keys[i].toString());
        }
        return true;
    }

    public interface OnIndexChangedListener {
        void onIndexChanged(String letter);
    }
}
