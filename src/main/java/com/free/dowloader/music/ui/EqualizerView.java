/*
 * Draws a horizontal row of colored bars that bounce like an audio level meter. The constructor
 * reads XML attributes and then builds barCount child views; global layout listeners record the
 * view height and move each bar's pivot to its bottom edge. animateBars picks one of two ways to
 * move them: an AnimatorSet of random scaleY keyframes, or, under battery saver when allowed, a
 * background thread that posts random heights every 80 ms until the view is detached. Every setter
 * except setRunInBatterySafeMode rebuilds the bars through clearBars and setupBars, so the bars
 * move again only on the next animateBars call.
 */
package com.free.dowloader.music.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.free.dowloader.music.R;

import java.util.ArrayList;
import java.util.Random;

public class EqualizerView extends LinearLayout {

    /**
     * Set by the first layout pass with a nonzero height. Until then it is 0, and the
     * battery-saver thread would set every bar height to 0.
     */
    int viewHeight;
    AnimatorSet animatorSet;
    ArrayList<View> bars = new ArrayList<View>();
    ArrayList<Animator> animators = new ArrayList<Animator>();
    /**
     * Volatile so that the worker thread in barUpdater sees the false written in
     * onDetachedFromWindow.
     */
    volatile Boolean isRunning = false;
    Thread barThread;

    // XML constructor parameters
    int barColor = Color.DKGRAY;
    int animationDuration = 3000;
    int barCount = 20;
    int barWidth = LinearLayout.LayoutParams.MATCH_PARENT;
    int marginLeft = 1;
    int marginRight = 1;
    boolean runInBatterySafeMode = false;

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setupBars();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.EqualizerView, 0, 0);
        try {
            runInBatterySafeMode = typedArray.getBoolean(R.styleable.EqualizerView_runInBatterySafeMode, false);
            barColor = typedArray.getInt(R.styleable.EqualizerView_barColor, Color.DKGRAY);
            animationDuration = typedArray.getInt(R.styleable.EqualizerView_animDuration, 3000);
            barCount = typedArray.getInt(R.styleable.EqualizerView_barCount, 20);
            // The default -1 is the same value as MATCH_PARENT, which setupBars reads as "no width
            // given".
            barWidth = (int) (typedArray.getDimension(R.styleable.EqualizerView_barWidth, -1));
            // getDimension returns pixels as a float, and the cast drops any fraction.
            marginLeft = (int) (typedArray.getDimension(R.styleable.EqualizerView_marginLeft, 1));
            marginRight = (int) (typedArray.getDimension(R.styleable.EqualizerView_marginRight, 1));
        } finally {
            // Done in finally so the TypedArray is released even if reading an attribute throws.
            typedArray.recycle();
        }
    }

    private void setupBars() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.BOTTOM | Gravity.CENTER);
        for (int i = 0; i < barCount; i++) {
            final View line = new View(getContext());
            LayoutParams params = new LayoutParams(barWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            // if barWidth is not set we need a weight to fill the total width
            params.weight = barWidth > -1 ? 0 : 1;
            params.setMargins(marginLeft, 0, marginRight, 0);
            line.setLayoutParams(params);
            line.setBackgroundColor(barColor);
            addView(line);
            setPivots(line);
            bars.add(line);
        }
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered until a nonzero height appears. Below API 16 it is
                // never removed and keeps updating on each layout.
                if (getHeight() > 0) {
                    viewHeight = getHeight();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    private boolean isBatterySaving() {
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        // Below Lollipop this returns false without calling isPowerSaveMode.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && powerManager.isPowerSaveMode();
    }

    /**
     * Every setter calls this before setupBars. The old set is cancelled, and setting animatorSet
     * to null makes animateBars build new animators for the new bars.
     */
    private void clearBars() {
        removeAllViews();
        bars.clear();
        animators.clear();
        if (animatorSet != null) animatorSet.cancel();
        animatorSet = null;
    }

    private void setPivots(final View bar) {
        ViewTreeObserver vto = bar.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (bar.getHeight() > 0) {
                    // A pivot at the bottom makes scaleY shrink and grow from the bottom edge, so
                    // the bars rise upward.
                    bar.setPivotY(bar.getHeight());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    /**
     * In battery saver, bars move only if runInBatterySafeMode is set, by one thread until the view
     * leaves its window; otherwise nothing animates. In normal mode the animators are built once
     * and reused.
     */
    public void animateBars() {
        isRunning = true;
        if (isBatterySaving()) {
            // A new thread starts only when none is alive, so repeated calls do not run two
            // updaters.
            if (runInBatterySafeMode && (barThread == null || !barThread.isAlive())) {
                barThread = new Thread(barUpdater);
                barThread.start();
            }
        } else {
            if (animatorSet == null) {
                // Set up a bar animation for each bar
                for (int i = 0; i < bars.size(); i++) {
                    // generate random keyframes
                    Random random = new Random();
                    // Each bar gets its own Random and 30 keyframes in [0, 1). Over the default
                    // 3000 ms this gives about 100 ms per keyframe.
                    final int FRAMES = 30;
                    float frames[] = new float[FRAMES];
                    for (int j=0;j<FRAMES;j++) frames[j] = random.nextFloat();
                    ObjectAnimator objAnimator = ObjectAnimator.ofFloat(bars.get(i), "scaleY", frames);
                    objAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    // REVERSE plays the keyframes forward and then backward, without end.
                    objAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                    animators.add(objAnimator);
                }
                animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                animatorSet.setDuration(animationDuration);
                animatorSet.setInterpolator(new LinearInterpolator());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (animatorSet.isPaused()) {
                    animatorSet.resume();
                }
                return;
            } else if (animatorSet.isStarted()) return;
            animatorSet.start();
        }
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
        clearBars();
        setupBars();
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        clearBars();
        setupBars();
    }

    public void setBarColor(String barColor) {
        // parseColor throws on an unknown color string before clearBars runs, so the bars stay as
        // they were.
        this.barColor = Color.parseColor(barColor);
        clearBars();
        setupBars();
    }

    public void setBarCount(int barCount) {
        this.barCount = barCount;
        clearBars();
        setupBars();
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        clearBars();
        setupBars();
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        clearBars();
        setupBars();
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
        clearBars();
        setupBars();
    }

    public void setRunInBatterySafeMode(boolean runInBatterySafeMode) {
        // Does not rebuild the bars, and takes effect on the next animateBars call.
        this.runInBatterySafeMode = runInBatterySafeMode;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the battery-saver thread.
        isRunning = false;
    }

    private Runnable barUpdater = new Runnable() {
        @Override
        public void run() {
            final Random random = new Random();
            // isRunning is checked once per pass, so the thread can take up to about 80 ms to stop
            // after detaching.
            while (isRunning) {
                for (int i = 0; i < bars.size(); i++) {
                    final View bar = bars.get(i);
                    // Posted to the bar so that the layout changes run on the UI thread, not on
                    // this worker thread.
                    bar.post(new Runnable() {

                        @Override
                        public void run() {
                            // This mode sets real pixel heights instead of scaleY; for example,
                            // viewHeight 200 and nextFloat 0.5 give a height of 100 px.
                            float scale = random.nextFloat() * viewHeight;
                            LayoutParams layoutParams = (LayoutParams) bar.getLayoutParams();
                            layoutParams.height = (int) scale;
                            bar.setLayoutParams(layoutParams);
                            bar.invalidate();
                        }
                    });
                }
                try {
                    Thread.sleep(80);
                } catch (InterruptedException e) {
                    // An interrupt is only printed, and the loop keeps going while isRunning is
                    // true.
                    e.printStackTrace();
                }
            }
        }
    };
}
