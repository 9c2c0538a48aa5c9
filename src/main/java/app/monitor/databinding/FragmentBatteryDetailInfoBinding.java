package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.monitor.fragment.BatteryDetailFragment;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;

import java.util.List;

/**
 * Base for fragment_battery_detail_info. It holds an icon, three LinearLayout rows, a header and
 * the battery list view, plus two variables: the fragment and its list of ItemBatteryInfo.
 */
public abstract class FragmentBatteryDetailInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout llTop;
    @NonNull
    public final android.widget.LinearLayout llCenter;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.RelativeLayout rlHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBatteries;
    // variables
    @Bindable
    public BatteryDetailFragment batteryDetail;
    @Bindable
    public List<ItemBatteryInfo> batteryInfos;

    /**
     * Constructor.
     *
     * @param bindingComponent The binding component.
     * @param root The view.
     * @param localFieldCount The field count.
     * @param icon The {@link android.widget.ImageView}.
     * @param llTop The {@link android.widget.LinearLayout}.
     * @param llCenter The {@link android.widget.LinearLayout}.
     * @param llBottom The {@link android.widget.LinearLayout}.
     * @param rlHeader The {@link android.widget.RelativeLayout}.
     * @param rvBatteries The {@link androidx.recyclerview.widget.RecyclerView}.
     */
    public FragmentBatteryDetailInfoBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView icon, android.widget.LinearLayout llTop, android.widget.LinearLayout llCenter, android.widget.LinearLayout llBottom, android.widget.RelativeLayout rlHeader, androidx.recyclerview.widget.RecyclerView rvBatteries) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.llTop = llTop;
        this.llCenter = llCenter;
        this.llBottom = llBottom;
        this.rlHeader = rlHeader;
        this.rvBatteries = rvBatteries;
    }


    /**
     * The subclass implements this setter. Null is accepted.
     */
    public abstract void setBatteryDetail(@Nullable BatteryDetailFragment batteryDetail);

    @Nullable
    public BatteryDetailFragment getBatteryDetail() {
        // Returns the field as stored. Writing the public field directly does not go through
        // setBatteryDetail.
        return batteryDetail;
    }

    /**
     * Null is accepted for the whole list.
     */
    public abstract void setBatteryInfos(@Nullable List<ItemBatteryInfo> batteryInfos);

    @Nullable
    public List<ItemBatteryInfo> getBatteryInfos() {
        return batteryInfos;
    }

    /**
     * Inflate.
     *
     * @param layoutInflater The layout inflater.
     * @return The {@link FragmentBatteryDetailInfoBinding}.
     */
    @NonNull
    public static FragmentBatteryDetailInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and attach set to false, using the default DataBindingComponent.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate.
     *
     * @param layoutInflater The layout inflater.
     * @param root The {@link ViewGroup}.
     * @param attach The attach.
     * @return The {@link FragmentBatteryDetailInfoBinding}.
     */
    @NonNull
    public static FragmentBatteryDetailInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attach) {
        // With attach set to true, the view is added to root, and root also supplies the layout
        // params.
        return inflate(layoutInflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind.
     *
     * @param root The {@link View}.
     * @return The {@link FragmentBatteryDetailInfoBinding}.
     */
    public static FragmentBatteryDetailInfoBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate.
     *
     * @param layoutInflater The layout inflater.
     * @param bindingComponent The binding component.
     * @return The {@link FragmentBatteryDetailInfoBinding}.
     */
    @Deprecated
    @NonNull
    public static FragmentBatteryDetailInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The deprecated overloads take an explicit binding component. The others forward
        // DataBindingUtil.getDefaultComponent().
        return androidx.databinding.ViewDataBinding.<FragmentBatteryDetailInfoBinding>inflateInternal(layoutInflater, R.layout.fragment_battery_detail_info, null, false, bindingComponent);
    }

    /**
     * Inflate.
     *
     * @param layoutInflater The layout inflater.
     * @param root The {@link ViewGroup}.
     * @param bindingComponent The binding component.
     * @param attach The attach.
     * @return The {@link FragmentBatteryDetailInfoBinding}.
     */
    @Deprecated
    @NonNull
    public static FragmentBatteryDetailInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attach, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentBatteryDetailInfoBinding>inflateInternal(layoutInflater, R.layout.fragment_battery_detail_info, root, attach, bindingComponent);
    }

    /**
     * Bind.
     *
     * @param root The {@link View}.
     * @param bindingComponent The binding component.
     * @return The {@link FragmentBatteryDetailInfoBinding}.
     */
    @Deprecated
    public static FragmentBatteryDetailInfoBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The result is cast to this type, so root must come from fragment_battery_detail_info.
        return (FragmentBatteryDetailInfoBinding) bind(bindingComponent, root, R.layout.fragment_battery_detail_info);
    }

}
