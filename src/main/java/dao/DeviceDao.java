package dao;

import androidx.room.Dao;

import data.dao.ConnDeviceInfoDao;

/**
 * 近端设备数据库的数据访问接口
 */
@Dao
public interface DeviceDao extends ConnDeviceInfoDao {
}
