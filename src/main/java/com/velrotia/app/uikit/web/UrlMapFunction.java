/*
 * Raw Function that casts its input to String and returns BaseWebViewClient.stripDefaultPort of
 * it.
 */
package com.velrotia.app.uikit.web;

import java.util.function.Function;

public final class UrlMapFunction implements Function {
    public UrlMapFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return BaseWebViewClient.stripDefaultPort((String) obj);
    }
}
