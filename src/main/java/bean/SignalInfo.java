/*
 * Holds one signal's Jackson-bound JSON fields (names in three languages, aliases, index, level
 * and sigId) and serves the names through the UnifyLanguage getters. The plain name field doubles
 * as the Chinese name: getNameZh returns it, so setName changes both getName and getNameZh. Each
 * field is filled from the JSON key given in its @JsonProperty; when a key is absent the int
 * fields keep 0 and the String fields keep null.
 */
package bean;

import com.velrotia.app.platform.database.live.entity.UnifyLanguage;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 信号实体类
 *
 */
public class SignalInfo implements UnifyLanguage {
    @JsonProperty("aliasName")
    private String aliasName;

    @JsonProperty("aliasNameEn")
    private String aliasNameEn;

    @JsonProperty("aliasNameJa")
    private String aliasNameJa;

    @JsonProperty("index")
    private int index;

    @JsonProperty("level")
    private int level;

    /**
     * Serves as the Chinese name as well; getNameZh reads this same field.
     */
    @JsonProperty("name")
    private String name;

    @JsonProperty("nameEn")
    private String nameEn;

    @JsonProperty("nameJa")
    private String nameJa;

    /**
     * Read from the "sigId" key; an absent key leaves 0, which cannot be told apart from a real id
     * of 0.
     */
    @JsonProperty("sigId")
    private int sigId;

    public String getAliasName() {
        return aliasName;
    }

    public String getAliasNameEn() {
        return aliasNameEn;
    }

    public String getAliasNameJa() {
        return aliasNameJa;
    }

    public int getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getNameEn() {
        return nameEn;
    }

    @Override
    public String getNameJa() {
        return nameJa;
    }

    /**
     * No separate Chinese field exists, so this and getName always return the same value.
     */
    @Override
    public String getNameZh() {
        return name;
    }

    public int getSigId() {
        return sigId;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setAliasNameEn(String aliasNameEn) {
        this.aliasNameEn = aliasNameEn;
    }

    public void setAliasNameJa(String aliasNameJa) {
        this.aliasNameJa = aliasNameJa;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameJa(String nameJa) {
        this.nameJa = nameJa;
    }

    public void setSigId(int sigId) {
        this.sigId = sigId;
    }
}
