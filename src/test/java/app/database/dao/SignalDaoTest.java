package app.database.dao;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The LIVE signal dictionary: a sampled signal's display expression comes back with each of its
 * SIG references expanded on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class SignalDaoTest {
    @Test
    public void expandsEachReferenceWhenOneIdStartsAnother() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("create table SampSig (EquipTypeId text, SigId text, DisplayExp text)");
        db.execSQL("create table EquipTypeRes (EquipTypeId text, NameEn text)");
        db.execSQL("insert into EquipTypeRes values ('1', 'Battery')");
        db.execSQL("insert into SampSig values ('1', '7', '(SIG 0x1 0x2 0x1)+(SIG 0x1 0x2 0x12)')");

        assertEquals("(mocId1moId2sig1)+(mocId1moId2sig18)",
                new SignalDao(db).getSampSigs().get(0).getDisplayExp());
    }
}
