package app.uploadcert;

import android.util.Pair;

import com.velrotia.app.configuration.ui.config.up.UpLoadCertActivity;

import java.util.function.Predicate;

/**
 * Matches a pair when UpLoadCertActivity.isPairFlagTrue accepts it. Arguments that are not a Pair
 * throw ClassCastException.
 */
public final class UploadCertPairFilter implements Predicate {
    public UploadCertPairFilter() {
    }

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param pair the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    @Override
    public final boolean test(Object pair) {
        return UpLoadCertActivity.isPairFlagTrue((Pair) pair);
    }
}
