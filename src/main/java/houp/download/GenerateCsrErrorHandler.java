package houp.download;

import functions.ThrowingFunction;

/**
 * Replaces any CSR generation error with the null result that generateCsrFallback logs and
 * returns.
 */
public final class GenerateCsrErrorHandler implements ThrowingFunction {
    public GenerateCsrErrorHandler() {}

    @Override
    public final Object apply(Object throwable) throws Throwable {
        return DownUpgradeViewModel.generateCsrFallback((Throwable) throwable);
    }

    public GenerateCsrErrorHandler(int i) {}
}
