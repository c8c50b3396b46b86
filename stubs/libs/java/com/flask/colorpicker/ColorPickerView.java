// Stand-in for QuadFlask colorpicker, com.flask.colorpicker (not served by the registry here): a row of opaque colour
// swatches around the hue circle. A touch picks the swatch under it: OnColorChangedListener hears each new swatch
// the touch moves onto, OnColorSelectedListener the swatch where the touch ends.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Only twelve fully saturated, full-brightness hues can be picked in this stub, whereas the
 * QuadFlask view lets the user pick from a colour wheel with many shades.
 */
public class ColorPickerView extends View {

    private static final int SWATCHES = 12;

    private final Paint paint = new Paint();
    private final List<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    private final List<OnColorSelectedListener> colorSelectedListeners = new ArrayList<>();
    private int selected = -1;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        colorChangedListeners.add(listener);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        colorSelectedListeners.add(listener);
    }

    private static int swatchColor(int index) {
        return Color.HSVToColor(new float[] {index * 360f / SWATCHES, 1f, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (float) getWidth() / SWATCHES;
        for (int i = 0; i < SWATCHES; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(swatchColor(i));
            canvas.drawRect(i * width, 0, (i + 1) * width, getHeight(), paint);
        }
        if (selected >= 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width / 8);
            paint.setColor(Color.WHITE);
            canvas.drawRect(selected * width, 0, (selected + 1) * width, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        int index = Math.max(0, Math.min(SWATCHES - 1, (int) (event.getX() * SWATCHES / getWidth())));
        int color = swatchColor(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != selected) {
                    selected = index;
                    invalidate();
                    for (OnColorChangedListener listener : colorChangedListeners) {
                        listener.onColorChanged(color);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                selected = index;
                invalidate();
                for (OnColorSelectedListener listener : colorSelectedListeners) {
                    listener.onColorSelected(color);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
