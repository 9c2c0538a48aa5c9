/*
 * Runs the security page against a fake BusinessPlatformApi that reports the feature on and
 * records every write. The test toggles the switch through its bound view holder, then calls the
 * page's static confirm handler directly in place of tapping the dialog button. The order matters:
 * the write list must stay empty after the toggle and hold exactly one entry after confirmation.
 * Trampoline schedulers make each device call complete synchronously, and tearDown undoes them
 * with the connector.
 */
package com.velrotia.app.configuration.ui.config.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.configuration.databinding.SwitchConfigAdapterItemBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.renbedor.api.BusinessPlatformApi;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The security page (/configuration/ui/config/security/SecurityConfigurationActivity) shows the
 * device's intrusion detection switch; turning it off asks first, then writes 0 to the device and
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityConfigurationActivityTest {
    /**
     * Carries the fake platform service. Its connect, certificate change and close do no real
     * work.
     */
    static class SecurityConnector extends AbstractServiceConnector {
        SecurityConnector(BusinessPlatformApi platform) {
            addService(BusinessPlatformApi.class, platform);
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

    /**
     * One "first=second" string per setFeatureStatus call. A new list per test instance keeps
     * writes from leaking between tests.
     */
    private final List<String> writes = new ArrayList<>();

    @Before
    public void setUp() {
        // Trampoline runs the device calls inline, so reads and writes are done by the time each
        // idle returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getFeatureStatus":
                    // Reports the feature as "1", which the adapter shows as its only item value.
                    return Observable.just(BaseResponse.succeed("1"));
                case "setFeatureStatus":
                    // Records the call's first two arguments. The confirmed switch-off is expected
                    // to produce "0=0".
                    writes.add(args[0] + "=" + args[1]);
                    return Observable.just(BaseResponse.succeed("ok"));
                default:
                    // Default interface methods keep their own body, and every other call fails
                    // with its method name, so an unexpected request surfaces as an error.
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        BusinessPlatformApi platform = (BusinessPlatformApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BusinessPlatformApi.class}, device);
        // The connector is registered and created before the activity is built, because the page
        // asks for the feature status while starting.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new SecurityConnector(platform));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void turningDetectionOffAsksThenWritesZero() {
        SecurityConfigurationActivity page =
            Robolectric.buildActivity(SecurityConfigurationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // One switch row whose value "1" came from getFeatureStatus.
        assertEquals(1, page.mAdapter.getItemCount());
        assertEquals("1", page.mAdapter.getData().get(0).getItemValue());
        RecyclerView list = page.findViewById(R.id.recycler_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // A layout pass binds row 0, so its holder and switch exist for the click below.
        list.layout(0, 0, 1080, 1920);
        ((DataBindingViewHolder) list.findViewHolderForAdapterPosition(0))
            .bindingAs(SwitchConfigAdapterItemBinding.class).switchView.performClick();
        // After the click the page must show the confirmation dialog tagged "handleCheckedItem"
        // and must not write yet.
        shadowOf(Looper.getMainLooper()).idle();

        // mIsChecked already holds the requested off state while the dialog waits for an answer.
        assertFalse(page.mIsChecked);
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("handleCheckedItem"));
        assertTrue(writes.isEmpty());
        // Calls the confirm handler the dialog would trigger, passing the page in.
        SecurityConfigurationActivity.onConfirmSubmit(page);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one write, both arguments "0", and only after confirmation.
        assertEquals(Arrays.asList("0=0"), writes);
        assertTrue(page.isFinishing());
    }
}
