package alarm;

import io.reactivex.rxjava3.core.Observable;

/**
 * Retry step of the cloud requests: a failed source is subscribed again, at most twice.
 */
public final class ElvomexRetryHelper {
    private ElvomexRetryHelper() {
    }

    public static Observable retryTwice(Observable source) {
        return source.retry(2);
    }
}
