package com.velrotia.app.encryptlib.database;

import androidx.room.RoomDatabase;

/**
 * The local encryption's database (encryptData.db): work keys and encrypted values.
 */
public abstract class EncryptDataBase extends RoomDatabase {
    public abstract EncryptDao encryptDao();
}
