/*
 * Plain holder with a getter and setter per field. @Keep keeps the class and its members through
 * code shrinking, so readers of the assets configuration can still find the fields by name.
 */
package com.velrotia.app.site.bean;

import androidx.annotation.Keep;

/**
 * 说明弹框中的一行：文本的字符串资源名和它的层级（0一级标题，1二级标题，2正文），从assets的配置文件读取
 */
@Keep
public class DialogListDesBean {
    private String name;

    private int level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
