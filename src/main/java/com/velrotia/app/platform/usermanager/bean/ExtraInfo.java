/*
 * Typed extra value with an id, an integer type, a name and a value. The constructors fix the type
 * and, optionally, the name and value. After construction only the id and the name can be set, and
 * the name has no getter.
 */
package com.velrotia.app.platform.usermanager.bean;

public class ExtraInfo {
    private String id;
    private int type;
    private String value;
    private String name;

    public ExtraInfo() {
    }

    public ExtraInfo(int type) {
        this.type = type;
    }

    public ExtraInfo(int type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }
}
