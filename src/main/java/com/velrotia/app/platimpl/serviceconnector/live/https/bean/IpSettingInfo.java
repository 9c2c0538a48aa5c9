/*
 * Holds one editable setting item (title, key, current and starting value, hint, numeric bounds,
 * check pattern, optional enum map) and serves it to a setting list and its edit dialog through
 * ICommonSettingData. A dataType of "2" puts the item in enum mode: getItemValue and getDialogType
 * then go through the enum map instead of the raw value and the stored dialog type. Edits arrive
 * through updateData, which changes only value, so oldValue keeps what a value-taking constructor
 * set. Instances are Parcelable, with writeToParcel and the Parcel constructor sharing one field
 * order.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Range;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IpSettingInfo implements Parcelable, ICommonSettingData {
    private String title;
    private String key;
    private String value;
    /**
     * Set equal to value only by the constructors that take a value; setValue and updateData leave
     * it unchanged.
     */
    private String oldValue;
    private String tip;
    private String dataType;
    private String inputRegex;
    /**
     * Dialog输入检查.
     */
    private String regex;
    /**
     * Both bounds default to 0.0 and feed getInputValueRange, the min/max strings and the fallback
     * mismatch tip.
     */
    private double minValue;
    private double maxValue;
    private int visibility;
    private boolean mask;
    private boolean itemEnable = true;
    /**
     * Maps display text to stored value in insertion order; getDialogEnumMap hands the UI the
     * inverse of this map.
     */
    private LinkedHashMap<String, String> enumInfo;
    private String mRegexMismatchTips;
    /**
     * Only returned when dataType is not "2".
     */
    private IDialogRelatedData.DialogType dialogType = IDialogRelatedData.DialogType.IP;
    private int signalId;
    private boolean password = false;

    /**
     * 背景资源id.
     */
    private int backResId;

    public IpSettingInfo() {
    }

    /**
     * 设置标题和value
     *
     * @param title 标题
     * @param key   id
     * @param value 值
     * @param tip   提示
     * @param mask  mask标志
     */
    public IpSettingInfo(String title, String key, String value, String tip, boolean mask) {
        this.title = title;
        this.key = key;
        this.value = value;
        this.oldValue = value;
        this.tip = tip;
        this.mask = mask;
    }

    public IpSettingInfo(String title, String key, String value) {
        this.title = title;
        this.key = key;
        this.value = value;
        this.oldValue = value;
    }

    /**
     * Leaves value and oldValue null.
     */
    public IpSettingInfo(String title, String key) {
        this.title = title;
        this.key = key;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change must be made in both
     * places. dialogType and password are not parcelled, so a copy has IP and false.
     */
    public IpSettingInfo(Parcel in) {
        title = in.readString();
        key = in.readString();
        value = in.readString();
        oldValue = in.readString();
        tip = in.readString();
        dataType = in.readString();
        inputRegex = in.readString();
        minValue = in.readDouble();
        maxValue = in.readDouble();
        visibility = in.readInt();
        // Booleans travel as one byte each; any nonzero byte reads back as true.
        mask = in.readByte() != 0;
        itemEnable = in.readByte() != 0;
        regex = in.readString();
        mRegexMismatchTips = in.readString();
        signalId = in.readInt();
        backResId = in.readInt();
        // writeToParcel writes -1 for a null map, so enumInfo stays null here, while 0 gives an
        // empty map; pairs are read key then value, keeping the written order.
        int enumSize = in.readInt();
        if (enumSize >= 0) {
            enumInfo = new LinkedHashMap<>(enumSize);
            for (int j = 0; j < enumSize; j++) {
                enumInfo.put(in.readString(), in.readString());
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setInputRegex(String inputRegex) {
        this.inputRegex = inputRegex;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public void setItemVisibility(int visibility) {
        this.visibility = visibility;
    }

    public boolean isMask() {
        return mask;
    }

    public void setMask(boolean mask) {
        this.mask = mask;
    }

    @Override
    public boolean isItemEnable() {
        return itemEnable;
    }

    public void setItemEnable(boolean itemEnable) {
        this.itemEnable = itemEnable;
    }

    public LinkedHashMap<String, String> getEnumInfo() {
        return enumInfo;
    }

    public void setEnumInfo(LinkedHashMap<String, String> enumInfo) {
        this.enumInfo = enumInfo;
    }

    @Override
    public String getDefaultContentValue() {
        return this.value;
    }

    @Override
    public LinkedHashMap<String, String> getDialogEnumMap() {
        // Inverts enumInfo so the stored value becomes the key and the display text the value;
        // enumInfo has to be set first, as its size is read directly. When two display texts share
        // one stored value the later entry wins, e.g. {"Low"->"1", "Min"->"1"} gives {"1"->"Min"}.
        LinkedHashMap<String, String> enumMap = new LinkedHashMap<>(this.enumInfo.size());
        for (Map.Entry<String, String> itemEnumInfo : this.enumInfo.entrySet()) {
            // 将原获取值和显示值进行交换，即key-value交换，将值作为key，显示值作为value返回给UI
            enumMap.put(itemEnumInfo.getValue(), itemEnumInfo.getKey());
        }
        return enumMap;
    }

    @Override
    public List<Range<Double>> getInputValueRange() {
        // android.util.Range rejects a lower bound above the upper one, so minValue must not
        // exceed maxValue when this runs; with neither set the range is [0.0, 0.0].
        return Collections.singletonList(new Range<>(getMinValue(), getMaxValue()));
    }

    @Override
    public void updateData(String newValue) {
        // Only value changes, so getOldValue still returns the starting value after an edit.
        setValue(newValue);
    }

    @Override
    public int getItemVisibility() {
        return visibility;
    }

    @Override
    public String getItemTitle() {
        return title;
    }

    /**
     * For dataType "2" the stored value is looked up in the inverted enum map and its display text
     * returned, or null when it has no entry; e.g. enumInfo {"On"->"1"} with value "1" gives "On".
     * Any other type returns value unchanged.
     */
    @Override
    public String getItemValue() {
        // 如果是枚举类型的信号,反转处理value，获取显示值
        return "2".equals(dataType)
                ? getDialogEnumMap().get(value)
                : getValue();
    }

    /**
     * Built by string concatenation of a double, so whole numbers keep a fraction: 10 becomes
     * "10.0".
     */
    @Override
    public String getItemMinValue() {
        return "" + getMinValue();
    }

    @Override
    public String getItemMaxValue() {
        return "" + getMaxValue();
    }

    /**
     * Delegates to getRegex, so the result is what setRegex stored; setInputRegex writes a
     * separate field.
     */
    @Override
    public String getInputRegex() {
        return getRegex();
    }

    /**
     * With no mismatch tip (null or empty) the bounds are shown instead, e.g. min 0 and max 255
     * give "[0.0,255.0]".
     */
    @Override
    public String getInputRegexMismatchTips() {
        return TextUtils.isEmpty(getRegexMismatchTips())
                ? "[" + getMinValue() + "," + getMaxValue() + "]"
                : getRegexMismatchTips();
    }

    /**
     * dataType "2" forces ENUM whatever setDialogType stored; otherwise the stored type is
     * returned, IP by default.
     */
    @Override
    public IDialogRelatedData.DialogType getDialogType() {
        // 将DIALOG写死为枚举
        return "2".equals(dataType)
                ? IDialogRelatedData.DialogType.ENUM
                : dialogType;
    }

    public void setDialogType(IDialogRelatedData.DialogType dialogType) {
        this.dialogType = dialogType;
    }

    @Override
    public String getDialogTips() {
        return this.tip;
    }

    @Override
    public Type getConfigItemType() {
        return Type.ITEM;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write in the same order the Parcel constructor reads; a null enumInfo is marked with
     * size -1 so it reads back as null rather than empty.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(key);
        parcel.writeString(value);
        parcel.writeString(oldValue);
        parcel.writeString(tip);
        parcel.writeString(dataType);
        parcel.writeString(inputRegex);
        parcel.writeDouble(minValue);
        parcel.writeDouble(maxValue);
        parcel.writeInt(visibility);
        parcel.writeByte((byte) (mask ? 1 : 0));
        parcel.writeByte((byte) (itemEnable ? 1 : 0));
        parcel.writeString(regex);
        parcel.writeString(mRegexMismatchTips);
        parcel.writeInt(signalId);
        parcel.writeInt(backResId);
        if (enumInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(enumInfo.size());
            for (Map.Entry<String, String> entry : enumInfo.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
    }

    /**
     * 设置输入校验的正则表达式.
     *
     * @param regex regex
     */
    public void setRegex(String regex) {
        this.regex = regex;
    }

    /**
     * 设置正则校验不通过时的提示语.
     *
     * @param regexMismatchTips 提示语
     */
    public void setRegexMismatchTips(String regexMismatchTips) {
        this.mRegexMismatchTips = regexMismatchTips;
    }

    public String getRegexMismatchTips() {
        return mRegexMismatchTips;
    }

    /**
     * 获取正则表达式.
     *
     * @return 正则表达式
     */
    public String getRegex() {
        return this.regex;
    }

    /**
     * Rebuilds items through the Parcel constructor; newArray only allocates, leaving every slot
     * null.
     */
    public static final Creator<IpSettingInfo> CREATOR = new Creator<IpSettingInfo>() {
        @Override
        public IpSettingInfo createFromParcel(Parcel in) {
            return new IpSettingInfo(in);
        }

        @Override
        public IpSettingInfo[] newArray(int size) {
            return new IpSettingInfo[size];
        }
    };

    public int getSignalId() {
        return signalId;
    }

    public void setSignalId(int signalId) {
        this.signalId = signalId;
    }

    @Override
    public boolean isPassword() {
        return password;
    }

    public void setPassword(boolean password) {
        this.password = password;
    }

    @Override
    public int getItemBackResId() {
        return this.backResId;
    }

    /**
     * Same effect as setBackResId; getItemBackResId returns the stored id.
     */
    @Override
    public void updateItemBackResId(int backResId) {
        this.setBackResId(backResId);
    }

    public int getBackResId() {
        return backResId;
    }

    public void setBackResId(int backResId) {
        this.backResId = backResId;
    }
}
