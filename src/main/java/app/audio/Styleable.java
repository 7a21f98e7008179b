package app.audio;

import com.free.dowloader.music.R;

/**
 * The attributes of EqualizerView, in the order res/values/attrs.xml declares them.
 */
public final class Styleable {

    public static final int[] EqualizerView = R.styleable.EqualizerView;
}
