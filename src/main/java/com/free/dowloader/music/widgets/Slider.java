/*
 * Custom-drawn slider. onDraw maps value from the range between min and max to an x between the
 * track's two end insets, and onTouchEvent does the reverse, turning the finger's x back into a
 * rounded value. Both insets equal the thumb radius, a quarter of the view height, so the thumb
 * never overhangs the edges.
 */
package com.free.dowloader.music.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal track with a thumb between min and max. Dragging it tells the listener the value
 * where the finger is lifted; setValue only moves the thumb and tells no one.
 */
public class Slider extends View {

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min;
    private int max;
    private int value;
    private OnValueChangedListener listener;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return getHeight() / 4f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When max is not above min there is no range to map, so touches are refused and onDraw
        // pins the thumb at the start.
        if (!isEnabled() || max <= min) return false;
        float width = getWidth() - 2 * radius();
        // Example: a height of 40 gives radius 10, and a 220 px view has a usable width of 200. A
        // touch at x = 110 with min 0 and max 100 then gives share 0.5 and value 50.
        float share = width <= 0 ? 0 : (event.getX() - radius()) / width;
        // Touches beyond either end are clamped to min or max.
        value = min + Math.round(Math.max(0f, Math.min(1f, share)) * (max - min));
        invalidate();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            listener.onValueChanged(value);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float y = getHeight() / 2f;
        float share = max > min ? (value - min) / (float) (max - min) : 0f;
        float x = r + share * (getWidth() - 2 * r);
        paint.setStrokeWidth(r / 2);
        paint.setColor(Color.GRAY);
        canvas.drawLine(r, y, getWidth() - r, y, paint);
        paint.setColor(Color.rgb(255, 111, 0));
        canvas.drawLine(r, y, x, y, paint);
        canvas.drawCircle(x, y, r, paint);
    }
}
