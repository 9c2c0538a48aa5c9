package com.velrotia.app.uikit.web;

import cloud.CloudService;

import functions.ThrowingFunction;

public final class LoadDataFunction implements ThrowingFunction {
    public final String url;

    public LoadDataFunction(String url) {
        this.url = url;
    }

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).downloadFile(this.url);
    }
}
