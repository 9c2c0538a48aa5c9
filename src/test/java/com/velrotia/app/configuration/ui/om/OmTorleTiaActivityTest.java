/*
 * Checks the dry-contact page against a fake SignalService that serves two contacts, "DI1" and
 * "DI2", each valued "1", and records each write. setUp runs RxJava work inline and installs the
 * fake through SignalConnector under SystemType.UNKNOWN; tearDown destroys it and resets the
 * scheduler hooks. The test builds the page and lays out its list so the first row's binding can
 * be edited. It then submits an empty value and a filled one.
 */
package com.velrotia.app.configuration.ui.om;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.configuration.databinding.DryItemBindingBase;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dry-contact page (/configuration/ui/om/OmTorleTiaActivity) lists the device's dry contacts
 * as editable rows; submitting refuses an empty value with a tip and writes filled values back.
 */
@RunWith(RobolectricTestRunner.class)
public class OmTorleTiaActivityTest {
    /**
     * Minimal connector offering only the given SignalService: connect answers with an empty
     * response, changeCer completes without a value and close does nothing.
     */
    static class SignalConnector extends AbstractServiceConnector {
        SignalConnector(SignalService signals) {
            addService(SignalService.class, signals);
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
     * Each entry is a copy of the list passed to one getSettingList call; empty means the page
     * wrote nothing.
     */
    private final List<List<ICommonSettingData>> writes = new ArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<ICommonSettingData> contacts = new ArrayList<>();
        for (String name : new String[] {"DI1", "DI2"}) {
            SignalSettingData contact = new SignalSettingData();
            contact.setName(name);
            contact.setValue("1");
            contacts.add(contact);
        }
        // getSettings answers with the contact list and getSettingList records and echoes the
        // write; default methods run their own body and any other call fails naming the method.
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getSettings":
                    return Observable.just(BaseResponse.succeed(contacts));
                case "getSettingList":
                    writes.add(new ArrayList<>((List<ICommonSettingData>) args[1]));
                    return Observable.just(BaseResponse.succeed(args[1]));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new SignalConnector(signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void anEmptyContactIsRefusedAndAFilledOneWritten() {
        OmTorleTiaActivity page = Robolectric.buildActivity(OmTorleTiaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, page.adapter.getItemCount());
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // An exact width of 1080 and a height of at most 1920 give the RecyclerView a size, and
        // layout then creates view holders so position 0 can be looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // The row's holder exposes its binding, whose cfgDryItemContent edit field shows the
        // contact's value.
        DryItemBindingBase first = ((DataBindingViewHolder) list.findViewHolderForAdapterPosition(0))
            .bindingAs(DryItemBindingBase.class);
        assertEquals("1", first.cfgDryItemContent.getText().toString());

        // Editing the field is expected to change the value the page submits, so clearing it makes
        // submit refuse.
        first.cfgDryItemContent.setText("");
        page.onSubmit();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal shows as a fragment tagged "showTips", and no write is made.
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("showTips"));
        assertTrue(writes.isEmpty());

        first.cfgDryItemContent.setText("0");
        page.onSubmit();
        shadowOf(Looper.getMainLooper()).idle();
        // One write carries the whole list: the edited first row with "0" and the untouched second
        // row "DI2" as well.
        assertEquals(1, writes.size());
        assertEquals("0", writes.get(0).get(0).getItemValue());
        assertEquals("DI2", writes.get(0).get(1).getItemTitle());
    }
}
