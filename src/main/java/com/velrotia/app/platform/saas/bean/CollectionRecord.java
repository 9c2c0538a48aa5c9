/*
 * Records one collection entry as three strings: the collect time, the collection type and the
 * saas type. Each has a getter and a setter, and Jackson binds the fields. The time is kept as
 * text, so nothing here parses or orders it.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class CollectionRecord {
    private String collectTime;
    private String collectionType;
    private String saasType;

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public String getSaasType() {
        return saasType;
    }

    public void setSaasType(String saasType) {
        this.saasType = saasType;
    }
}
