/*
 * Robolectric test for the open-site home that answers OpenSiteService with two default type
 * entries, built from codes 301 and 302, and reports no config file on the device. After setup and
 * an idle the list shows two rows; tapRow lays out the RecyclerView, clears the debounce record
 * and clicks a row's menu view. Tapping row 0 must start the guide activity, and tapping row 1
 * must show a dialog fragment carrying the not-detected hint. tearDown drops the connector, stored
 * values and the RxJava scheduler swap.
 */
package com.velrotia.app.site.opensite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.monitor.model.DebouncedClickListener;
import app.opensite.OpenSiteService;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo;
import com.velrotia.app.site.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site open-site home, opened from the site's business list, lists the ways of opening a site
 * that the device offers: the guide opens the site open-site wizard, and importing a configuration
 * with none on the device offers to import one.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioOpenSiteHomeActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        RxJavaPlugins.reset();
    }

    private static void tapRow(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out; a fixed 1000
        // by 2000 pixel size gives room for both rows, so findViewHolderForAdapterPosition does
        // not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // Clears the shared click times of DebouncedClickListener so a tap soon after an earlier
        // one is not dropped as a repeat; tapping both rows in one test depends on this.
        DebouncedClickListener.lastClickTimes.clear();
        // The click goes to the hm_open_site_menu view inside the row, not to the row itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.hm_open_site_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guideOpensTheWizardAndImportWithoutAFileOffersToImport() {
        // Trampoline makes both service calls complete on the calling thread, so one idle after
        // each step is enough.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<OpenSiteTypeInfo> types = Arrays.asList(OpenSiteTypeInfo.buildDefaultOpenSiteTypeInfo(301),
            OpenSiteTypeInfo.buildDefaultOpenSiteTypeInfo(302));
        OpenSiteService device = new OpenSiteService() {
            @Override
            public Observable<BaseResponse<List<OpenSiteTypeInfo>>> queryOpenSiteTypes() {
                return Observable.just(BaseResponse.succeed(types));
            }

            @Override
            public Observable<BaseResponse<Boolean>> isConfigFileExist() {
                return Observable.just(BaseResponse.succeed(false));
            }
        };
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(OpenSiteService.class, device));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), LanleRioOpenSiteHomeActivity.class);
        LanleRioOpenSiteHomeActivity page = Robolectric.buildActivity(LanleRioOpenSiteHomeActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.hm_open_site_RecycleView);
        assertEquals(2, list.getAdapter().getItemCount());

        tapRow(list, 0);
        // The guide is started from the activity, so its intent is read from the activity's shadow
        // rather than the application's.
        assertEquals(LanleRioOpenSiteGuideActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        tapRow(list, 1);
        DialogFragment hint = null;
        // Keeps the last DialogFragment in the fragment manager's list, which is expected to be
        // the hint shown by the second tap.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                hint = (DialogFragment) f;
            }
        }
        assertNotNull(hint);
        ArrayList<View> found = new ArrayList<>();
        // Searches the dialog's whole window for views whose text contains the hint string,
        // ignoring case; exactly one view must match.
        hint.getDialog().getWindow().getDecorView().findViewsWithText(found,
            page.getString(R.string.hint_the_open_site_config_xml_file_not_detected), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
