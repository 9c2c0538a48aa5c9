/*
 * Raw Supplier whose get returns the result of a fresh BaseWebViewClient.createDefaultConfig()
 * call.
 */
package com.velrotia.app.uikit.web;

import java.util.function.Supplier;

public final class WebViewClientSupplier implements Supplier {
    public WebViewClientSupplier() {
    }

    @Override
    public final Object get() {
        return BaseWebViewClient.createDefaultConfig();
    }
}
