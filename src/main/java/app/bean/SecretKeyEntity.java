package app.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A work key of one business alias and user, kept wrapped by a keystore root key (the root key's
 * alias, the wrapped key and its IV), with when it was made and how long it is kept.
 */
@Entity(tableName = "secret_key")
public class SecretKeyEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String alias;

    @ColumnInfo(name = "user_id")
    public String userId;

    @ColumnInfo(name = "root_alias")
    public String rootAlias;

    @ColumnInfo(name = "encrypted_work_key")
    public String encryptedWorkKey;

    public String iv;

    @ColumnInfo(name = "create_time")
    public long createTime;

    @ColumnInfo(name = "keep_time")
    public long keepTime;

    public String getAlias() {
        return alias;
    }

    public String getUserId() {
        return userId;
    }

    public String getRootAlias() {
        return rootAlias;
    }

    public String getEncryptedWorkKey() {
        return encryptedWorkKey;
    }

    public void setEncryptedWorkKey(String encryptedWorkKey) {
        this.encryptedWorkKey = encryptedWorkKey;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getKeepTime() {
        return keepTime;
    }
}
