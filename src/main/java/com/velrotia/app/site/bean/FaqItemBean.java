/*
 * Holds one FAQ entry as plain data that Jackson fills, with a type code saying whether the entry
 * is a title, text, image or link. @Keep stops app shrinking from removing or renaming the class
 * and its members, which reflection-based mapping relies on.
 */
package com.velrotia.app.site.bean;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAlias;

@Keep
public class FaqItemBean {
    /**
     * 标题
     */
    public static final int TYPE_TITLE = 0;
    /**
     * 文本
     */
    public static final int TYPE_CONTENT = 1;
    /**
     * 图片
     */
    public static final int TYPE_IMAGE = 2;
    /**
     * 链接
     */
    public static final int TYPE_LINK = 3;

    private String childConfig;
    private String content;
    /**
     * Jackson also accepts the JSON key content_en for this field, besides the field's own name.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @JsonAlias("content_en")
    private String contentEn;
    /**
     * Meant to hold one of the TYPE_ constants, 0 to 3, but nothing here checks that; left unset
     * it reads as 0, the title type.
     */
    private int type;

    public String getChildConfig() {
        return childConfig;
    }

    public void setChildConfig(String childConfig) {
        this.childConfig = childConfig;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentEn() {
        return contentEn;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
