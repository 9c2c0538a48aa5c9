/*
 * Holds no state, so one instance can be reused across streams; elements that are not
 * android.util.Pair throw ClassCastException at the cast.
 */
package app.site.belsaza;

import android.util.Pair;

import com.velrotia.app.site.battery.cer.LanleRioLiCertManagerActivity;

import java.util.function.Predicate;

/**
 * Lets a stream filter test each Pair with LanleRioLiCertManagerActivity.isUploadSuccess.
 */
public final class PairCertPredicate implements Predicate {
    public PairCertPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return LanleRioLiCertManagerActivity.isUploadSuccess((Pair) obj);
    }
}
