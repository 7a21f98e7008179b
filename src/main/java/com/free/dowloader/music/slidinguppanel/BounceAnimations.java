/*
 * Static helpers that start a YoYo bounce on a view and set its visibility at once: a one-second
 * BounceInDown for hiding and a 400 ms BounceInUp for showing.
 */
package com.free.dowloader.music.slidinguppanel;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class BounceAnimations {

    public static void hideWithBounce(View view) {
        YoYo.with(Techniques.BounceInDown).duration(1000).playOn(view);
        view.setVisibility(View.INVISIBLE);
    }

    public static void showWithBounce(View view) {
        YoYo.with(Techniques.BounceInUp).duration(400).playOn(view);
        view.setVisibility(View.VISIBLE);
    }
}
