/*
 * User agreement record: id, name, type, the page that was clicked, and the content with its
 * content type. Content, content type, name and type can be set, while id and clickPage have
 * getters only. The subclass used for server lists stores its location in content.
 */
package com.velrotia.app.platform.usermanager.bean;

public class AgreementInfo {
    private String clickPage;
    private String content;
    private String contentType;
    private String id;
    private String name;
    private String type;

    public String getClickPage() {
        return clickPage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
