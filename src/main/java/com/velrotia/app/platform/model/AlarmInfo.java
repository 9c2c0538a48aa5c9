package com.velrotia.app.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * AlarmInfo class implements Parcelable
 *
 */
public class AlarmInfo implements Parcelable {
    public static final Creator<AlarmInfo> CREATOR = new Creator<AlarmInfo>() {
        @Override
        public AlarmInfo createFromParcel(Parcel in) {
            return new AlarmInfo(in);
        }

        @Override
        public AlarmInfo[] newArray(int size) {
            return new AlarmInfo[size];
        }
    };

    private int id;
    private String originId;
    private int reasonId;
    private String name;
    private int level;
    private String cause;
    private String suggestion;
    /**
     * Starts as an empty list, so the getter returns null only if the setter was given null. The
     * setter stores the caller's list reference as is.
     */
    private List<CauseAndSuggestionInfo> alarmCauseList = new ArrayList<>();

    public AlarmInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. alarmCauseList is not parceled,
     * so after a parcel round trip it is the empty list from its initializer.
     */
    public AlarmInfo(Parcel in) {
        id = in.readInt();
        originId = in.readString();
        reasonId = in.readInt();
        name = in.readString();
        level = in.readInt();
        cause = in.readString();
        suggestion = in.readString();
    }

    /**
     * getAlarmCauseList
     *
     * @return alarmCauseList
     */
    public List<CauseAndSuggestionInfo> getAlarmCauseList() {
        return alarmCauseList;
    }

    /**
     * setAlarmCauseList
     *
     * @param alarmCauseList alarmCauseList
     */
    public void setAlarmCauseList(List<CauseAndSuggestionInfo> alarmCauseList) {
        this.alarmCauseList = alarmCauseList;
    }

    /**
     * getter
     *
     * @return cause
     */
    public String getCause() {
        return cause;
    }

    /**
     * setter
     *
     * @param cause cause
     */
    public void setCause(String cause) {
        this.cause = cause;
    }

    /**
     * getter
     *
     * @return id
     */
    public int getId() {
        return id;
    }

    /**
     * setter
     *
     * @param id id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * getter
     *
     * @return level
     */
    public int getLevel() {
        return level;
    }

    /**
     * setter
     *
     * @param level level
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * getter
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * setter
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * getter
     *
     * @return originId
     */
    public String getOriginId() {
        return originId;
    }

    /**
     * setter
     *
     * @param originId originId
     */
    public void setOriginId(String originId) {
        this.originId = originId;
    }

    /**
     * getter
     *
     * @return reasonId
     */
    public int getReasonId() {
        return reasonId;
    }

    /**
     * setter
     *
     * @param reasonId reasonId
     */
    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    /**
     * getter
     *
     * @return suggestion
     */
    public String getSuggestion() {
        return suggestion;
    }

    /**
     * setter
     *
     * @param suggestion suggestion
     */
    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    /**
     * to string
     * <p>
     * write object to string
     * </p>
     *
     * @return return string
     */
    @Override
    public String toString() {
        // Renders null strings as "null". originId is not quoted, unlike the other strings.
        return "AlarmInfo{" + "id=" + id + ", originId=" + originId + ", reasonId=" + reasonId + ", name='" + name
                + '\'' + ", level=" + level + ", cause='" + cause + '\'' + ", suggestion='" + suggestion + '\'' + '}';
    }

    /**
     * describeContents
     *
     * @return content contents
     */
    @Override
    public int describeContents() {
        // 0 because the parcel holds only ints and strings and no file descriptors.
        return 0;
    }

    /**
     * writeToParcel
     * <p>
     * write object to Parcel
     * </p>
     *
     * @param dest  obj in parcel
     * @param flags flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. A new field has to be written and read at
        // the same position in both places, or every later field is read wrongly.
        dest.writeInt(id);
        dest.writeString(originId);
        dest.writeInt(reasonId);
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeString(cause);
        dest.writeString(suggestion);
    }
}
