package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

/**
 * Binding of cfg_item_station_self_check_with_progress, a system self-check row: the same progress
 * bar, title, warning and check mark as the station self-check row, bound to its check item.
 */
public class SelfCheckItemBinding extends OpenSiteStationCheckableBinding {
    public SelfCheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    public void setCheckItem(@Nullable OpenSiteStationCheckableBean checkItem) {
        setCheckableBean(checkItem);
    }
}
