/*
 * Reads and writes the SigRes table, which maps an equipment type id and signal id to a category
 * and per-language signal names. queryAll returns every row. queryByEquipTypeAndSigId returns one
 * row found by case-insensitive match on both ids. queryByCategory returns all rows whose category
 * matches case-insensitively. insertAll adds rows, and deleteByTypeIds removes rows by type id
 * through BaseDao. All three queries map a row the same way, reading ten name columns, while
 * insertAll writes only two of them, so names in other languages read back only if they were
 * written some other way.
 */
package app.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import app.live.database.CursorHelper;
import app.log.AppLogger;

import com.velrotia.app.platform.database.live.entity.SigRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 信号表操作相关[设备信号名称资源]
 */
public class SigResDao extends BaseDao {
    /**
     * Log tag used when an insert fails.
     */
    public static final String TAG = "SigResDao";

    public static final String TABLE_NAME = "SigRes";

    public SigResDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * 根据设备Id删除设备信号名称资源表数据
     *
     * @param equipTypeIds 设备id列表
     */
    public void deleteByTypeIds(@NonNull List<String> equipTypeIds) {
        // Passes this table's name, so the BaseDao delete runs only against SigRes.
        deleteByEquipTypeIds(equipTypeIds, TABLE_NAME);
    }

    /**
     * 查询所有数据
     *
     * @return 查询得到的数据列表
     */
    public List<SigRes> queryAll() {
        List<SigRes> sigResList = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME;
        // Selects the whole table with no filter or placeholders.
        Cursor cursor = database.rawQuery(sql, new String[]{});

        // Index walk over the rows; an empty table gives an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            SigRes sigRes = new SigRes();

            // 设备类型标识
            String typeId = CursorHelper.getString(cursor, SigColumns.EQUIP_TYPE_ID);
            sigRes.setEquipTypeId(typeId);
            String sigCategory2 = CursorHelper.getString(cursor, SigColumns.SIG_CATEGORY2);
            sigRes.setSigCategory2(sigCategory2);

            // sig id
            String sigId = CursorHelper.getString(cursor, SigColumns.SIG_ID);
            sigRes.setSigId(sigId);

            // sig name
            String nameZh = CursorHelper.getString(cursor, SigColumns.NAME_ZH);
            // Ten name columns are read, from NameZh through NameTu; NameNl, NamePl and NameHu are
            // not read.
            sigRes.setNameZh(nameZh);
            String nameEn = CursorHelper.getString(cursor, SigColumns.NAME_EN);
            sigRes.setNameEn(nameEn);
            String nameJa = CursorHelper.getString(cursor, SigColumns.NAME_JA);
            sigRes.setNameJa(nameJa);
            String nameRu = CursorHelper.getString(cursor, SigColumns.NAME_RU);
            sigRes.setNameRu(nameRu);
            String nameSp = CursorHelper.getString(cursor, SigColumns.NAME_SP);
            sigRes.setNameSp(nameSp);
            String namePo = CursorHelper.getString(cursor, SigColumns.NAME_PO);
            sigRes.setNamePo(namePo);
            String nameFr = CursorHelper.getString(cursor, SigColumns.NAME_FR);
            sigRes.setNameFr(nameFr);
            String nameIt = CursorHelper.getString(cursor, SigColumns.NAME_IT);
            sigRes.setNameIt(nameIt);
            String nameDe = CursorHelper.getString(cursor, SigColumns.NAME_DE);
            sigRes.setNameDe(nameDe);
            String nameTu = CursorHelper.getString(cursor, SigColumns.NAME_TU);
            sigRes.setNameTu(nameTu);
            sigResList.add(sigRes);
        }
        // Closed after every row has been copied, since cursor data cannot be read after close.
        cursor.close();
        return sigResList;
    }

    /**
     * 批量同步数据
     *
     * @param sigResList 信号名称资源数据列表
     */
    public void insertAll(@NonNull List<SigRes> sigResList) {
        // One insert per entity with no transaction here, so earlier rows stay written if a later
        // one fails.
        for (SigRes sigRes : sigResList) {
            ContentValues cv = new ContentValues();

            // 设备类型标识
            cv.put(SigColumns.EQUIP_TYPE_ID, sigRes.getEquipTypeId());

            // sig id
            cv.put(SigColumns.SIG_ID, sigRes.getSigId());
            // The category is stored so that queryByCategory can find the row.
            cv.put(SigColumns.SIG_CATEGORY2, sigRes.getSigCategory2());

            // sig name
            cv.put(SigColumns.NAME_ZH, sigRes.getNameZh());
            cv.put(SigColumns.NAME_EN, sigRes.getNameEn());

            long id = database.insert(TABLE_NAME, null, cv);
            // insert returns -1 on failure; the method logs and continues rather than throwing.
            if (id == -1) {
                AppLogger.error(TAG,"Insert sigRes failed, equipId ", sigRes.getEquipTypeId(),
                        " sigId ", sigRes.getSigId());
            }
        }
    }

    /**
     * 根据设备类型标识信号标识获取数据
     *
     * @param devTypeId 设备类型
     * @param sigId     信号标识
     * @return SigRes 对象
     */
    public SigRes queryByEquipTypeAndSigId(String devTypeId, String sigId) {
        // Created before the query so the method never returns null; when no row matches, the
        // caller gets an object that no setter has touched.
        SigRes sigRes = new SigRes();
        // COLLATE NOCASE makes both comparisons ignore ASCII letter case, so an argument "ab01"
        // matches a stored "AB01".
        String sql = "select * from " + TABLE_NAME + " as sig"
                + " where sig." + SigColumns.EQUIP_TYPE_ID + " = ? COLLATE NOCASE"
                + " and" + " sig." + SigColumns.SIG_ID
                + " = ? COLLATE NOCASE";
        // Both ids are bound as arguments rather than joined into the SQL text, in the same order
        // as the two placeholders.
        Cursor cursor = database.rawQuery(sql, new String[]{devTypeId, sigId});

        // Only the first matching row is read. The query has no ORDER BY, so if several rows share
        // the two ids, which one is returned depends on SQLite's row order.
        boolean isFirst = cursor.moveToFirst();
        if (isFirst) {
            // 设备类型标识
            String typeId = CursorHelper.getString(cursor, SigColumns.EQUIP_TYPE_ID);
            sigRes.setEquipTypeId(typeId);
            String sigCategory2 = CursorHelper.getString(cursor, SigColumns.SIG_CATEGORY2);
            sigRes.setSigCategory2(sigCategory2);

            // sig id
            String sigIdStr = CursorHelper.getString(cursor, SigColumns.SIG_ID);
            sigRes.setSigId(sigIdStr);

            // sig name
            String nameZh = CursorHelper.getString(cursor, SigColumns.NAME_ZH);
            sigRes.setNameZh(nameZh);
            String nameEn = CursorHelper.getString(cursor, SigColumns.NAME_EN);
            sigRes.setNameEn(nameEn);
            String nameJa = CursorHelper.getString(cursor, SigColumns.NAME_JA);
            sigRes.setNameJa(nameJa);
            String nameRu = CursorHelper.getString(cursor, SigColumns.NAME_RU);
            sigRes.setNameRu(nameRu);
            String nameSp = CursorHelper.getString(cursor, SigColumns.NAME_SP);
            sigRes.setNameSp(nameSp);
            String namePo = CursorHelper.getString(cursor, SigColumns.NAME_PO);
            sigRes.setNamePo(namePo);
            String nameFr = CursorHelper.getString(cursor, SigColumns.NAME_FR);
            sigRes.setNameFr(nameFr);
            String nameIt = CursorHelper.getString(cursor, SigColumns.NAME_IT);
            sigRes.setNameIt(nameIt);
            String nameDe = CursorHelper.getString(cursor, SigColumns.NAME_DE);
            sigRes.setNameDe(nameDe);
            String nameTu = CursorHelper.getString(cursor, SigColumns.NAME_TU);
            sigRes.setNameTu(nameTu);
        }
        // Closed on both paths, whether or not a row matched.
        cursor.close();
        return sigRes;
    }

    /**
     * 根据sigCategory2获取数据
     *
     * @param sigCategory2 信号分类标识
     * @return SigRes 列表
     */
    public List<SigRes> queryByCategory(@NonNull String sigCategory2) {
        List<SigRes> sigResList = new ArrayList<>();
        // The category comparison is also case-insensitive, so "Abc" finds rows stored as "ABC".
        String sql = "select * from " + TABLE_NAME + " as sig"
                + " where sig." + SigColumns.SIG_CATEGORY2 + " = ? COLLATE NOCASE";
        // The @NonNull category is bound as the single placeholder argument.
        Cursor cursor = database.rawQuery(sql, new String[]{sigCategory2});
        // Visits every matching row; no match gives an empty list, not null.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            SigRes sigRes = new SigRes();
            String typeId = CursorHelper.getString(cursor, SigColumns.EQUIP_TYPE_ID);
            sigRes.setEquipTypeId(typeId);
            String category2 = CursorHelper.getString(cursor, SigColumns.SIG_CATEGORY2);
            sigRes.setSigCategory2(category2);

            // sig id
            String sigId = CursorHelper.getString(cursor, SigColumns.SIG_ID);
            sigRes.setSigId(sigId);

            // sig name
            String nameZh = CursorHelper.getString(cursor, SigColumns.NAME_ZH);
            sigRes.setNameZh(nameZh);
            String nameEn = CursorHelper.getString(cursor, SigColumns.NAME_EN);
            sigRes.setNameEn(nameEn);
            String nameJa = CursorHelper.getString(cursor, SigColumns.NAME_JA);
            sigRes.setNameJa(nameJa);
            String nameRu = CursorHelper.getString(cursor, SigColumns.NAME_RU);
            sigRes.setNameRu(nameRu);
            String nameSp = CursorHelper.getString(cursor, SigColumns.NAME_SP);
            sigRes.setNameSp(nameSp);
            String namePo = CursorHelper.getString(cursor, SigColumns.NAME_PO);
            sigRes.setNamePo(namePo);
            String nameFr = CursorHelper.getString(cursor, SigColumns.NAME_FR);
            sigRes.setNameFr(nameFr);
            String nameIt = CursorHelper.getString(cursor, SigColumns.NAME_IT);
            sigRes.setNameIt(nameIt);
            String nameDe = CursorHelper.getString(cursor, SigColumns.NAME_DE);
            sigRes.setNameDe(nameDe);
            String nameTu = CursorHelper.getString(cursor, SigColumns.NAME_TU);
            sigRes.setNameTu(nameTu);
            sigResList.add(sigRes);
        }
        // Closed after the loop, once all matches have been copied.
        cursor.close();
        return sigResList;
    }

    // 整型参数未被使用
    public SigResDao(SQLiteDatabase database, int reserved) {
        // Same state as the one-argument constructor.
        super(database);
    }
}
