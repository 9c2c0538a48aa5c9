/*
 * Room row of table encrypted_data: one ciphertext with its IV, keyed by business key, alias and
 * user id. Only the ciphertext, the IV and the id have setters, so updating a row replaces just
 * its encrypted content and IV.
 */
package app.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A value of one business key and user, encrypted with the work key of the alias, and its IV.
 */
@Entity(tableName = "encrypted_data")
public class EncryptedDataEntity {
    /**
     * With autoGenerate, an id of 0 on insert lets Room assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "business_key")
    public String businessKey;

    public String alias;

    @ColumnInfo(name = "user_id")
    public String userId;

    @ColumnInfo(name = "encrypted_content")
    public String encryptedContent;

    /**
     * The IV that encryptedContent was made with; it must be replaced together with that content
     * through the two setters.
     */
    public String iv;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserId() {
        return userId;
    }

    public String getEncryptedContent() {
        return encryptedContent;
    }

    public void setEncryptedContent(String encryptedContent) {
        this.encryptedContent = encryptedContent;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }
}
