/*
 * Holds one cached value together with the time range it covers, the time it was stored and a
 * validity period in milliseconds. Callers set the data, range and updateTime through setters; the
 * constructor sets only the validity period. The two isCacheValued methods check that data is
 * present and fresh, and the first one also checks the range; once the data is too old they
 * discard it, so later checks fail until setData is called again.
 */
package com.velrotia.app.platform.alarmmanager;

/**
 * 缓存数据封装类
 *
 */
public class CacheDataInfo<T> {
    /**
     * 需要缓存的数据
     */
    private T data;
    /**
     * 有效期
     */
    private long validityPeriod;
    /**
     * 更新时间
     */
    private long updateTime;
    /**
     * 缓存数据开始时间
     */
    private long dateBeginTime;
    /**
     * 缓存数据结束时间
     */
    private long dateEndTime;

    /**
     * validityPeriod has no setter, so it cannot change after construction.
     */
    public CacheDataInfo(long validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    /**
     * 清除缓存数据
     */
    public void clearCache() {
        // Only data is cleared; the range and updateTime keep their values.
        data = null;
    }

    public T getData() {
        return data;
    }

    public long getDateBeginTime() {
        return dateBeginTime;
    }

    public long getDateEndTime() {
        return dateEndTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * 判断缓存的数据是否有效
     *
     * @param dateBeginTime 开始时间
     * @param dateEndTime 结束时间
     * @return 是否有效 true/false
     */
    public boolean isCacheValued(long dateBeginTime, long dateEndTime) {
        // A range check that fails returns false but leaves the data in place. For a cached range
        // of 100 to 200, a request for 120 to 180 passes and a request for 90 to 180 fails.
        if (data == null) {
            return false;
        }
        // 不在缓存数据范围内返回false
        if (dateBeginTime < this.dateBeginTime || dateEndTime > this.dateEndTime) {
            return false;
        }
        // 有效期内返回true；过期则清空数据并返回false
        boolean checkTime = (System.currentTimeMillis() - updateTime) <= validityPeriod;
        // With validityPeriod 60000 and updateTime 61000 ms ago, the age is greater than 60000, so
        // data is set to null. An age exactly equal to the period still counts as valid.
        if (!checkTime) {
            setData(null);
        }
        return checkTime;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDateBeginTime(long dateBeginTime) {
        this.dateBeginTime = dateBeginTime;
    }

    public void setDateEndTime(long dateEndTime) {
        this.dateEndTime = dateEndTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 判断现在的缓存数据是否在有效期内
     *
     * @return 有效 true/无效 false
     */
    public boolean isCacheValued() {
        // Applies the same age test and discard as the ranged version, without checking the range.
        if (data == null) {
            return false;
        }
        // 有效期内返回true；过期则清空数据并返回false
        boolean checkTime = (System.currentTimeMillis() - updateTime) <= validityPeriod;
        if (!checkTime) {
            setData(null);
        }
        return checkTime;
    }
}
