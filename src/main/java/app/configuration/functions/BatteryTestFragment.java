/*
 * Shows a list of battery test records for the connected equipment. initData resolves the
 * SignalService synchronously, maps it through BatteryTestSignalMapper to an EquipInfo and keeps
 * its equipment type in deviceId. loadData asks the view model for the log of the current test
 * type. The LiveData observer then sorts the returned list and pushes it into the adapter built in
 * onViewCreated. The test type is kept both in a static field shared by all instances and in each
 * instance's arguments, and the argument wins when present. Item layouts receive this fragment as
 * their presenter variable.
 */
package app.configuration.functions;

import binding.BR;
import app.connect.ServiceFacade;
import app.configuration.databinding.BatteryTestItemBinding;
import app.configuration.databinding.FragmentBatteryTestBinding;
import app.equip.protocol.EquipInfo;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import app.viewmodel.BatteryTestViewModel;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.BatteryTestInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * 电池测试界面
 */
public class BatteryTestFragment extends MVVMLoadingFragment<BatteryTestViewModel, FragmentBatteryTestBinding> {

    /**
     * Created in onViewCreated; updateAdapterData dereferences it, so list updates must not arrive
     * before the view exists.
     */
    public SimpleListAdapter<BatteryTestInfo> adapter;

    /**
     * Empty until initData sets it from the equipment type; item binding hides each row's
     * container when it contains TYPE_3K or TYPE_2K.
     */
    public String deviceId = "";

    // 16 selects the normal test log, any other value the check log
    public static int testType = 16;

    /**
     * Substrings searched for in deviceId by onBindViewHolder, e.g. an equipment type "X3K" hides
     * the row container.
     */
    public static final String TYPE_3K = "3K";
    public static final String TYPE_2K = "2K";

    /**
     * Bundle key read by getCurrentTestType, with the static testType as its default.
     */
    private static final String ARG_TEST_TYPE = "test_type";

    /**
     * The type is stored in the new instance's arguments, so each instance keeps its own type.
     */
    public static BatteryTestFragment createWithTestType(int testType) {
        BatteryTestFragment instance = new BatteryTestFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TEST_TYPE, testType);
        instance.setArguments(args);
        // Also overwrites the shared static value, so instances whose arguments lack the key start
        // following the new type too.
        BatteryTestFragment.testType = testType;
        return instance;
    }

    @Override
    public Class getDefaultVMClass() {
        return BatteryTestViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_battery_test;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // blockingFirst blocks the calling thread until the service emits; flatMap then yields the
        // provider's EquipInfo, or a fresh EquipInfo when the provider is null, which the cast
        // relies on.
        deviceId = ((EquipInfo) ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(new BatteryTestSignalMapper())
                .blockingFirst()).getEquipType();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getTestInfoList().observe(getViewLifecycleOwner(), this::onBatteryTestsLoaded);
    }

    private void onBatteryTestsLoaded(List<BatteryTestInfo> list) {
        dismissLoading();
        // Sorts the observed list in place, greatest time range first, before handing it on; the
        // loading indicator is dismissed even when the list is empty.
        list.sort(BatteryTestFragment::compareTimeRange);
        updateAdapterData(list);
    }

    public static ObservableSource buildBatteryTestFlow(SignalService service) throws Throwable {
        // Emits exactly one item; a null data provider is replaced by a new EquipInfo so the
        // downstream getEquipType call has an object to act on.
        return Observable.just(Optional.ofNullable(service.getDataProvider()).orElseGet(EquipInfo::new));
    }

    public void updateAdapterData(List<BatteryTestInfo> list) {
        adapter.updateData(list);
    }

    @Override
    public void loadData() {
        // Uses this instance's type, falling back to the static field when no arguments are set.
        mViewModel.loadTestLog(getCurrentTestType());
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDataBinding.batteryTestList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SimpleListAdapter<BatteryTestInfo>(R.layout.item_battery_test, new ArrayList<>()) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                holder.getBinding().setVariable(BR.position, position);
                holder.getBinding().setVariable(BR.item, getItem(position));
                holder.getBinding().setVariable(BR.presenter, BatteryTestFragment.this);
                // INVISIBLE rather than GONE keeps the row's space; e.g. a deviceId of "AB2K"
                // hides the container, while "AB5K" shows it.
                holder.bindingAs(BatteryTestItemBinding.class).container.setVisibility(
                        deviceId.contains(TYPE_3K) || BatteryTestFragment.this.deviceId.contains(TYPE_2K)
                                ? View.INVISIBLE : View.VISIBLE);
            }
        };
        mDataBinding.batteryTestList.setAdapter(adapter);
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 获取测试信息的标题
     *
     * @param index 当前测试的下标
     * @return 字符串
     */
    public String getTestTitle(int index) {
        // Example: with type 16 and index 0 the title is normal_test + log + "1"; any other type
        // uses check_log instead. Locale.ENGLISH keeps the number in Western digits.
        if (getCurrentTestType() == 16) {
            return String.format(Locale.ENGLISH, "%s%s%d", getString(R.string.normal_test),
                    getString(R.string.log), index + 1);
        } else {
            return String.format(Locale.ENGLISH, "%s%s%d", getString(R.string.check_log),
                    getString(R.string.log), index + 1);
        }
    }

    public static int compareTimeRange(BatteryTestInfo data1, BatteryTestInfo data2) {
        // The arguments are swapped to reverse natural order, so a record whose time range
        // compares greater sorts first.
        return data2.getTimeRange().compareTo(data1.getTimeRange());
    }

    /**
     * Writes the shared static field and this instance's arguments, if any.
     */
    public void setTestType(int testType) {
        // The static write affects every instance without the argument; the arguments write keeps
        // this instance in step when its Bundle exists.
        BatteryTestFragment.testType = testType;
        if (getArguments() != null) {
            getArguments().putInt(ARG_TEST_TYPE, testType);
        }
    }

    private int getCurrentTestType() {
        Bundle args = getArguments();
        // A missing key also falls back to the static value, so an instance created with new
        // BatteryTestFragment() follows whatever setTestType last stored.
        return args != null ? args.getInt(ARG_TEST_TYPE, testType) : testType;
    }
}
