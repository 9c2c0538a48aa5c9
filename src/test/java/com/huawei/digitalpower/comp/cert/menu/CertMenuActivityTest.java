/*
 * Hands two titled CertConfigs to CertManagerImpl.turnCertManager and replays the started intent
 * into CertMenuActivity. The test then binds the second card by hand and clicks its replace row.
 * The intent started by that click must target CertReplaceCertActivity and carry the clicked
 * card's own config under KEY_CONFIG.
 */
package com.huawei.digitalpower.comp.cert.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.digitalpower.comp.cert.CertManagerImpl;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.replace.CertReplaceCertActivity;
import com.velrotia.comp.cert.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The certificate menu that the cert manager opens lists one card per certificate config, and
 * its "replace certificate" row opens the replacement page for that config.
 */
@RunWith(RobolectricTestRunner.class)
public class CertMenuActivityTest {
    /**
     * Depth-first search of the view tree that returns the first RecyclerView met, or null when
     * there is none, so the test finds the list without depending on a view id.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheConfigsAndOpensTheReplacementOfOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CertConfig site = new CertConfig();
        site.setTitle("Site server");
        CertConfig cloud = new CertConfig();
        cloud.setTitle("Cloud");
        ArrayList<CertConfig> configs = new ArrayList<>();
        configs.add(site);
        configs.add(cloud);

        // The manager starts the menu from the host; the intent is captured rather than run.
        new CertManagerImpl().turnCertManager(host, configs, null);
        Intent menuIntent = shadowOf(host).getNextStartedActivity();
        CertMenuActivity menu = Robolectric.buildActivity(CertMenuActivity.class, menuIntent).setup().get();

        RecyclerView list = findList(menu.getWindow().getDecorView());
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Binding position 1 by hand gives a card tied to "Cloud", the second config added, so the
        // extra checked below shows which card was clicked.
        RecyclerView.ViewHolder card = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(card, 1);
        card.itemView.findViewById(R.id.cer_replace).performClick();

        Intent replace = shadowOf(menu).getNextStartedActivity();
        assertEquals(CertReplaceCertActivity.class.getName(), replace.getComponent().getClassName());
        // The title proves that the clicked card's config was passed, not the first one in the
        // list.
        assertEquals("Cloud", ((CertConfig) replace.getParcelableExtra("KEY_CONFIG")).getTitle());
    }
}
