package com.velrotia.app.configuration.opensitecharginghost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.configuration.opensite.ChargingCfgCompleteFragment;
import app.configuration.opensite.ParamsConfigFragment;
import app.configuration.opensite.SysSelfCheckFragment;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The charging-host quick-setting wizard (route /configuration/OpenSiteChargingHostActivity), on a
 * connected charging host, lays out its steps (parameters, startup, discovery, self-check,
 * completion without the optional features) and opens on the parameter step.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSiteChargingHostActivityTest {
    private static String signalDb;

    static class HostConnector extends AbstractServiceConnector {
        HostConnector() {
            getSupportFeature().setDbFilePath(signalDb);
        }

        @Override
        public Observable<BaseResponse<String>> connect() {
            return Observable.just(new BaseResponse<>());
        }

        @Override
        public Observable<BaseResponse<Boolean>> changeCer(String cerFile) {
            return Observable.empty();
        }

        @Override
        public void close() {
        }
    }

    @Before
    public void connect() {
        // The host's signal database, as the device hands it over: its tables, without signals.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "charging_host_signals.db");
        signalDb = file.getAbsolutePath();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String table : new String[] {"AlarmSigRes(EquipTypeId, SigId)", "DbConfig(Attr, Value)",
            "EnumRes(EquipTypeId, SigId)", "EquipTypeRes(EquipTypeId)", "GroupRes(EquipTypeId)",
            "SampSig(EquipTypeId, SigId)", "SetSig(EquipTypeId, SigId)", "SigRes(EquipTypeId, SigId, SigCategory2)",
            "TipRes(EquipTypeId, SigId)"}) {
            db.execSQL("create table if not exists " + table);
        }
        db.close();
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, HostConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void disconnect() {
        ServiceFacade.destroyConnector();
    }

    @Test
    public void opensOnTheParameterStep() {
        OpenSiteChargingHostActivity wizard = Robolectric.buildActivity(OpenSiteChargingHostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, wizard.steps.size());
        assertTrue(wizard.steps.get(3).fragment() instanceof SysSelfCheckFragment);
        assertTrue(wizard.steps.get(4).fragment() instanceof ChargingCfgCompleteFragment);
        boolean shown = false;
        for (Fragment page : wizard.getSupportFragmentManager().getFragments()) {
            shown |= page instanceof ParamsConfigFragment && page.isResumed();
        }
        assertTrue(shown);
    }
}
