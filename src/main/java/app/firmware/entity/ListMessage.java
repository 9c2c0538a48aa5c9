/*
 * Message that keeps a title and two string lists on the object. It passes 0 for both header
 * values, so type and subtype are 0 and length is 2. Its encode returns an empty array, so none of
 * its fields reach the encoded bytes.
 */
package app.firmware.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * LIST消息处理类
 *
 */
public class ListMessage extends BaseMessage {
    public static final long serialVersionUID3 = -7442805435208210236L;
    public String title;
    public List<String> items = new ArrayList<>();

    public List<String> extraItems = new ArrayList<>();

    /**
     * 构造函数
     */
    public ListMessage() {
        super(0, 0);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public List<String> getExtraItems() {
        return extraItems;
    }

    public void setExtraItems(List<String> extraItems) {
        this.extraItems = extraItems;
    }
}
