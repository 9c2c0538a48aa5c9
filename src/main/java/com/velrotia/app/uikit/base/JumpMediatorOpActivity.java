/*
 * Acts as a pass-through screen: it reads a route path and bundle from its intent, writes a flag
 * to shared preferences, and starts the routed activity. It stores a connector through
 * ServiceFacade on create and restores it in finish. When resumed again after that start, it
 * forwards a route from the latest onNewIntent, adding the stored flag, or else finishes.
 * onDestroy sets three content provider values to false.
 */
package com.velrotia.app.uikit.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;

import app.connect.ServiceFacade;
import app.log.AppLogger;

/**
 * 跳转中介activity
 */
@Router(path = "/uikit/JumpMediatorOpActivity")
public class JumpMediatorOpActivity extends AppCompatActivity {
    private static final String TAG = "JumpMediatorOpActivity";

    /**
     * True only until the first onResume, so the resume that follows onCreate neither forwards nor
     * finishes.
     */
    private boolean mNewCreate = true;

    private Intent pendingIntent;

    @Override
    public void finish() {
        AppLogger.info(TAG, "finish");
        ServiceFacade.restoreConnector("ChargePile");
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String paramUrl = getIntent().getStringExtra("PARAM_KEY");
        // Without a route there is nothing to forward, so the activity closes before the connector
        // is stored.
        if (TextUtils.isEmpty(paramUrl)) {
            finish();
            return;
        }

        ServiceFacade.storeConnector("ChargePile");

        // Without a bundle the flag is reset to false, so a previous launch's value does not carry
        // over.
        Bundle bundle = getIntent().getBundleExtra("PARAM_KEY_1");
        if (bundle != null) {
            AppLogger.info(TAG, "onCreate save FROM_CREATION_GUIDE");
            SharedPreferencesUtils.getInstances().putBoolean("from_creation_guide",
                    bundle.getBoolean("from_creation_guide", false));
        } else {
            SharedPreferencesUtils.getInstances().putBoolean("from_creation_guide", false);
        }

        // When recreated from saved state, no new route is started and the activity closes.
        if (savedInstanceState == null) {
            AppLogger.info(TAG, "onCreate savedInstanceState is null");
            RouterUtils.startActivity(paramUrl, getIntent().getBundleExtra("PARAM_KEY_1"));
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        AppLogger.info(TAG, "onDestroy");
        ContProviderUtils.put("login", false);
        ContProviderUtils.put("wifi_state", false);
        ContProviderUtils.put("operation", false);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the latest intent is kept, and it is used on the next onResume.
        pendingIntent = intent;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(TAG, "onResume mNewCreate = " + mNewCreate);
        if (mNewCreate) {
            mNewCreate = false;
        } else {
            /* 判断是否为空，如果不为空直接前往另一个activity */
            if (pendingIntent != null
                    && !Kits.isEmptySting(pendingIntent.getStringExtra("PARAM_KEY"))) {
                AppLogger.info(TAG, "onResume startActivity.");
                Bundle bundle = pendingIntent.getBundleExtra("PARAM_KEY_1");
                // A missing bundle is replaced so the flag can still be added.
                bundle = bundle == null ? new Bundle() : bundle;
                boolean fromCreationGuide = SharedPreferencesUtils.getInstances()
                        .getBoolean("from_creation_guide", false);
                AppLogger.info(TAG, "onResume fromCreationGuide " + fromCreationGuide);
                // The stored flag replaces any value the new bundle carried.
                bundle.putBoolean("from_creation_guide", fromCreationGuide);
                RouterUtils.startActivity(pendingIntent.getStringExtra("PARAM_KEY"), bundle);
                // For this route the activity finishes; for the others it stays and clears
                // pendingIntent, so a later resume without a new intent finishes it.
                if ("/fusion/NewDeviceInsertActivity".equals(pendingIntent.getStringExtra("PARAM_KEY"))) {
                    finish();
                } else {
                    pendingIntent = null;
                }
            } else {
                // Resumed with no new route to forward, so the activity closes.
                finish();
            }
        }
    }
}
