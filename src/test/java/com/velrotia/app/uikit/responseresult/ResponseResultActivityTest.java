/*
 * open starts the page with the given extras and runs its lifecycle; binding searches the window's
 * views for the page's data binding so its second button can be clicked. One test passes only
 * PARAM_KEY and expects a success bean and RESULT_OK. The other passes a failed bean with the
 * password-change type and expects RESULT_CANCELED.
 */
package com.velrotia.app.uikit.responseresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velrotia.app.uikit.bean.ResponseResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.uikit.databinding.ResponseResultActivityBinding;

/**
 * The result page (route /uikit/ResponseResultActivity) opened with the extras its callers route
 * with: an add result closes with RESULT_OK
 * on its button; a failed password change closes with no result.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseResultActivityTest {
    private static ResponseResultActivity open(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResponseResultActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ResponseResultActivity.class, intent).setup().get();
    }

    /**
     * Depth-first: returns the view's own binding if it is a ResponseResultActivityBinding,
     * otherwise searches the children, and returns null when none is found.
     */
    private static ResponseResultActivityBinding binding(View view) {
        if (DataBindingUtil.getBinding(view) instanceof ResponseResultActivityBinding) {
            return DataBindingUtil.getBinding(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ResponseResultActivityBinding found = binding(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void addResultReturnsOkFromItsButton() {
        Bundle extras = new Bundle();
        // With only this extra the page builds a success bean, as the assertion below checks.
        extras.putString("PARAM_KEY", "0");
        ResponseResultActivity activity = open(extras);
        assertTrue(activity.mResponseResultBean.isSuccess());

        // The same button ends the page in both tests; only the result code differs.
        binding(activity.getWindow().getDecorView()).secondButton.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void failedPasswordChangeClosesWithoutResult() {
        ResponseResultBean failure = new ResponseResultBean();
        failure.setSuccess(false);
        Bundle extras = new Bundle();
        extras.putString("MODIFY_PWD_TYPE", "modify_user_password");
        // The failure is set explicitly on a new bean before it is serialized into the extras.
        extras.putSerializable("key_operation_success", failure);
        ResponseResultActivity activity = open(extras);

        binding(activity.getWindow().getDecorView()).secondButton.performClick();

        assertTrue(activity.isFinishing());
        // RESULT_CANCELED is what an activity reports when it never sets a result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
