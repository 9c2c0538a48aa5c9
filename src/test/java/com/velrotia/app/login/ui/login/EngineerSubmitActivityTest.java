/*
 * Drives EngineerSubmitActivity under Robolectric against a stub connector for SystemType.UNKNOWN.
 * setUp registers and creates the connector, and tearDown destroys it. Each test builds the
 * activity and finds its generated EngineerSubmitBinding by walking the view tree. It then reads
 * views and view-model values through that binding. The stored-record test writes a preference
 * before the activity is built and removes it in a finally block, so the record cannot reach later
 * tests.
 */
package com.velrotia.app.login.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.login.databinding.EngineerSubmitBinding;

import com.velrotia.app.base.util.SharedPreferencesUtils;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Engineer verification in a device session: picking vendor employee asks for the vendor's
 * certificate pictures, picking authorized engineer for the engineer's account details.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineerSubmitActivityTest {
    /**
     * Minimal connector with no device behind it. connect emits one empty BaseResponse, and
     * changeCer completes without emitting, so the page gets a connection and no certificate
     * result.
     */
    static class Session extends AbstractServiceConnector {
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
    public void setUp() {
        // The supplier is registered first so that createConnector, for the same type, has
        // something to build Session from.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, Session::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        // Destroys the connector made in setUp, so each test starts with its own.
        ServiceFacade.destroyConnector();
    }

    @Test
    public void theEngineerTypeChoosesTheFields() {
        EngineerSubmitActivity activity = Robolectric.buildActivity(EngineerSubmitActivity.class).setup().get();
        EngineerSubmitBinding binding = findBinding(activity.getWindow().getDecorView());

        // The view argument is null because only the item matters here. Item 0 is the type whose
        // fields live in the bottom bar, and item 1 the type that uses the top bar.
        activity.onAttributeSelected(null, activity.attributeItems.getListData().get(0));
        // Idles the main looper so that view updates posted by the selection have run before the
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.bottomBar.getVisibility());
        assertEquals(View.GONE, binding.topBar.getVisibility());
        assertTrue(activity.attributeItems.getListData().get(0).isSelected());

        // Choosing item 1 must swap both bars and move the selected flag. Showing the top bar
        // alone would leave the bottom-bar assert failing.
        activity.onAttributeSelected(null, activity.attributeItems.getListData().get(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.topBar.getVisibility());
        assertEquals(View.GONE, binding.bottomBar.getVisibility());
        assertTrue(activity.attributeItems.getListData().get(1).isSelected());
    }

    @Test
    public void theAccountFieldsKeepTypedSpaces() {
        EngineerSubmitActivity activity = Robolectric.buildActivity(EngineerSubmitActivity.class).setup().get();
        EngineerSubmitBinding binding = findBinding(activity.getWindow().getDecorView());
        // setText followed by append mimics typing in two steps. If the field trimmed or dropped
        // the inner space, the result would differ from "pass word".
        binding.passwordEdit.setText("pass");
        binding.passwordEdit.append(" word");
        assertEquals("pass word", binding.passwordEdit.getText().toString());
    }

    @Test
    public void aStoredVendorEmployeeFillsItsOwnFields() {
        // the record kept for this user and connection (neither set here) by the last submit
        SharedPreferencesUtils.getInstances().putString("--EngineerSubmit",
                "[{\"projectId\":\"\",\"engineerAttribute\":\"HW_EMPLOYEE\",\"employeeId\":\"E100\",\"name\":\"Ann\"}]");
        // The activity reads the stored record while it is being built, so the preference is
        // written before this. The finally removes it even when an assert fails.
        try {
            EngineerSubmitActivity activity = Robolectric.buildActivity(EngineerSubmitActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            EngineerSubmitBinding binding = findBinding(activity.getWindow().getDecorView());
            // The vendor employee's fields reuse the email and phone inputs. employeeId "E100"
            // goes to emailEdit, name "Ann" to phoneEdit, and captchaEdit stays empty.
            assertEquals("E100", binding.emailEdit.getText().toString());
            assertEquals("Ann", binding.phoneEdit.getText().toString());
            assertEquals("", binding.captchaEdit.getText().toString());

            // Editing emailEdit flows back through the binding into the view model's employeeId.
            // The certificate id stays null because nothing set it.
            binding.emailEdit.setText("E200");
            assertEquals("E200", binding.getEngineerSubmitViewModel().getEmployeeId());
            assertNull(binding.getEngineerSubmitViewModel().getHwCertificateIdValue());
        } finally {
            SharedPreferencesUtils.getInstances().remove("--EngineerSubmit");
        }
    }

    /**
     * Depth-first search from the given view. It returns the first view whose DataBindingUtil
     * binding is an EngineerSubmitBinding, or null when no view in the tree has one.
     */
    private static EngineerSubmitBinding findBinding(View view) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding instanceof EngineerSubmitBinding) {
            return (EngineerSubmitBinding) binding;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EngineerSubmitBinding found = findBinding(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
