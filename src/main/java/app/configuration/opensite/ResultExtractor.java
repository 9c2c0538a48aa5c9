/*
 * RxJava Function mapping an OpenSiteService to its countAlarms() result; requestConnectionStatus
 * uses it as its flatMap step.
 */
package app.configuration.opensite;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps an OpenSiteService to its countAlarms() result.
 */
public final class ResultExtractor implements Function {
    public ResultExtractor() {}

    @Override
    public Object apply(Object openSiteService) { return ((OpenSiteService)openSiteService).countAlarms(); }
}
