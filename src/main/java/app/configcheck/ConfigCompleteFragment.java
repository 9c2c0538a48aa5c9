/*
 * Shows the configuration-complete step. Groups from GroupConfigViewModel are loaded each time the
 * view is shown and pushed into ConfigCompleteAdapter. Each row of that adapter hosts a nested
 * ConfigMultiTypeAdapter, which draws a three-level expandable tree through three node providers.
 * The item type constants tie node classes to providers in both directions, so getItemType and
 * each provider's getItemViewType have to agree. The next button routes to the topology identify
 * screen, the step controller's forward action finishes the host activity, and a boolean argument
 * decides whether details are shown.
 */
package app.configcheck;

import com.velrotia.app.configuration.databinding.ConfigDeviceBinding;
import app.configuration.databinding.ConfigDeviceItemBinding;
import app.configuration.databinding.ConfigDeviceTypeItemBinding;
import com.velrotia.app.configuration.databinding.FragmentCompleteBinding;
import app.configuration.databinding.ItemContentBinding;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ConfigCompleteBean;
import com.velrotia.app.platform.renbedor.bean.PileResponseBean;
import com.velrotia.app.uikit.adapter.BaseBindingAdapter;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.views.step.StepController;

import java.util.ArrayList;
import java.util.List;

import com.velrotia.app.uikit.base.BaseVmFragment;

public class ConfigCompleteFragment extends BaseVmFragment<DeviceMapViewModel, GroupConfigViewModel,
        FragmentCompleteBinding> {
    public static final String TAG = "ConfigCompleteFragment";
    /**
     * These values must match each provider's getItemViewType() and the mapping in getItemType, which together tie every
     * node class to its provider.
     */
    public static final int ITEM_TYPE_DEVICE = 33;
    public static final int ITEM_TYPE_TWO_LEVEL = 34;
    public static final int ITEM_TYPE_THREE_LEVEL = 35;
    /**
     * Created in initView; refreshData uses it, so group data must not arrive before initView has
     * run.
     */
    public ConfigCompleteAdapter adapter;
    /**
     * Defaults to true, is overwritten from the arguments in initView, then is bound to the
     * layout.
     */
    public boolean showDetail = true;

    /**
     * Create a default instance of this fragment
     * 
     * @param bundle a data container for delivering value
     * @return instance
     */
    public static ConfigCompleteFragment newInstance(Bundle bundle) {
        ConfigCompleteFragment fragment = new ConfigCompleteFragment();
        // initView reads the arguments later, so this bundle decides showDetail.
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Activity getHostActivity(ConfigCompleteFragment fragment) {
        // Returns the base class's mActivity; the forward interceptor uses it to close the hosting
        // screen.
        return fragment.mActivity;
    }

    @NonNull
    @Override
    public Class<DeviceMapViewModel> getStepClass() {
        return DeviceMapViewModel.class;
    }

    @Override
    public Class<GroupConfigViewModel> getDefaultVMClass() {
        return GroupConfigViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_finish;
    }

    @Override
    public void initObserver() {
        // Observing with the view lifecycle owner keeps updates away from a destroyed view; each
        // emission replaces the adapter's items.
        viewModel.getGroups().observe(getViewLifecycleOwner(), list -> refreshData(list));
    }

    private void refreshData(List list) {
        adapter.setItems(list);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key leaves the default of true.
            showDetail = arguments.getBoolean("PARAM_KEY_1", true);
        }
        mDataBinding.setShowDetail(showDetail);
        // The constructor list stays empty; rows get their content from setItems.
        adapter = new ConfigCompleteAdapter(R.layout.cfg_finish_item, new ArrayList<>());
        mDataBinding.deviceList.setAdapter(adapter);
        // TopologyIdentifyClickListener calls back into startTopologyIdentifyActivity, which
        // routes by path string.
        mDataBinding.nextButton.setOnClickListener(new TopologyIdentifyClickListener());
    }

    @Override
    public void initStepController(StepController controller) {
        controller.setForwardText(getString(R.string.uikit_completion));
        controller.observe(getViewLifecycleOwner(), new StepController.StepInterceptor() {
            @Override
            public boolean isForwardIntercepted() {
                // Finishing the host activity is the whole forward action; false is returned after
                // it.
                getHostActivity(ConfigCompleteFragment.this).finish();
                return false;
            }
        });
    }

    @Override
    public void onViewShown() {
        // Reloads on every show, so returning to this step refreshes the tree.
        viewModel.loadGroups();
    }

    private static void openTopologyIdentify(View view) {
        RouterUtils.startActivity("/configuration/TopologyIdentifyActivity");
    }

    /**
     * 打开拓扑识别页面
     *
     * @param view View
     */
    public static void startTopologyIdentifyActivity(View view) {
        openTopologyIdentify(view);
    }

    /**
     * 用于创建多种类型
     */
    public static class ConfigMultiTypeAdapter extends com.chad.library.adapter.base.BaseNodeAdapter {
        public static final String ADAPTER_TAG = "ConfigAdapter";

        /**
         * Registering only adds the providers; which one draws a node depends on getItemType
         * matching its getItemViewType value.
         */
        public ConfigMultiTypeAdapter() {
            addNodeProvider(new DeviceProvider());
            addNodeProvider(new TwoLevelProvider());
            addNodeProvider(new ThreeLevelProvider());
        }

        @Override
        public int getItemType(@NonNull List<? extends com.chad.library.adapter.base.entity.node.BaseNode> list, int position) {
            com.chad.library.adapter.base.entity.node.BaseNode item = list.get(position);
            // Node classes map to levels: ConfigCompleteBean is the device root, TowLevel the
            // middle level and ThreeLevel the leaves.
            if (item instanceof ConfigCompleteBean) {
                return ITEM_TYPE_DEVICE;
            } else if (item instanceof ConfigCompleteBean.TowLevel) {
                return ITEM_TYPE_TWO_LEVEL;
            } else if (item instanceof ConfigCompleteBean.ThreeLevel) {
                return ITEM_TYPE_THREE_LEVEL;
            }
            // Any other node class gets -1, which none of the registered providers return from
            // getItemViewType().
            return -1;
        }
    }

    public static class DeviceProvider extends BaseBindingAdapter {
        public DeviceProvider() {
            super();
        }

        @Override
        public int getItemViewType() {
            return ITEM_TYPE_DEVICE;
        }

        @Override
        public int getLayoutId() {
            return R.layout.cfg_item_config_device;
        }

        /**
         * The holder has to be a BaseDataBindingHolder whose binding is ConfigDeviceBinding, and
         * getItemType ensures the node is a ConfigCompleteBean.
         */
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, @io.reactivex.rxjava3.annotations.NonNull com.chad.library.adapter.base.entity.node.BaseNode treeNode) {
            ((ConfigDeviceBinding) ((BaseDataBindingHolder) baseViewHolder).getDataBinding())
                    .setConfigBean((ConfigCompleteBean) treeNode);
        }
    }

    public static class TwoLevelProvider extends BaseBindingAdapter {
        public TwoLevelProvider() {
            super();
        }

        @Override
        public int getItemViewType() {
            return ITEM_TYPE_TWO_LEVEL;
        }

        @Override
        public int getLayoutId() {
            return R.layout.cfg_item_config_device_type;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, @io.reactivex.rxjava3.annotations.NonNull com.chad.library.adapter.base.entity.node.BaseNode treeNode) {
            ConfigDeviceTypeItemBinding binder =
                    (ConfigDeviceTypeItemBinding) ((BaseDataBindingHolder) baseViewHolder).getDataBinding();
            ConfigCompleteBean.TowLevel towLevel = (ConfigCompleteBean.TowLevel) treeNode;
            binder.setTowLevel(towLevel);
            // Expanded rows show only the number; collapsed rows put the same total into the
            // cfg_connected_devices format string.
            if (towLevel.isExpanded()) {
                binder.subtitle.setText(String.valueOf(towLevel.getTotal()));
            } else {
                binder.subtitle.setText(getContext().getString(R.string.cfg_connected_devices, towLevel.getTotal()));
            }
        }
    }

    public static class ThreeLevelProvider extends BaseBindingAdapter {
        public ThreeLevelProvider() {
            super();
        }

        @Override
        public int getItemViewType() {
            return ITEM_TYPE_THREE_LEVEL;
        }

        @Override
        public int getLayoutId() {
            return R.layout.cfg_item_config_device_item;
        }

        /**
         * Binds leaf nodes; clicks on them reach the log branch of onItemClick.
         */
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, @io.reactivex.rxjava3.annotations.NonNull com.chad.library.adapter.base.entity.node.BaseNode treeNode) {
            ((ConfigDeviceItemBinding) ((BaseDataBindingHolder) baseViewHolder).getDataBinding())
                    .setThreeLevel((ConfigCompleteBean.ThreeLevel) treeNode);
        }
    }

    public static class ConfigCompleteAdapter extends SimpleListAdapter<PileResponseBean> {
        /**
         * Node list given to each row's nested adapter; it stays null until setItems is first
         * called, and rows bound before then get no nested adapter.
         */
        public List<com.chad.library.adapter.base.entity.node.BaseNode> items;

        public ConfigCompleteAdapter(int expandItemId, List<PileResponseBean> itemList) {
            super(expandItemId, itemList);
        }

        @Override
        public int getItemCount() {
            return 3;
        }

        public void setItems(List<com.chad.library.adapter.base.entity.node.BaseNode> items) {
            this.items = items;
            // Rebinding every row makes each one build a new nested adapter over the new list.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            // super binds the base data first; the same row binding is then read as
            // ItemContentBinding.
            super.onBindViewHolder(holder, position);
            ItemContentBinding binder = holder.bindingAs(ItemContentBinding.class);
            binder.itemTitle.setText("智能箱变 - 0274");
            // Each bind creates a new ConfigMultiTypeAdapter and click listener over the current
            // items.
            if (items != null) {
                ConfigMultiTypeAdapter adapter = new ConfigMultiTypeAdapter();
                adapter.setList(items);
                binder.itemList.setAdapter(adapter);
                bindItemClickListener(adapter);
            }
        }

        public final void bindItemClickListener(ConfigMultiTypeAdapter adapter) {
            // The lambda keeps this particular nested adapter, so positions resolve against its
            // own flattened list.
            adapter.setOnItemClickListener((baseNodeAdapter, view, position) -> onItemClick(adapter, baseNodeAdapter, view, position));
        }

        public final void onItemClick(ConfigMultiTypeAdapter adapter, com.chad.library.adapter.base.BaseQuickAdapter baseNodeAdapter, View view,
                int position) {
            // position indexes the nested adapter's flattened node list.
            com.chad.library.adapter.base.entity.node.BaseNode treeNode = adapter.getItem(position);
            // Device nodes toggle every time. Middle-level nodes always collapse but expand only
            // when their total is above zero, so a group with total 0 just logs. Any other node,
            // such as a leaf, only logs.
            if (treeNode instanceof ConfigCompleteBean) {
                ConfigCompleteBean bean = (ConfigCompleteBean) treeNode;
                if (bean.isExpanded()) {
                    adapter.collapse(position, false);
                } else {
                    adapter.expand(position, false);
                }
            } else if (treeNode instanceof ConfigCompleteBean.TowLevel) {
                ConfigCompleteBean.TowLevel level = (ConfigCompleteBean.TowLevel) treeNode;
                if (level.isExpanded()) {
                    adapter.collapse(position, false);
                } else if (level.getTotal() > 0) {
                    adapter.expand(position, false);
                } else {
                    Log.i(TAG, "The quantity is 0...");
                }
            } else {
                Log.i(TAG, "DEVICE_NUM click...");
            }
        }

        public ConfigCompleteAdapter(int expandItemId, List itemList, int i) {
            super(expandItemId, itemList);
        }
    }
}
