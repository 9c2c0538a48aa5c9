/*
 * Carries one pushed message. It holds routing ids (topic, application, instance, zone), title and
 * content, and alarm details: id, name, level, source, domain, device DN, serial number, clear
 * state and times. It also keeps device ids, a content type, and read and checked flags. The
 * payload is stored as raw text and turned into a Payload only when getPayload is called. That
 * method falls back to extracting a redirect value when the text isn't JSON.
 */
package com.velrotia.app.platform.saas.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;

import java.util.List;

/**
 * 消息实体
 *
 */
@Keep
public class MessageBean {
    // 消息id
    private String messageId;

    /**
     * topic
     */
    private String topic;
    /**
     * 应用id
     */
    private String applicationId;
    /**
     * 实例id
     */
    private String instanceId;
    /**
     * 域id
     */
    private String zoneId;
    /**
     * 消息负载
     */
    private String payload;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 告警id
     */
    private String alarmId;
    /**
     * 告警名称
     */
    private String alarmName;
    /**
     * 告警级别
     */
    private int level;
    /**
     * 告警设备名称
     */
    private String sourceName;
    /**
     * 告警设备类型
     */
    private String domain;
    /**
     * 告警设备ID
     */
    private String neDN;

    /**
     * 告警流水号
     */
    private int serialNo;

    /**
     * 告警清除状态
     */
    private Boolean clearState;
    /**
     * 告警/清除时间
     */
    private long clearedTime;

    /**
     * 告警发生时间
     */
    private long occurrenceTime;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    /**
     * 设备ID
     */
    private List<String> ids;

    /**
     * 内容类型
     */
    private String contentType;

    /**
     * 是否是已读消息
     */
    private boolean read;

    /**
     * 是否被选中
     */
    private boolean checked;

    public String getApplicationId() {
        return applicationId;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTopic() {
        return topic;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores raw text; getPayload parses it again on each call and keeps no cached result.
     */
    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * 对象转换为payload
     */
    public Payload getPayload() {
        // Parsing happens before the empty check below, so jsonToObject also receives empty or
        // null text.
        Payload gson = JsonUtil.jsonToObject(Payload.class, payload);
        // For empty text, returns the parse result as it is and skips the index-based fallback
        // below.
        if (Kits.isEmptySting(payload)) {
            return gson;
        }
        // When JSON parsing yields null, keeps the text between the last '=' and the last '}' as
        // the redirect. For {redirect=abc}, '=' is at index 9 and '}' at 13, giving abc.
        if (gson == null) {
            // With no '=' the start is -1, so the slice begins at index 0. A '}' must come after
            // the last '=', or substring throws StringIndexOutOfBoundsException.
            int start = payload.lastIndexOf('=');
            int end = payload.lastIndexOf('}');
            String substring = payload.substring(start + 1, end);
            // Only the redirect is set on this fallback Payload.
            gson = new Payload();
            gson.setRedirect(substring);
        }
        return gson;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getDomain() {
        return domain;
    }

    public String getNeDN() {
        return neDN;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public long getOccurrenceTime() {
        return occurrenceTime;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Boxed Boolean, so null is a third state besides true and false, and unboxing a null value
     * into a boolean throws NullPointerException.
     */
    public Boolean getClearState() {
        return clearState;
    }

    public long getClearedTime() {
        return clearedTime;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setNeDN(String neDN) {
        this.neDN = neDN;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public void setClearState(Boolean clearState) {
        this.clearState = clearState;
    }

    public void setClearedTime(long clearedTime) {
        this.clearedTime = clearedTime;
    }

    public void setOccurrenceTime(long occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * 获取内容类型
     */
    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Prints every field, including the raw payload text, except ids.
     */
    @NonNull
    @Override
    public String toString() {
        return "MessageBean{"
                + "messageId='" + messageId + '\''
                + ", topic='" + topic + '\''
                + ", applicationId='" + applicationId + '\''
                + ", instanceId='" + instanceId + '\''
                + ", zoneId='" + zoneId + '\''
                + ", payload='" + payload + '\''
                + ", title='" + title + '\''
                + ", content='" + content + '\''
                + ", alarmId='" + alarmId + '\''
                + ", alarmName='" + alarmName + '\''
                + ", level=" + level
                + ", sourceName='" + sourceName + '\''
                + ", domain='" + domain + '\''
                + ", neDN='" + neDN + '\''
                + ", serialNo='" + serialNo + '\''
                + ", clearState='" + clearState + '\''
                + ", clearedTime='" + clearedTime + '\''
                + ", occurrenceTime=" + occurrenceTime
                + ", read=" + read
                + ", checked=" + checked
                + ", contentType=" + contentType
                + '}';
    }
}
