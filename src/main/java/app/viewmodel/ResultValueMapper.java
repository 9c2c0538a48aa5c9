/*
 * Stateless RxJava function that casts its input to CloudService and returns its queryResult.
 */
package app.viewmodel;

import cloud.CloudService;

import io.reactivex.rxjava3.functions.Function;

public final class ResultValueMapper implements Function {
    public ResultValueMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).queryResult();
    }
}
