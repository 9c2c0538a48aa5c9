/*
 * Robolectric test of SearchUpgradeActivity with the same kind of fake site connection as the
 * upgrade screen test. Its proxy answers getFirmwareInfo with two versions and fails any other
 * method. The intent supplies the current version, the offering, a token and a callback URL. The
 * test waits for the adapter to fill and checks the arguments the query received. It then filters
 * the list by a typed fragment, lays the list out, clicks the remaining row and reads back the
 * result the activity set.
 */
package com.velrotia.upgrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.api.RawCertApi;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;

import connector.ConnectionRegistry;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The target-version search of the online upgrade: it asks the site connection for the firmware
 * versions of the device's product and offering, filters them by the typed version and hands the
 * chosen one back to the upgrade screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchUpgradeActivityTest {
    /**
     * Connector whose only service is the given RawCertApi; connect emits one empty BaseResponse
     * and changeCer completes with no item.
     */
    static class SiteConnection extends AbstractServiceConnector {
        SiteConnection(RawCertApi api) {
            addService(RawCertApi.class, api);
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
     * Builds a firmware entry with only its version set, which is all the filter and the result
     * checks read.
     */
    private static FirmWareInfoBean.DataBean version(String version) {
        FirmWareInfoBean.DataBean bean = new FirmWareInfoBean.DataBean();
        bean.setVersion(version);
        return bean;
    }

    @Test
    public void listsTheOfferedVersionsFiltersAndReturnsTheChoice() {
        List<Object[]> asked = new ArrayList<>();
        RawCertApi api = (RawCertApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {RawCertApi.class},
            (proxy, method, args) -> {
                // An unexpected method answers with an error that names it, so a stray call shows
                // up as a failure rather than hanging.
                if (!"getFirmwareInfo".equals(method.getName())) {
                    return Observable.error(new UnsupportedOperationException(method.getName()));
                }
                // Args are recorded whole; positions 0 and 1 are later checked against the version
                // and offering extras.
                asked.add(args);
                FirmWareInfoBean answer = new FirmWareInfoBean();
                // Wraps the list in an ArrayList because List.of returns a list that rejects
                // changes.
                answer.setData(new ArrayList<>(List.of(version("V100R001C10"), version("V100R002C00"))));
                return Observable.just(answer);
            });
        ConnectionRegistry.register("site_elvomex", new SiteConnection(api));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchUpgradeActivity.class)
            .putExtra("PARAM_VERSION", "V100R001C00")
            .putExtra("PARAM_KEY", "SmartLogger")
            .putExtra("PARAM_TOKEN", "code-1")
            .putExtra("PARAM_KEY_2", "https://localhost/callback");

        SearchUpgradeActivity activity = Robolectric.buildActivity(SearchUpgradeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Polls for up to 100 rounds of 20 ms until the asynchronous answer reaches the adapter.
        for (int i = 0; i < 100 && activity.adapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        assertEquals("V100R001C00", asked.get(0)[0]);
        assertEquals("SmartLogger", asked.get(0)[1]);
        assertEquals(2, activity.adapter.getItemCount());
        // Of V100R001C10 and V100R002C00, only the second contains "R002", so the count drops from
        // 2 to 1.
        activity.onQueryTextSubmit("R002");
        assertEquals(1, activity.adapter.getItemCount());
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // RecyclerView creates view holders only during layout; without measure and layout,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The result intent carries the clicked bean under PARAM_KEY and the offering under
        // PARAM_OFFERING.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        FirmWareInfoBean.DataBean chosen =
            (FirmWareInfoBean.DataBean) shadowOf(activity).getResultIntent().getSerializableExtra("PARAM_KEY");
        assertEquals("V100R002C00", chosen.getVersion());
        assertEquals("SmartLogger", shadowOf(activity).getResultIntent().getStringExtra("PARAM_OFFERING"));
    }
}
