/*
 * Holds one configurable signal's display, value, permission and validation settings for a list
 * row, and carries them between Android components as a Parcelable. Setters fill the bean, and
 * CREATOR rebuilds it through the Parcel constructor, which must read fields in exactly the order
 * and types that writeToParcel writes them. Enum choices live in two places: enumList is
 * parcelled, while enumEntry is built from JSON nodes by setEnumListEntry and is never parcelled.
 * The nested valueRange object and the timeListBeanBos list travel inside the same parcel.
 */
package com.velrotia.app.platform.renbedor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigSignalDisplayListItemBean implements Parcelable {
    private int id;

    private int mocId;

    /**
     * 显示的信号名字
     */
    private String name = "";

    /**
     * 国际化后显示的信号名字
     */
    private String signalNameId;

    private String signalRefresh;

    private int precision;

    private int displaySortId;

    private boolean down;

    private boolean needAuth;

    private boolean hasRights;

    private String description;

    private String maxValue;

    private String minValue;

    /**
     * Defaults to an empty string, so a bean built with the no-arg constructor returns non-null
     * from getValue; after unparcelling it is whatever was written, which may be null.
     */
    private String value = "";

    private String realValue;

    // 控制信号是否显示
    private boolean display;

    private String displayGroup;

    //默认可编辑
    private boolean edit = true;

    // 控制信号是否可以设置
    private boolean control;

    private String validatePattern;

    /**
     * A LinkedHashMap keeps insertion order, and writeToParcel walks entrySet in that order while
     * the Parcel constructor refills a LinkedHashMap, so option order survives a round trip.
     */
    private Map<String, String> enumList = new LinkedHashMap<String, String>();

    /**
     * Filled only by addToEntryList and never cleared, so each call to setEnumListEntry appends to
     * what is already there; it is not written to the parcel, so an unparcelled bean starts with
     * this list empty.
     */
    @JsonIgnore
    private final List<Map.Entry<String, String>> enumEntry = new ArrayList<>();
    private String unit;

    private String tips;

    /**
     * Empty-string default, like value and currentValue, keeps the getter non-null until a setter
     * or the parcel supplies something else.
     */
    private String dataType = "";

    private ConfigSignalValueRangeBean valueRange;

    private String signalType;

    private String oriUnit;

    private String displayTime;

    private boolean disable;

    //二次确认
    private boolean secondConfirm;

    private String secondConfirmMessage;

    /**
     * 当前页面的当前值
     */
    private String currentValue = "";

    public boolean isInputRight() {
        return inputRight;
    }

    public void setInputRight(boolean inputRight) {
        this.inputRight = inputRight;
    }

    /**
     * Defaults to true and is not parcelled, so a bean recreated from a Parcel always reports true
     * here regardless of the sender's state.
     */
    private boolean inputRight = true;

    public String getCurrentValue() {
        return currentValue;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayGroup() {
        return displayGroup;
    }

    public int getDisplaySortId() {
        return displaySortId;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    /**
     * Returns the map itself, so callers that modify it change this bean and what writeToParcel
     * will write.
     */
    public Map<String, String> getEnumList() {
        return enumList;
    }

    /**
     * Returns the live list rather than a copy; changes made through it are seen by later readers
     * of this bean.
     */
    public List<Map.Entry<String, String>> getEnumListEntry() {
        return enumEntry;
    }

    public int getId() {
        return id;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public int getMocId() {
        return mocId;
    }

    public String getName() {
        return name;
    }

    public String getOriUnit() {
        return oriUnit;
    }

    public int getPrecision() {
        return precision;
    }

    public String getRealValue() {
        return realValue;
    }

    public String getSecondConfirmMessage() {
        return secondConfirmMessage;
    }

    public String getSignalNameId() {
        return signalNameId;
    }

    public String getSignalRefresh() {
        return signalRefresh;
    }

    public String getSignalType() {
        return signalType;
    }

    public List<TimeListBeanBean> getTimeListBeanBos() {
        return timeListBeanBos;
    }

    /**
     * Null until set; writeList and readArrayList carry a null list through the parcel as null.
     */
    private List<TimeListBeanBean> timeListBeanBos;

    public String getTips() {
        return tips;
    }

    public String getUnit() {
        return unit;
    }

    public String getValidatePattern() {
        return validatePattern;
    }

    public String getValue() {
        return value;
    }

    public ConfigSignalValueRangeBean getValueRange() {
        return valueRange;
    }

    public boolean isControl() {
        return control;
    }

    public boolean isDisable() {
        return disable;
    }

    public boolean isDisplay() {
        return display;
    }

    public boolean isDown() {
        return down;
    }

    public boolean isEdit() {
        return edit;
    }

    public boolean isHasRights() {
        return hasRights;
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    public boolean isSecondConfirm() {
        return secondConfirm;
    }

    public void setControl(boolean control) {
        this.control = control;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setDisplayGroup(String displayGroup) {
        this.displayGroup = displayGroup;
    }

    public void setDisplaySortId(int displaySortId) {
        this.displaySortId = displaySortId;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Stores the given reference and accepts null; writeToParcel then writes size 0, so the
     * receiving side gets an empty map, not null.
     */
    public void setEnumList(Map<String, String> enumList) {
        this.enumList = enumList;
    }
    /**
     * Appends one entry per usable node; when Kits.isEmpty reports the list empty, the existing
     * entries are left untouched.
     */
    public void setEnumListEntry(List<JsonNode> data) {
        if (Kits.isEmpty(data)) {
            return;
        }
        // Nodes are handled in list order, so enumEntry follows the order of the incoming JSON
        // array.
        data.forEach(this::addToEntryList);
    }

    /**
     * Takes only the first field of each node; a node like {"1":"On","2":"Off"} yields just the
     * pair ("1","On"), and a field whose value is not text, such as a number, adds nothing.
     */
    private void addToEntryList(JsonNode data) {
        // Value nodes and objects with no fields have size 0 and are skipped here, which keeps
        // fields().next() from running on an empty iterator and throwing NoSuchElementException.
        if (data == null || data.isEmpty()) {
            return;
        }
        Map.Entry<String, JsonNode> entry = data.fields().next();
        if (entry.getValue().isTextual()) {
            String key = entry.getKey();
            // Only the text is passed through StringUtils.parseHtmlChars; the key is stored
            // exactly as received.
            String value = StringUtils.parseHtmlChars(entry.getValue().asText());
            enumEntry.add(new AbstractMap.SimpleEntry<>(key, value));
        }
    }

    public void setHasRights(boolean hasRights) {
        this.hasRights = hasRights;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setMocId(int mocId) {
        this.mocId = mocId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    public void setOriUnit(String oriUnit) {
        this.oriUnit = oriUnit;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setRealValue(String realValue) {
        this.realValue = realValue;
    }

    public void setSecondConfirm(boolean secondConfirm) {
        this.secondConfirm = secondConfirm;
    }

    public void setSecondConfirmMessage(String secondConfirmMessage) {
        this.secondConfirmMessage = secondConfirmMessage;
    }

    public void setSignalNameId(String signalNameId) {
        this.signalNameId = signalNameId;
    }

    public void setSignalRefresh(String signalRefresh) {
        this.signalRefresh = signalRefresh;
    }

    public void setSignalType(String signalType) {
        this.signalType = signalType;
    }

    public void setTimeListBeanBos(List<TimeListBeanBean> timeListBeanBos) {
        this.timeListBeanBos = timeListBeanBos;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValidatePattern(String validatePattern) {
        this.validatePattern = validatePattern;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueRange(ConfigSignalValueRangeBean valueRange) {
        this.valueRange = valueRange;
    }

    @Override
    public String toString() {
        // Prints just id, name, value and dataType; other fields are left out of log output.
        return "ConfigSignalDisplayListItemBean{" + "id=" + id + ", name='" + name + '\'' + ", value='" + value
                + '\'' + ", dataType='" + dataType + '\'' + '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with the Parcel constructor; adding, removing or reordering a
        // field here without the matching change there shifts every later read.
        dest.writeInt(this.id);
        dest.writeInt(this.mocId);
        dest.writeString(this.name);
        dest.writeString(this.signalNameId);
        dest.writeString(this.signalRefresh);
        dest.writeInt(this.precision);
        dest.writeInt(this.displaySortId);
        // Each boolean goes out as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte(this.down ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needAuth ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasRights ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.maxValue);
        dest.writeString(this.minValue);
        dest.writeString(this.value);
        dest.writeString(this.realValue);
        dest.writeByte(this.display ? (byte) 1 : (byte) 0);
        dest.writeString(this.displayGroup);
        dest.writeByte(this.edit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.control ? (byte) 1 : (byte) 0);
        dest.writeString(this.validatePattern);
        // The map is written as a count followed by alternating key and value strings; for two
        // options the parcel holds 2, key1, value1, key2, value2.
        dest.writeInt(this.enumList != null ? this.enumList.size() : 0);
        if (this.enumList != null) {
            for (Map.Entry<String, String> entry : this.enumList.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeString(this.tips);
        dest.writeString(this.dataType);
        // writeParcelable records the class name before the contents and also accepts null, so a
        // missing valueRange comes back as null.
        dest.writeParcelable(this.valueRange, flags);
        dest.writeString(this.signalType);
        dest.writeString(this.oriUnit);
        dest.writeString(this.unit);
        dest.writeString(this.displayTime);
        dest.writeByte(this.disable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.secondConfirm ? (byte) 1 : (byte) 0);
        dest.writeString(this.secondConfirmMessage);
        dest.writeString(this.currentValue);
        // writeList writes each element according to its type, so TimeListBeanBean items must be
        // of a kind Parcel can write.
        dest.writeList(this.timeListBeanBos);
    }

    /**
     * Leaves every field at its declared default so setters can fill the bean afterwards.
     */
    public ConfigSignalDisplayListItemBean() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; enumEntry and inputRight keep their
     * declared defaults because they are not in the parcel.
     */
    public ConfigSignalDisplayListItemBean(Parcel in) {
        this.id = in.readInt();
        this.mocId = in.readInt();
        this.name = in.readString();
        this.signalNameId = in.readString();
        this.signalRefresh = in.readString();
        this.precision = in.readInt();
        this.displaySortId = in.readInt();
        this.down = in.readByte() != 0;
        this.needAuth = in.readByte() != 0;
        this.hasRights = in.readByte() != 0;
        this.description = in.readString();
        this.maxValue = in.readString();
        this.minValue = in.readString();
        this.value = in.readString();
        this.realValue = in.readString();
        this.display = in.readByte() != 0;
        this.displayGroup = in.readString();
        this.edit = in.readByte() != 0;
        this.control = in.readByte() != 0;
        this.validatePattern = in.readString();
        int enumListSize = in.readInt();
        // The size read first decides how many key/value pairs follow, so a mismatch with the
        // writer would misread every later field.
        this.enumList = new LinkedHashMap<String, String>(enumListSize);
        for (int i = 0; i < enumListSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.enumList.put(key, value);
        }
        this.tips = in.readString();
        this.dataType = in.readString();
        // The class loader of ConfigSignalValueRangeBean is needed to resolve the class name
        // stored by writeParcelable.
        this.valueRange = in.readParcelable(ConfigSignalValueRangeBean.class.getClassLoader());
        this.signalType = in.readString();
        this.oriUnit = in.readString();
        this.unit = in.readString();
        this.displayTime = in.readString();
        this.disable = in.readByte() != 0;
        this.secondConfirm = in.readByte() != 0;
        this.secondConfirmMessage = in.readString();
        this.currentValue = in.readString();
        // The TimeListBeanBean class loader lets Parcel resolve the list elements it reads back.
        this.timeListBeanBos = in.readArrayList(TimeListBeanBean.class.getClassLoader());
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances; newArray supplies
     * typed arrays for parcelled arrays of this bean.
     */
    public static final Parcelable.Creator<ConfigSignalDisplayListItemBean> CREATOR
            = new Parcelable.Creator<ConfigSignalDisplayListItemBean>() {
        @Override
        public ConfigSignalDisplayListItemBean createFromParcel(Parcel source) {
            return new ConfigSignalDisplayListItemBean(source);
        }

        @Override
        public ConfigSignalDisplayListItemBean[] newArray(int size) {
            return new ConfigSignalDisplayListItemBean[size];
        }
    };
}
