package app.selbevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.uikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The function list as the "me" page adds it: it lists the group from its config, and a tap on a
 * function that no app activity takes runs the handler registered for that function with its args.
 */
@RunWith(RobolectricTestRunner.class)
public class FunFragmentTest {
    @Test
    public void tapRunsTheRegisteredHandler() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("funConfigInfo", "{\"id\":\"tools\",\"name\":\"Tools\",\"items\":["
                + "{\"id\":\"update\",\"funInfo\":{\"funId\":\"checkUpdate\",\"name\":\"Update\",\"args\":{\"from\":\"me\"}}},"
                + "{\"id\":\"notice\",\"funInfo\":{\"funId\":\"gotoNotificationSetting\",\"name\":\"Notice\"}}]}");
        args.putString("appId", "none");
        FunFragment<?> fragment = new FunFragment<>();
        List<Map<String, Object>> handled = new ArrayList<>();
        fragment.registerConsumer("checkUpdate", handled::add);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.getView().findViewById(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The group's header comes first, then its two functions.
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, handled.size());
        assertEquals("me", handled.get(0).get("from"));
    }
}
