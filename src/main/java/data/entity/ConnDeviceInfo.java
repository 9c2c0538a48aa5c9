package data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "conn_device_info")
public class ConnDeviceInfo {
    /**
     * Room assigns rowId on insert when it is left at 0, so each connection record gets its own
     * row.
     */
    @PrimaryKey(autoGenerate = true)
    public int rowId;
    @ColumnInfo(name = "product_family")
    public String productFamily;
    @ColumnInfo(name = "product_type")
    public String productType;
    @ColumnInfo(name = "firmware")
    public String firmware;
    @ColumnInfo(name = "conn_time")
    public Long connTime;
}
