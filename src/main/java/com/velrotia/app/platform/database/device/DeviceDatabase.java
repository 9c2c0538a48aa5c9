/*
 * Declares the Room database for nearby devices. Its one DAO, from deviceDao, also serves the
 * other data access through defaultDao.
 */
package com.velrotia.app.platform.database.device;

import androidx.room.RoomDatabase;

import dao.DeviceDao;

/**
 * 近端设备数据库
 */
public abstract class DeviceDatabase extends RoomDatabase {
    /**
     * 设备数据访问
     *
     * @return DeviceDao
     */
    public abstract DeviceDao deviceDao();

    /**
     * 其余数据的访问, 与设备数据共用同一访问接口
     *
     * @return DeviceDao
     */
    public DeviceDao defaultDao() {
        // Delegates, so both accessors hand back the DAO instance that the implementation caches.
        return deviceDao();
    }
}
