package data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "upgrade_package")
public class UpgradePackage {
    @PrimaryKey
    public int rowId;
    @ColumnInfo(name = "package_name")
    public String packageName;
    @ColumnInfo(name = "package_size")
    public long packageSize;
    @ColumnInfo(name = "package_url")
    public String packageUrl;
    @ColumnInfo(name = "package_path")
    public String packagePath;
    @ColumnInfo(name = "sign_name")
    public String signName;
    @ColumnInfo(name = "sign_size")
    public long signSize;
    @ColumnInfo(name = "sign_url")
    public String signUrl;
    @ColumnInfo(name = "sign_path")
    public String signPath;
    @ColumnInfo(name = "product_family")
    public String productFamily;
    @ColumnInfo(name = "product_type")
    public String productType;
    @ColumnInfo(name = "firmware")
    public String firmware;
}
