/*
 * Reads the TipRes table, whose rows hold an equipment type id, a signal id and a name in each of
 * ten languages. queryAll, its only query, maps every row to a TipRes by SigColumns names through
 * CursorHelper. This class declares no insert or delete of its own.
 */
package app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.live.database.CursorHelper;

import com.velrotia.app.platform.database.live.entity.TipRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示表操作相关
 */
public class TipResDao extends BaseDao {
    public static final String TABLE_NAME = "TipRes";

    public TipResDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * 查询所有数据
     *
     * @return 查询得到的数据列表
     */
    public List<TipRes> queryAll() {
        List<TipRes> tipResList = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME;
        // Selects the whole table, unfiltered, with no placeholders.
        Cursor cursor = database.rawQuery(sql, new String[]{});

        // Index-based walk over the rows; an empty table returns an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            TipRes tipRes = new TipRes();

            // 设备类型标识
            String equipId = CursorHelper.getString(cursor, SigColumns.EQUIP_TYPE_ID);
            tipRes.setEquipTypeId(equipId);

            // 信号id
            String sigId = CursorHelper.getString(cursor, SigColumns.SIG_ID);
            tipRes.setSigId(sigId);
            // The same ten name columns, NameZh through NameTu, that SigResDao reads.
            String nameZh = CursorHelper.getString(cursor, SigColumns.NAME_ZH);
            tipRes.setNameZh(nameZh);
            String nameEn = CursorHelper.getString(cursor, SigColumns.NAME_EN);
            tipRes.setNameEn(nameEn);
            String nameJa = CursorHelper.getString(cursor, SigColumns.NAME_JA);
            tipRes.setNameJa(nameJa);
            String nameRu = CursorHelper.getString(cursor, SigColumns.NAME_RU);
            tipRes.setNameRu(nameRu);
            String nameSp = CursorHelper.getString(cursor, SigColumns.NAME_SP);
            tipRes.setNameSp(nameSp);
            String namePo = CursorHelper.getString(cursor, SigColumns.NAME_PO);
            tipRes.setNamePo(namePo);
            String nameFr = CursorHelper.getString(cursor, SigColumns.NAME_FR);
            tipRes.setNameFr(nameFr);
            String nameIt = CursorHelper.getString(cursor, SigColumns.NAME_IT);
            tipRes.setNameIt(nameIt);
            String nameDe = CursorHelper.getString(cursor, SigColumns.NAME_DE);
            tipRes.setNameDe(nameDe);
            String nameTu = CursorHelper.getString(cursor, SigColumns.NAME_TU);
            tipRes.setNameTu(nameTu);
            tipResList.add(tipRes);
        }
        // Closed only after every row has been turned into an entity.
        cursor.close();
        return tipResList;
    }

    // 整型参数未被使用
    public TipResDao(SQLiteDatabase database, int reserved) {
        // Same state as the one-argument constructor.
        super(database);
    }
}
