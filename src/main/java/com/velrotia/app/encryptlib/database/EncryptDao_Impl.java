/*
 * Runs each DAO call on the writable SQLite database that Room opens. Lookups bind their arguments
 * to a SELECT and map the first row, or every row, into new entities. Writes turn an entity into
 * ContentValues and then insert it, or update or delete the row with its id. Inserts write the new
 * row id back into the entity, and updates and deletes match on that id, so an entity has to be
 * inserted or read before it can be updated or deleted. The column names here must match the
 * CREATE TABLE statements in EncryptDataBase_Impl.
 */
package com.velrotia.app.encryptlib.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.bean.EncryptedDataEntity;
import app.bean.SecretKeyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The Room implementation of EncryptDao, written by hand because no Room annotation processor runs
 * in this build. Values are bound as parameters; rows map to the entities by column name.
 */
public final class EncryptDao_Impl implements EncryptDao {
    /**
     * Table name used for insert and update; the SELECT strings spell the same name inline, so a
     * rename has to change both.
     */
    private static final String SECRET_KEY = "secret_key";

    private static final String ENCRYPTED_DATA = "encrypted_data";

    private final RoomDatabase database;

    public EncryptDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Fetched on each call instead of kept in a field, so every DAO call uses the writable
     * database that the helper holds at that moment.
     */
    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    @Override
    public SecretKeyEntity querySecretKey(String alias, String userId) {
        // LIMIT 1 returns a single row even if several rows share the alias and user, and SQLite
        // fixes no order here. The try block closes the cursor even when a column lookup throws.
        try (Cursor cursor = db().query("SELECT * FROM `secret_key` WHERE `alias` = ? AND `user_id` = ? LIMIT 1",
            new Object[]{alias, userId})) {
            // An empty result makes moveToFirst false, so a missing key comes back as null, not as
            // an exception.
            return cursor.moveToFirst() ? toSecretKey(cursor) : null;
        }
    }

    @Override
    public void insertSecretKey(SecretKeyEntity entity) {
        // values() leaves out id, so AUTOINCREMENT assigns it; keeping the returned row id lets a
        // later updateSecretKey find the same row.
        entity.id = db().insert(SECRET_KEY, SQLiteDatabase.CONFLICT_ABORT, values(entity));
    }

    @Override
    public void updateSecretKey(SecretKeyEntity entity) {
        db().update(SECRET_KEY, SQLiteDatabase.CONFLICT_ABORT, values(entity), "`id` = ?", new Object[]{entity.id});
    }

    @Override
    public EncryptedDataEntity queryEncryptedData(String businessKey, String userId) {
        try (Cursor cursor = db().query(
            "SELECT * FROM `encrypted_data` WHERE `business_key` = ? AND `user_id` = ? LIMIT 1",
            new Object[]{businessKey, userId})) {
            return cursor.moveToFirst() ? toEncryptedData(cursor) : null;
        }
    }

    @Override
    public List<EncryptedDataEntity> queryEncryptedDataList(String alias, String userId) {
        // The list starts empty, so a query with no matching rows returns an empty list, never
        // null.
        List<EncryptedDataEntity> list = new ArrayList<>();
        try (Cursor cursor = db().query("SELECT * FROM `encrypted_data` WHERE `alias` = ? AND `user_id` = ?",
            new Object[]{alias, userId})) {
            while (cursor.moveToNext()) {
                list.add(toEncryptedData(cursor));
            }
        }
        return list;
    }

    @Override
    public void insertEncryptedData(EncryptedDataEntity entity) {
        entity.id = db().insert(ENCRYPTED_DATA, SQLiteDatabase.CONFLICT_ABORT, values(entity));
    }

    @Override
    public void updateEncryptedData(EncryptedDataEntity entity) {
        db().update(ENCRYPTED_DATA, SQLiteDatabase.CONFLICT_ABORT, values(entity), "`id` = ?",
            new Object[]{entity.id});
    }

    @Override
    public void deleteEncryptedData(EncryptedDataEntity entity) {
        // Deletes by id alone; the business key and alias are not checked.
        db().delete(ENCRYPTED_DATA, "`id` = ?", new Object[]{entity.id});
    }

    /**
     * Leaves out id, so inserts get a fresh id and updates never change it; a null String field is
     * stored as SQL NULL.
     */
    private static ContentValues values(SecretKeyEntity entity) {
        ContentValues values = new ContentValues();
        values.put("alias", entity.alias);
        values.put("user_id", entity.userId);
        values.put("root_alias", entity.rootAlias);
        values.put("encrypted_work_key", entity.encryptedWorkKey);
        values.put("iv", entity.iv);
        values.put("create_time", entity.createTime);
        values.put("keep_time", entity.keepTime);
        return values;
    }

    private static ContentValues values(EncryptedDataEntity entity) {
        ContentValues values = new ContentValues();
        values.put("business_key", entity.businessKey);
        values.put("alias", entity.alias);
        values.put("user_id", entity.userId);
        values.put("encrypted_content", entity.encryptedContent);
        values.put("iv", entity.iv);
        return values;
    }

    /**
     * getColumnIndexOrThrow throws if SELECT * lacks a column, which ties the mapping to the table
     * layout; TEXT columns holding NULL come back as null Strings.
     */
    private static SecretKeyEntity toSecretKey(Cursor cursor) {
        SecretKeyEntity entity = new SecretKeyEntity();
        entity.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        entity.alias = cursor.getString(cursor.getColumnIndexOrThrow("alias"));
        entity.userId = cursor.getString(cursor.getColumnIndexOrThrow("user_id"));
        entity.rootAlias = cursor.getString(cursor.getColumnIndexOrThrow("root_alias"));
        entity.encryptedWorkKey = cursor.getString(cursor.getColumnIndexOrThrow("encrypted_work_key"));
        entity.iv = cursor.getString(cursor.getColumnIndexOrThrow("iv"));
        entity.createTime = cursor.getLong(cursor.getColumnIndexOrThrow("create_time"));
        entity.keepTime = cursor.getLong(cursor.getColumnIndexOrThrow("keep_time"));
        return entity;
    }

    /**
     * Reads by column name, so the order of columns in the table does not matter.
     */
    private static EncryptedDataEntity toEncryptedData(Cursor cursor) {
        EncryptedDataEntity entity = new EncryptedDataEntity();
        entity.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        entity.businessKey = cursor.getString(cursor.getColumnIndexOrThrow("business_key"));
        entity.alias = cursor.getString(cursor.getColumnIndexOrThrow("alias"));
        entity.userId = cursor.getString(cursor.getColumnIndexOrThrow("user_id"));
        entity.encryptedContent = cursor.getString(cursor.getColumnIndexOrThrow("encrypted_content"));
        entity.iv = cursor.getString(cursor.getColumnIndexOrThrow("iv"));
        return entity;
    }
}
