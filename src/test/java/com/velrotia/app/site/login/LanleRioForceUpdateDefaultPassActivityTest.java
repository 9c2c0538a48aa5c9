/*
 * Builds the default-password page against a fake UserApi and checks its rows and the dialog a row
 * opens. setUp replaces the IO and main-thread schedulers with trampoline, parses two users from
 * JSON, and answers both listForceUpdateUsers and queryDefaultPassUsers with them. It also records
 * the map passed to queryDefaultPassUsers. DeviceConnector serves the proxy through the factory
 * for SystemType.UNKNOWN. The test binds row 1 by hand, taps it and reads the user from the
 * dialog's arguments. tearDown destroys the connector and resets both plugin sets.
 */
package com.velrotia.app.site.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.JsonUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ForceUpdatePasswordDialog;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The site default-password page, opened after a login that must change default passwords, lists the
 * device's users in its own rows and opens the password editor for the tapped user.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioForceUpdateDefaultPassActivityTest {
    /**
     * Each argument map passed to queryDefaultPassUsers, in call order.
     */
    private final List<Map<?, ?>> submitted = new ArrayList<>();

    /**
     * A connector that offers only the given UserApi. It connects with an empty response and never
     * emits a certificate change result.
     */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector(UserApi users) {
            addService(UserApi.class, users);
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
    public void setUp() {
        // Trampoline runs work scheduled on io and the main thread at once on the calling thread,
        // so the requests complete synchronously inside the test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Two users, admin and engineer, both with loginSrc 0. Admin is item 0 and engineer is
        // item 1.
        List<ForceUpdateDefaultPass.UserInfo> users = JsonUtil.jsonToList(ForceUpdateDefaultPass.UserInfo.class,
                "[{\"userName\":\"admin\",\"loginSrc\":0},{\"userName\":\"engineer\",\"loginSrc\":0}]");
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "listForceUpdateUsers":
                    return Observable.just(new BaseResponse<>(users));
                case "queryDefaultPassUsers":
                    // Casts args[0] to a Map and records it, then answers with the same two users.
                    submitted.add((Map<?, ?>) args[0]);
                    return Observable.just(new BaseResponse<>(users));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        UserApi api = (UserApi) Proxy.newProxyInstance(LanleRioForceUpdateDefaultPassActivityTest.class.getClassLoader(), new Class<?>[] {UserApi.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector(api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        // Resets both plugin sets; without this the trampoline handlers would stay in place for
        // every later test in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listsTheUsersAndOpensTheEditorForATappedOne() {
        LanleRioForceUpdateDefaultPassActivity activity =
                Robolectric.buildActivity(LanleRioForceUpdateDefaultPassActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One row per user.
        assertEquals(2, activity.userAdapter.getItemCount());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Row 1 is created and bound by hand instead of through layout, so its cell text can be
        // read without measuring the list. Position 1 is engineer.
        DataBindingViewHolder row = activity.userAdapter.createViewHolder(list, activity.userAdapter.getItemViewType(1));
        activity.userAdapter.bindViewHolder(row, 1);
        DPGeneralListCell cell = row.itemView.findViewById(R.id.site_hm_force_cell);
        assertEquals("engineer", cell.getBinding().header.rightGroup.getText().toString());

        // The click should show the dialog under the tag LanleRioForceUpdateDefaultPassActivity.
        // Idling lets the fragment transaction run before the lookup.
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ForceUpdatePasswordDialog dialog = (ForceUpdatePasswordDialog) activity.getSupportFragmentManager()
            .findFragmentByTag("LanleRioForceUpdateDefaultPassActivity");
        // The dialog receives the tapped user as a Serializable under PARAM_KEY.
        assertEquals("engineer", ((ForceUpdateDefaultPass.UserInfo) dialog.getArguments().getSerializable("PARAM_KEY")).getUserName());
    }
}
