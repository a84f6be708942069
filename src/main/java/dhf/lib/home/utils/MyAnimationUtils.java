/*
 * Loads R.anim.anim_rotate and sets a LinearInterpolator, so each call returns a new Animation
 * that runs at a constant rate whatever interpolator the resource declared.
 */
package dhf.lib.home.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import dhf.lib.home.R;

public class MyAnimationUtils {
    public static Animation bulidRotateAnimation(Context context) {
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        return rotateAnimation;
    }
}
