/*
 * Reads and writes rows of the SampSig table through the SQLiteDatabase held by BaseDao. queryAll
 * turns every row into a SampSig by looking up each column by its SigColumns name. insertAll does
 * the reverse, building one ContentValues per entity. deleteByTypeIds removes rows by equipment
 * type id through the shared BaseDao helper. Reads and writes cover the same nine columns, so an
 * entity written and read back keeps all of them.
 */
package app.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import app.live.database.CursorHelper;
import app.log.AppLogger;

import com.velrotia.app.platform.database.live.entity.SampSig;

import java.util.ArrayList;
import java.util.List;

/**
 * 采样信号表操作相关
 */
public class SampSigDao extends BaseDao {
    public static final String TAG = "SampSigDao";

    public static final String TABLE_NAME = "SampSig";

    public SampSigDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * 根据设备Id删除设备采样信号表数据
     *
     * @param devIds 设备id列表
     */
    public void deleteByTypeIds(@NonNull List<String> devIds) {
        // Passes this class's table name, so the shared BaseDao delete affects only the SampSig
        // table.
        deleteByEquipTypeIds(devIds, TABLE_NAME);
    }

    /**
     * 查询所有数据
     *
     * @return 查询得到的数据列表
     */
    public List<SampSig> queryAll() {
        List<SampSig> sampSigs = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME;
        // Selects the whole table with no filter; the empty argument array matches a query that
        // has no placeholders.
        Cursor cursor = database.rawQuery(sql, new String[]{});

        // Walks the rows by index with moveToPosition; an empty table gives a count of zero and
        // returns an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            SampSig sampSig = new SampSig();

            // 设备类型标识
            String equipId = CursorHelper.getString(cursor, SigColumns.EQUIP_TYPE_ID);
            sampSig.setEquipTypeId(equipId);

            // 信号id
            String sigId = CursorHelper.getString(cursor, SigColumns.SIG_ID);
            sampSig.setSigId(sigId);
            String unit = CursorHelper.getString(cursor, SigColumns.UNIT);
            sampSig.setUnit(unit);
            String dataType = CursorHelper.getString(cursor, SigColumns.DATA_TYPE);
            sampSig.setDataType(dataType);
            String dataLength = CursorHelper.getString(cursor, SigColumns.DATA_LENGTH);
            sampSig.setDataLength(dataLength);
            String accuracy = CursorHelper.getString(cursor, SigColumns.ACCURACY);
            sampSig.setAccuracy(accuracy);
            String displayExp = CursorHelper.getString(cursor, SigColumns.DISPLAY_EXP);
            sampSig.setDisplayExp(displayExp);

            // 枚举值id
            String enumId = CursorHelper.getString(cursor, SigColumns.ENUM);
            // insertAll writes getEnumText back into the same Enum column.
            sampSig.setEnumText(enumId);

            // 分组id
            String groupId = CursorHelper.getString(cursor, SigColumns.GROUP_ID);
            sampSig.setGroupId(groupId);
            sampSigs.add(sampSig);
        }
        // Closed only after every row has been copied into entities, because cursor data cannot be
        // read once the cursor is closed.
        cursor.close();
        return sampSigs;
    }

    /**
     * 批量同步数据
     *
     * @param sampSigList 采样信号数据列表
     */
    public void insertAll(@NonNull List<SampSig> sampSigList) {
        // Each entity gets its own insert call and this method opens no transaction, so one
        // rejected row does not stop the rest from being written.
        for (SampSig sampSig : sampSigList) {
            ContentValues cv = new ContentValues();

            // 设备类型标识
            cv.put(SigColumns.EQUIP_TYPE_ID, sampSig.getEquipTypeId());

            // 信号id
            cv.put(SigColumns.SIG_ID, sampSig.getSigId());
            cv.put(SigColumns.UNIT, sampSig.getUnit());
            cv.put(SigColumns.DATA_TYPE, sampSig.getDataType());
            cv.put(SigColumns.DATA_LENGTH, sampSig.getDataLength());
            cv.put(SigColumns.ACCURACY, sampSig.getAccuracy());
            cv.put(SigColumns.DISPLAY_EXP, sampSig.getDisplayExp());
            cv.put(SigColumns.ENUM, sampSig.getEnumText());
            cv.put(SigColumns.GROUP_ID, sampSig.getGroupId());
            long id = database.insert(TABLE_NAME, null, cv);
            // SQLiteDatabase.insert returns -1 on failure; the type id and signal id are logged to
            // identify the row, and nothing is thrown to the caller.
            if (id == -1) {
                AppLogger.error(TAG,"Insert sampSig failed, equipId ", sampSig.getEquipTypeId(),
                        " sigId ", sampSig.getSigId());
            }
        }
    }

    // 整型参数未被使用
    public SampSigDao(SQLiteDatabase database, int reserved) {
        // Leaves the DAO in the same state as the one-argument constructor.
        super(database);
    }
}
