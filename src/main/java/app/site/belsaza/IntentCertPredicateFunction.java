/*
 * Adapts LanleRioLiCertManagerActivity.mapIntent to a raw java.util.function.Function so it can
 * serve as a stateless map step over a stream of Intents.
 */
package app.site.belsaza;

import android.content.Intent;

import com.velrotia.app.site.battery.cer.LanleRioLiCertManagerActivity;

import java.util.function.Function;

public final class IntentCertPredicateFunction implements Function {
    public IntentCertPredicateFunction() {
    }

    /**
     * Maps each Intent through LanleRioLiCertManagerActivity.mapIntent; other element types throw
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return LanleRioLiCertManagerActivity.mapIntent((Intent) obj);
    }
}
