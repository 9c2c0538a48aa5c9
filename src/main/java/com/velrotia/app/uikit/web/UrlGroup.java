package com.velrotia.app.uikit.web;

import java.util.List;

/**
 * The URLs a web page loaded under one group name (the first path segment): the first URL of the
 * group and the others seen after it.
 */
public class UrlGroup {
    private String name;

    private String firstUrl;

    private List<String> urls;

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    public void setFirstUrl(String firstUrl) {
        this.firstUrl = firstUrl;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
