package com.velrotia.uikit.dpwebview.jscallback;

/**
 * H5 页面传来的一条日志: 级别 (Debug, Error, 其他为 Info), 标签与内容.
 */
public class H5LogBean {
    private String level;

    private String tag;

    private String content;

    public String getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }
}
