/*
 * Binds a Wi-Fi list row by finding three views by id. The guideline and icon go to the base
 * class, and the SSID text view is kept here. setWifiInfo is the only input: it stores the info
 * and writes its SSID straight to the text view, so nothing depends on executeBindings, which does
 * nothing.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;

/**
 * Binding of cfg_item_wifi_info: one Wi-Fi network of the list, its name beside its signal icon.
 */
public class WifiInfoItemBindingImpl extends WifiInfoItemBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.guideline, 1);
        VIEWS_WITH_IDS.put(R.id.imageView, 2);
        VIEWS_WITH_IDS.put(R.id.ssid_text, 3);
    }

    private final TextView ssidText;

    public WifiInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private WifiInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[1], (ImageView) bindings[2]);
        // Kept in a private field here because the base constructor takes only the guideline and
        // the icon.
        ssidText = (TextView) bindings[3];
        setRootTag(root);
    }

    @Override
    public void setWifiInfo(@Nullable LiveWifiInfo wifiInfo) {
        this.mWifiInfo = wifiInfo;
        // Null sets the text to an empty string, so a row given null does not keep the previous
        // network's name. Otherwise the value from getSsid is shown as returned.
        ssidText.setText(wifiInfo == null ? "" : wifiInfo.getSsid());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the info must come through setWifiInfo. A generic
        // setVariable call leaves the row unchanged.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
