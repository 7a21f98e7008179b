/*
 * A horizontal ProgressBar fixed to a 0 to 100 range, so callers pass a percentage rather than a
 * playback position.
 */
package com.free.dowloader.music.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A thin bar across the panel showing how much of the song has played, in percent.
 */
public class LineProgress extends ProgressBar {

    public LineProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    /**
     * ProgressBar clamps values outside 0 to 100 to the nearest end.
     */
    public void setLineProgress(int percent) {
        setProgress(percent);
    }
}
