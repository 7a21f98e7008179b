// Stand-in for the Google Mobile Ads SDK's AdView: no ad service here; the view loads nothing and
// draws a grey bar with the word "Ad" where the ad would sit.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class AdView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AdView(Context context) {
        this(context, null);
    }

    /**
     * Ad size and ad unit attributes in attrs are ignored, while the SDK's AdView reads them and
     * sizes itself to the ad.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /** Nothing is fetched. */
    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText("Ad", getWidth() / 2f, baseline, textPaint);
    }
}
