package dao;

import androidx.room.Dao;

/**
 * 近端设备数据库的数据访问接口
 */
@Dao
public interface DeviceDao {
}
