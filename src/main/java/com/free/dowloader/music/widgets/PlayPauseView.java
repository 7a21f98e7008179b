/*
 * Custom View that draws itself entirely in onDraw: an orange filled circle with either two white
 * bars or a white triangle, chosen by the playing flag. setPlaying and setPaused flip the flag,
 * update the accessibility description and request a redraw.
 */
package com.free.dowloader.music.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The player's round play button: it shows a pause sign while playing and a play sign while
 * paused, and says which in its content description.
 */
public class PlayPauseView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Starts with the paused look, so the play sign shows until setPlaying is called.
        setPaused();
    }

    public void setPlaying() {
        playing = true;
        setContentDescription("Pause");
        invalidate();
    }

    public void setPaused() {
        playing = false;
        setContentDescription("Play");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shorter side sets the circle's diameter, so a non-square view still shows a round
        // button centred in it.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(Color.rgb(255, 111, 0));
        canvas.drawCircle(cx, cy, size / 2, paint);
        paint.setColor(Color.WHITE);
        // Example: a 100 px button gives s = 20. Each pause bar is then 40 px high and about 13.3
        // px wide, and the triangle runs from cx-14 to cx+20.
        float s = size / 5;
        if (playing) {
            canvas.drawRect(cx - s, cy - s, cx - s / 3, cy + s, paint);
            canvas.drawRect(cx + s / 3, cy - s, cx + s, cy + s, paint);
        } else {
            Path triangle = new Path();
            triangle.moveTo(cx - s * 0.7f, cy - s);
            triangle.lineTo(cx + s, cy);
            triangle.lineTo(cx - s * 0.7f, cy + s);
            triangle.close();
            canvas.drawPath(triangle, paint);
        }
    }
}
