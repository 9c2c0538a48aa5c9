/*
 * Raw RxJava Function bound to one url: apply casts its input to CloudService and returns that
 * service's downloadFile result for the url.
 */
package com.velrotia.app.uikit.web;

import cloud.CloudService;

import io.reactivex.rxjava3.functions.Function;

public final class LoadDataFunction implements Function {
    public final String url;

    public LoadDataFunction(String url) {
        this.url = url;
    }

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).downloadFile(this.url);
    }
}
