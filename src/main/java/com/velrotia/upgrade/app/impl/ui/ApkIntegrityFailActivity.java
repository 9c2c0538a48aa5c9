/*
 * Shows a dialog that cannot be cancelled, with no title and the integrity-failure tip as its only
 * content. Its single OK button dismisses the dialog and finishes the activity. launch can be
 * called from any Context.
 */
package com.velrotia.upgrade.app.impl.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.upgrade.app.impl.R;

import app.dialog2.TextContentDialog;

public class ApkIntegrityFailActivity extends AppCompatActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, ApkIntegrityFailActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as a service or the application.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("",
                getString(R.string.app_upgrade_integrity_fail_tips));

        // Not cancellable, so the OK button is the path that also calls finish(); otherwise the
        // dialog could go away and leave this otherwise empty activity open.
        dialog.setCancelable(false);
        dialog.buttonSetting(button -> setupExitButton(dialog, button)).show(getSupportFragmentManager());
    }

    public final void setupExitButton(TextContentDialog dialog, DPCombineButton button) {
        button.appendFlatButton(2, getString(R.string.uikit_ok),
                view -> onExitClicked(dialog, view));
    }

    public final void onExitClicked(TextContentDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }
}
