/*
 * Mutable page bean holding a title, a subtitle and a list of item strings. The fields are public
 * and start null, and setItems stores the given list reference rather than a copy.
 */
package com.velrotia.app.uikit.web;

import java.util.List;

/**
 * 页面信息的Bean对象
 */
public class WebPageConfig {
    public String title;

    public String subtitle;

    public List<String> items;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getItems() {
        return items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
