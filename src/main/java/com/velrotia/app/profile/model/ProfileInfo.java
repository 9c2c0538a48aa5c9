/*
 * Holds one profile entry with its title, name, target url, page content and extra arguments, and
 * can be serialized with Java serialization.
 */
package com.velrotia.app.profile.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 个人中心子条目: 标题、名称、跳转路径、网页内容与参数
 */
public class ProfileInfo implements Serializable {
    /**
     * Kept fixed at 1 so that stored forms still match while this class's fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String name;
    private String nameFlag;
    private String url;
    private String content;
    /**
     * Defaults to true when the entry does not set it.
     */
    private boolean childFunctionShow = true;
    /**
     * Serializing this object fails with NotSerializableException if the map or any of its values
     * is not Serializable.
     */
    private Map<String, Object> args;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameFlag() {
        return nameFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChildFunctionShow() {
        return childFunctionShow;
    }

    public Map<String, Object> getArgs() {
        return args;
    }

    public void setArgs(Map<String, Object> args) {
        this.args = args;
    }
}
