/*
 * Reads and writes rows of the SetSig table through the database held by BaseDao. queryAll copies
 * each row into a SetSig by SigColumns name and normalizes the min and max threshold expressions
 * on the way out. insertAll writes entities back column by column and stores the expressions
 * exactly as the entity holds them. deleteByTypeIds removes rows for the given equipment type ids
 * through BaseDao. Both directions cover the same eighteen columns, but the two normalized
 * expressions can read back differently from what was inserted.
 */
package app.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import app.iot.signal.SignalExpressionUtils;
import app.live.database.CursorHelper;
import app.log.AppLogger;

import com.velrotia.app.platform.database.live.entity.SetSig;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置信号表操作相关
 */
public class SetSigDao extends BaseDao {
    public static final String TAG = "SetSigDao";

    public static final String TABLE_NAME = "SetSig";

    public SetSigDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * 根据设备Id删除设备设置信号表数据
     *
     * @param devTypeIds 设备id列表
     */
    public void deleteByTypeIds(@NonNull List<String> devTypeIds) {
        // Passes this class's table name, so the shared BaseDao delete affects only the SetSig
        // table.
        deleteByEquipTypeIds(devTypeIds, TABLE_NAME);
    }

    /**
     * 查询所有数据
     *
     * @return 查询得到的数据列表
     */
    public List<SetSig> queryAll() {
        List<SetSig> setSigs = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME;
        // Selects the whole table with no filter; no placeholders are used, so the argument array
        // is empty.
        Cursor cursor = database.rawQuery(sql, new String[]{});

        // Index-based walk over the rows; zero rows gives an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            SetSig setSig = new SetSig();

            // 设备类型标识
            String equipTypeId = CursorHelper.getString(cursor, SigColumns.EQUIP_TYPE_ID);
            setSig.setEquipTypeId(equipTypeId);

            // 信号id
            String sigId = CursorHelper.getString(cursor, SigColumns.SIG_ID);
            setSig.setSigId(sigId);
            String unit = CursorHelper.getString(cursor, SigColumns.UNIT);
            setSig.setUnit(unit);
            String dataType = CursorHelper.getString(cursor, SigColumns.DATA_TYPE);
            setSig.setDataType(dataType);
            String dataLength = CursorHelper.getString(cursor, SigColumns.DATA_LENGTH);
            setSig.setDataLength(dataLength);
            String accuracy = CursorHelper.getString(cursor, SigColumns.ACCURACY);
            setSig.setAccuracy(accuracy);
            // Control, Tip and ResultTip are columns this DAO reads that SampSigDao does not.
            String control = CursorHelper.getString(cursor, SigColumns.CONTROL);
            setSig.setControl(control);
            String tip = CursorHelper.getString(cursor, SigColumns.TIP);
            setSig.setTip(tip);
            String resultTip = CursorHelper.getString(cursor, SigColumns.RESULT_TIP);
            setSig.setResultTip(resultTip);
            String displayExp = CursorHelper.getString(cursor, SigColumns.DISPLAY_EXP);
            setSig.setDisplayExp(displayExp);
            // Min and max values stay as stored strings; nothing here parses them or checks their
            // range.
            String minValue = CursorHelper.getString(cursor, SigColumns.MIN_VALUE);
            setSig.setMinValue(minValue);
            String maxValue = CursorHelper.getString(cursor, SigColumns.MAX_VALUE);
            setSig.setMaxValue(maxValue);

            // minExp等归一化处理。
            String minExp = CursorHelper.getString(cursor, SigColumns.MIN_EXP);
            // Only MinExp and MaxExp go through SignalExpressionUtils; SetExp below is kept as
            // stored.
            setSig.setMinExp(SignalExpressionUtils.normalizeExpression(minExp));
            String maxExp = CursorHelper.getString(cursor, SigColumns.MAX_EXP);
            setSig.setMaxExp(SignalExpressionUtils.normalizeExpression(maxExp));
            String setExp = CursorHelper.getString(cursor, SigColumns.SET_EXP);
            setSig.setSetExp(setExp);

            // 枚举值id
            String enumId = CursorHelper.getString(cursor, SigColumns.ENUM);
            setSig.setEnumText(enumId);

            // 分组id
            String groupId = CursorHelper.getString(cursor, SigColumns.GROUP_ID);
            setSig.setGroupId(groupId);
            // The static verify rule is copied as an unchanged string, and nothing in this method
            // applies it.
            String staticVerifyRule = CursorHelper.getString(cursor, SigColumns.STATIC_VERIFY_RULE);
            setSig.setStaticVerifyRule(staticVerifyRule);
            String enumTxt = CursorHelper.getString(cursor, SigColumns.ENUM);
            setSig.setEnumText(enumTxt);
            setSigs.add(setSig);
        }
        // Closed after the loop so that every row is copied before the cursor is released.
        cursor.close();
        return setSigs;
    }

    /**
     * 批量同步数据
     *
     * @param setSigList 设置信号数据列表
     */
    public void insertAll(@NonNull List<SetSig> setSigList) {
        // One insert per entity with no transaction here; a failed row is logged and the loop
        // moves on.
        for (SetSig setSig : setSigList) {
            ContentValues cv = new ContentValues();

            // 设备类型标识
            cv.put(SigColumns.EQUIP_TYPE_ID, setSig.getEquipTypeId());

            // 信号id
            cv.put(SigColumns.SIG_ID, setSig.getSigId());
            cv.put(SigColumns.UNIT, setSig.getUnit());
            cv.put(SigColumns.DATA_TYPE, setSig.getDataType());
            cv.put(SigColumns.DATA_LENGTH, setSig.getDataLength());
            cv.put(SigColumns.ACCURACY, setSig.getAccuracy());
            cv.put(SigColumns.CONTROL, setSig.getControl());
            cv.put(SigColumns.TIP, setSig.getTip());
            cv.put(SigColumns.RESULT_TIP, setSig.getResultTip());
            cv.put(SigColumns.DISPLAY_EXP, setSig.getDisplayExp());
            cv.put(SigColumns.MIN_VALUE, setSig.getMinValue());
            cv.put(SigColumns.MAX_VALUE, setSig.getMaxValue());
            // Expressions are written as the entity holds them; normalization happens only in
            // queryAll.
            cv.put(SigColumns.MIN_EXP, setSig.getMinExp());
            cv.put(SigColumns.MAX_EXP, setSig.getMaxExp());
            cv.put(SigColumns.SET_EXP, setSig.getSetExp());
            cv.put(SigColumns.ENUM, setSig.getEnumText());
            cv.put(SigColumns.GROUP_ID, setSig.getGroupId());
            cv.put(SigColumns.STATIC_VERIFY_RULE, setSig.getStaticVerifyRule());
            long id = database.insert(TABLE_NAME, null, cv);
            // SQLiteDatabase.insert returns -1 when the row is rejected; the failure is only
            // logged, with the type id and signal id.
            if (id == -1) {
                AppLogger.error(TAG,"Insert setSig failed, equipId ", setSig.getEquipTypeId(),
                        " sigId ", setSig.getSigId());
            }
        }
    }

    // 整型参数未被使用
    public SetSigDao(SQLiteDatabase database, int reserved) {
        // Same state as the one-argument constructor.
        super(database);
    }
}
