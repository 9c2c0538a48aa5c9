package com.velrotia.app.uikit.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;

import app.log.AppLogger;

/**
 * 跳转中介activity: RouterUtils.startMediatorActivity comes here while connectors are stored. It
 * forwards to the path under PARAM_KEY with the bundle under PARAM_KEY_1 and stays below the target,
 * so that going back from the target lands on the page that started the jump (which restores its
 * stored connector when it resumes). Unlike JumpMediatorOpActivity it stores no connector itself.
 */
@Router(path = "/uikit/JumpMediatorActivity")
public class JumpMediatorActivity extends AppCompatActivity {
    private static final String TAG = "JumpMediatorActivity";

    private boolean mNewCreate = true;

    private Intent pendingIntent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String paramUrl = getIntent().getStringExtra("PARAM_KEY");
        // Without a target path, or after recreation, there is nothing to forward.
        if (TextUtils.isEmpty(paramUrl) || savedInstanceState != null) {
            finish();
            return;
        }
        AppLogger.info(TAG, "onCreate forward");
        RouterUtils.startActivity(paramUrl, getIntent().getBundleExtra("PARAM_KEY_1"));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pendingIntent = intent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows the forward of onCreate. A later one forwards a new jump that
        // arrived through onNewIntent, or else closes the mediator.
        if (mNewCreate) {
            mNewCreate = false;
        } else if (pendingIntent != null && !TextUtils.isEmpty(pendingIntent.getStringExtra("PARAM_KEY"))) {
            RouterUtils.startActivity(pendingIntent.getStringExtra("PARAM_KEY"),
                    pendingIntent.getBundleExtra("PARAM_KEY_1"));
            pendingIntent = null;
        } else {
            finish();
        }
    }
}
