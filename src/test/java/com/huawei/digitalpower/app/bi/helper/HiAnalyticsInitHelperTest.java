/*
 * Injects a one-entry event map through HiAnalyticsUtils and reads it back through the
 * EventConfigHelper singleton, so the two share config state and the injection must come first. A
 * configured name yields its event id and a bundle cut down to the configured keys, with values
 * turned into strings. An unknown name yields a null id and the data bundle unfiltered.
 */
package com.huawei.digitalpower.app.bi.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.huawei.digitalpower.app.bi.bean.EventConfigBean;
import com.huawei.digitalpower.app.bi.utils.HiAnalyticsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HiAnalyticsInitHelperTest {
    @Test
    public void eventConfigHandedToTheAnalyticsServiceNamesEventsAndKeepsTheirParameters() {
        EventConfigBean login = new EventConfigBean();
        login.setEventId("E100");
        login.setParamKeys(Collections.singletonList("site"));
        Map<String, EventConfigBean> config = Collections.singletonMap("login", login);
        // As the app hands its event configuration on: through the helper's service route.
        HiAnalyticsUtils.injectEventConfigs(config);

        Bundle data = new Bundle();
        data.putInt("site", 7);
        data.putString("password", "secret");
        EventConfigHelper helper = EventConfigHelper.getInstance();
        assertEquals("E100", helper.getEventId("login"));
        Bundle params = helper.getParams("login", data);
        assertEquals("7", params.getString("site"));
        // Only "site" survives; the password entry is dropped because it is not a configured key.
        assertEquals(1, params.size());

        assertNull(helper.getEventId("logout"));
        // With no config for "logout" nothing is filtered, so both input entries come back (2 in
        // all).
        assertEquals(2, helper.getParams("logout", data).size());
    }
}
