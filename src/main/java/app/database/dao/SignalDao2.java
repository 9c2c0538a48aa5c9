/*
 * Loads signal definitions by joining the SampSig table and the SetSig table, each with
 * EquipTypeRes, and turning every joined row into a LiveSignalInfo. Both loaders read the display
 * expression through the overridable readDisplayExp. Here that method normalizes the text, and
 * SignalDao overrides it to expand SIG references instead. Results from SampSig are flagged with
 * setSampSig(true). Results from SetSig also carry control, tip, range and verification columns.
 */
package app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.iot.signal.SignalExpressionUtils;
import app.live.database.CursorHelper;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 信号节点对应Dao类
 */
public class SignalDao2 extends BaseDao {
    public static final String SAMP_SIG_TABLE = "SampSig";

    public static final String SET_SIG_TABLE = "SetSig";

    /**
     * Joined on EquipTypeId to supply the equipment type name columns copied into every signal.
     */
    public static final String EQUIP_TYPE_RES_TABLE = "EquipTypeRes";

    /**
     * 数据库
     *
     * @param database 数据库对象
     */
    public SignalDao2(SQLiteDatabase database) {
        super(database);
    }

    /**
     * 获取所有采集信号节点对应的信号数据
     *
     * @return 所有采集信号节点对应的信号数据
     */
    public List<LiveSignalInfo> getSampSigs() {
        List<LiveSignalInfo> list = new ArrayList<>();
        // A comma join with a WHERE equality acts as an inner join: a signal whose EquipTypeId has
        // no EquipTypeRes row, or matches one only when case is ignored, is left out.
        Cursor cursor = database.rawQuery("select ss.*, eqt.* from " + SAMP_SIG_TABLE + " ss,"
                + EQUIP_TYPE_RES_TABLE + " eqt where ss.EquipTypeId = eqt.EquipTypeId", new String[]{});
        // Visits rows 0 to count minus one; an empty join gives an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
            liveSignalInfo.setDeviceTypeId(CursorHelper.getString(cursor, "EquipTypeId"));
            liveSignalInfo.setSignalId(CursorHelper.getString(cursor, "SigId"));
            liveSignalInfo.setUnit(CursorHelper.getString(cursor, "Unit"));
            liveSignalInfo.setDataTypeStr(CursorHelper.getString(cursor, "DataType"));
            liveSignalInfo.setDataLenth(CursorHelper.getString(cursor, "DataLength"));
            liveSignalInfo.setAccuracy(CursorHelper.getString(cursor, "Accuracy"));
            // Goes through readDisplayExp so that a subclass decides how the expression is
            // processed; in SignalDao, the SIG references are expanded.
            liveSignalInfo.setDisplayExp(readDisplayExp(cursor, "DisplayExp"));
            liveSignalInfo.setEnumStr(CursorHelper.getString(cursor, "Enum"));
            liveSignalInfo.setGroupId(CursorHelper.getString(cursor, "GroupId"));
            // These three name columns are stored as the equipment type name fields of the signal.
            liveSignalInfo.setEquipTypeNameEnRes(CursorHelper.getString(cursor, "NameEn"));
            liveSignalInfo.setEquipTypeNameZhRes(CursorHelper.getString(cursor, "NameZh"));
            liveSignalInfo.setEquipTypeNameJaRes(CursorHelper.getString(cursor, "NameJa"));
            // Only this loader sets the flag; getSetSigs never calls setSampSig.
            liveSignalInfo.setSampSig(true);
            list.add(liveSignalInfo);
        }
        cursor.close();
        return list;
    }

    /**
     * 获取所有设定信号节点对应的信号数据
     *
     * @return 所有设定信号节点对应的信号数据
     */
    public List<LiveSignalInfo> getSetSigs() {
        List<LiveSignalInfo> list = new ArrayList<>();
        // Same inner join as in getSampSigs, so SetSig rows without a matching EquipTypeRes row
        // are dropped as well.
        Cursor cursor = database.rawQuery("select ss.*, eqt.* from " + SET_SIG_TABLE + " ss,"
                + EQUIP_TYPE_RES_TABLE + " eqt where ss.EquipTypeId = eqt.EquipTypeId", new String[]{});
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
            liveSignalInfo.setDeviceTypeId(CursorHelper.getString(cursor, "EquipTypeId"));
            liveSignalInfo.setSignalId(CursorHelper.getString(cursor, "SigId"));
            liveSignalInfo.setUnit(CursorHelper.getString(cursor, "Unit"));
            liveSignalInfo.setDataTypeStr(CursorHelper.getString(cursor, "DataType"));
            liveSignalInfo.setDataLenth(CursorHelper.getString(cursor, "DataLength"));
            liveSignalInfo.setAccuracy(CursorHelper.getString(cursor, "Accuracy"));
            // Control, Tip, ResultTip and StaticVerifyRule are read only by this loader; signals
            // from getSampSigs leave those fields unset.
            liveSignalInfo.setIsControl(CursorHelper.getString(cursor, "Control"));
            liveSignalInfo.setTipRes(CursorHelper.getString(cursor, "Tip"));
            liveSignalInfo.setResultTip(CursorHelper.getString(cursor, "ResultTip"));

            liveSignalInfo.setDisplayExp(readDisplayExp(cursor, "DisplayExp"));
            liveSignalInfo.setMinValue(CursorHelper.getString(cursor, "MinValue"));
            liveSignalInfo.setMaxValue(CursorHelper.getString(cursor, "MaxValue"));
            // The range expressions are normalized like the display expression, while SetExp below
            // is stored exactly as read.
            liveSignalInfo.setMinValueExp(SignalExpressionUtils.normalizeExpression(CursorHelper.getString(cursor,
                    "MinExp")));
            liveSignalInfo.setMaxValueExp(SignalExpressionUtils.normalizeExpression(CursorHelper.getString(cursor,
                    "MaxExp")));
            liveSignalInfo.setSetExp(CursorHelper.getString(cursor, "SetExp"));
            liveSignalInfo.setEnumStr(CursorHelper.getString(cursor, "Enum"));
            liveSignalInfo.setGroupId(CursorHelper.getString(cursor, "GroupId"));
            liveSignalInfo.setEquipTypeNameEnRes(CursorHelper.getString(cursor, "NameEn"));
            liveSignalInfo.setEquipTypeNameZhRes(CursorHelper.getString(cursor, "NameZh"));
            liveSignalInfo.setEquipTypeNameJaRes(CursorHelper.getString(cursor, "NameJa"));
            liveSignalInfo.setStaticVerifyRule(CursorHelper.getString(cursor, "StaticVerifyRule"));
            list.add(liveSignalInfo);
        }
        cursor.close();
        return list;
    }

    /**
     * 读取Display表达式
     *
     * @param cursor     数据库查询游标
     * @param columnName 数据库查询列名
     * @return display表达式
     */
    public String readDisplayExp(Cursor cursor, String columnName) {
        // This is the default hook used by both loaders; overriding it changes the display
        // expression of every signal this class returns.
        return SignalExpressionUtils.normalizeExpression(CursorHelper.getString(cursor, columnName));
    }

    /**
     * 数据库
     *
     * @param database 数据库对象
     * @param reserved 未使用
     */
    public SignalDao2(SQLiteDatabase database, int reserved) {
        // The reserved argument is ignored; both SignalDao constructors call this one with 0.
        super(database);
    }
}
