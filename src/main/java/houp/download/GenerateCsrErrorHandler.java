/*
 * Adapts DownUpgradeViewModel.generateCsrFallback to RxJava's Function so it can serve as the
 * onErrorReturn handler for CSR generation.
 */
package houp.download;

import io.reactivex.rxjava3.functions.Function;

public final class GenerateCsrErrorHandler implements Function {
    public GenerateCsrErrorHandler() {}

    @Override
    public final Object apply(Object throwable) throws Throwable {
        return DownUpgradeViewModel.generateCsrFallback((Throwable) throwable);
    }
}
