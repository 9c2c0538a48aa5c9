package com.velrotia.app.platform.filemanager;

import android.net.Uri;

/**
 * 文件信息实体类
 */
public class FileEntity {
    /**
     * 文件的uri
     */
    private Uri uri;
    /**
     * 文件的类型
     */
    private int type;
    /**
     * 选择类型
     */
    private int choiceType;

    /**
     * choiceType is not set here and stays 0 until setChoiceType is called.
     */
    public FileEntity(Uri uri, int type) {
        this.uri = uri;
        this.type = type;
    }

    /**
     * 获取 choiceType
     *
     * @return int
     */
    public int getChoiceType() {
        return choiceType;
    }

    /**
     * 设置 choiceType
     *
     * @param choiceType choiceType
     */
    public void setChoiceType(int choiceType) {
        this.choiceType = choiceType;
    }

    /**
     * 获取 type
     *
     * @return int
     */
    public int getType() {
        return type;
    }

    /**
     * 设置 type
     *
     * @param type type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取 uri
     *
     * @return Uri
     */
    public Uri getUri() {
        // Whatever the constructor or setUri stored is returned, null included.
        return uri;
    }

    /**
     * 设置 uri
     *
     * @param uri uri
     */
    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
