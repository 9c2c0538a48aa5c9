/*
 * Checks two ways ProfileItemBean values are produced. loadProfileItemsFrom reads the items for a
 * named station from assets, and Kits.jsonToObject parses a single detail item with nested
 * ProfileInfo entries. The asserts fix the JSON field names the beans map, such as functionShow,
 * params, profileInfos, nameFlag, childFunctionShow and args.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.profile.model.ProfileItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The "me" tab's items: read from the connection's profile_*.json asset, and a detail item with its
 * sub-entries as the detail page parses it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileUtilsTest {
    @Test
    public void itemsComeFromTheStationsAssetAndShowUnlessHidden() {
        // For "live_c" three items are expected; the first is the shown password-change entry at
        // index 1.
        List<ProfileItemBean> items = ProfileUtils.loadProfileItemsFrom("live_c");

        assertEquals(3, items.size());
        ProfileItemBean first = items.get(0);
        assertEquals(1, first.getIndex());
        assertEquals("Change password", first.getTitle());
        assertEquals("/profile/ChangePasswordActivity", first.url);
        assertTrue(first.isFunctionShow());
        // An unknown station name must give an empty list rather than throw.
        assertTrue(ProfileUtils.loadProfileItemsFrom("no_such_station").isEmpty());
    }

    @Test
    public void detailItemCarriesItsEntriesAndFlags() {
        // The nested params and args objects must come out as maps keyed by their JSON names, and
        // profileInfos as a list of ProfileInfo.
        ProfileItemBean item = Kits.jsonToObject(ProfileItemBean.class, "{\"index\":0,\"title\":\"FAQ\","
                + "\"url\":\"/profile/ProfileDetailActivity\",\"functionShow\":false,\"params\":{\"type\":\"x\"},"
                + "\"profileInfos\":[{\"name\":\"Q1\",\"url\":\"/profile/QuestionAnswerActivity\","
                + "\"nameFlag\":\"opensource\",\"childFunctionShow\":false,\"args\":{\"k\":\"v\"}}]}");

        assertFalse(item.isFunctionShow());
        assertEquals("x", item.getParams().get("type"));
        ProfileInfo info = item.getProfileInfos().get(0);
        assertEquals("Q1", info.getName());
        assertEquals("/profile/QuestionAnswerActivity", info.getUrl());
        assertEquals("opensource", info.getNameFlag());
        assertFalse(info.isChildFunctionShow());
        assertEquals("v", info.getArgs().get("k"));
    }
}
