package com.huawei.torrevia.bean;

/**
 * How the co-login web page rewrites the links it opens: a link containing url has regex replaced
 * by replacement (java.util.regex) before it loads.
 */
public class TorreviaConfigBean {
    private String url;
    private String regex;
    private String replacement;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getReplacement() {
        return replacement;
    }

    public void setReplacement(String replacement) {
        this.replacement = replacement;
    }
}
