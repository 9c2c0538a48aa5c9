package data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import data.entity.ConnDeviceInfo;

import java.util.List;

/**
 * The record of devices the app has connected to.
 */
@Dao
public interface ConnDeviceInfoDao {
    @Insert
    void insert(ConnDeviceInfo deviceInfo);

    @Query("SELECT * FROM conn_device_info")
    List<ConnDeviceInfo> queryAll();
}
