/*
 * Animator evaluator for String values: it casts both endpoints to String and hands them, with the
 * fraction, to LiBatteryFindActivity.getAnimatedText.
 */
package app.battery;

import android.animation.TypeEvaluator;

import com.velrotia.app.monitor.libattery.LiBatteryFindActivity;

public final class FloatStringEvaluator implements TypeEvaluator {
    public FloatStringEvaluator() {}

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return LiBatteryFindActivity.getAnimatedText(fraction, (String) startValue, (String) endValue);
    }
}
