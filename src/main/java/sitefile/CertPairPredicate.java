/*
 * Raw Predicate that casts each result to an android Pair and tests it with
 * LanleRioCerManageActivity.isFailedResult; other types throw.
 */
package sitefile;

import android.util.Pair;

import com.velrotia.app.site.file.LanleRioCerManageActivity;

import java.util.function.Predicate;

/**
 *  过滤是否失败结果
 */
public final class CertPairPredicate implements  Predicate{
    @Override
    public final boolean test(Object result) {
        return LanleRioCerManageActivity.isFailedResult((Pair)result);
    }
}
