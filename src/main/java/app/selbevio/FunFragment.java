/*
 * Hosts a RecyclerView of function entries described by a FunGroup taken from the arguments.
 * initData parses the group and sets up the grid, adapter and dividers. loadData asks FunViewModel
 * for the stored ids, and the observer from initObserver marks which items may show and then
 * pushes the group into the adapter. A click clears the item's tip count, notifies the optional
 * OnFunItemClickListener, shows the click tip, then tries to open an activity in the app named by
 * appId and falls back to a consumer registered for the function id.
 */
package app.selbevio;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.monitor.model.ListDividerDecoration;

import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.bean.FunInfo;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.app.uikit.views.funview.FunGroup;
import com.velrotia.app.uikit.views.funview.FunItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * 功能列表页面
 */
public class FunFragment<DB extends ViewDataBinding> extends MVVMLoadingFragment<FunViewModel, DB> {

    @Override
    public Class<FunViewModel> getDefaultVMClass() {
        return FunViewModel.class;
    }

    public FunGroup funGroup;

    public FunAdapter funAdapter;

    public OnFunItemClickListener itemClickListener;

    /**
     * Callbacks keyed by function id, run with the FunInfo args only when launching an activity
     * for that function did not succeed; registering the same id twice keeps the second consumer.
     */
    public final Map<String, Consumer<Map<String, Object>>> consumers = new HashMap<>();

    /**
     * 功能点击回调
     */
   public interface OnFunItemClickListener {
        /**
         * 功能项被点击
         *
         * @param item 功能项
         */
        void onFunItemClick(FunItem item);
    }


    @Override
    public int getLayoutId() {
        return R.layout.uikit_fun_fragment_layout;
    }

    public String appId;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Without arguments the method returns before any setup, leaving funGroup, appId and the
        // RecyclerView adapter unset.
        var args = getArguments();
        if (args == null) {
            return;
        }
        this.funGroup = parseFunGroup(args);
        this.appId = args.getString("appId");
        RecyclerView recyclerView = mDataBinding.getRoot().findViewById(R.id.recycler);
        recyclerView.setLayoutManager(createLayoutManager());
        FunAdapter adapter = getAdapter();
        // The adapter's FunInfo is ignored because onItemClick looks the item up again by
        // position.
        adapter.setOnItemClickListener((position, funInfo) -> onItemClick(position));
        recyclerView.setAdapter(adapter);
        if (funGroup.isEnableHorizontalDivider()) {
            recyclerView.addItemDecoration(new ListDividerDecoration(mActivity, DividerItemDecoration.HORIZONTAL));
        }
        if (funGroup.isEnableVerticalDivider()) {
            var decoration = ListDividerDecoration.createDefault(mActivity);
            decoration.setLeftInset(16);
            decoration.setRightInset(16);
            decoration.setDividerColorRes(R.color.dp_color_divider);
            recyclerView.addItemDecoration(decoration);
        }
        // Side padding is always added for the default theme; under the Ux2 theme it is added only
        // when the grid has more than one column.
        if (!isThemeUx2() || funGroup.getSpanCount() > 1) {
            final int padding = getResources().getDimensionPixelSize(R.dimen.common_size_12dp);
            recyclerView.setPadding(padding, 0, padding, 0);
        }
    }

    public final GridLayoutManager createLayoutManager() {
        // With spanCount 4, a header and each "row" item fill all 4 columns while other items take
        // 1, so four grid cells share a line; the type is read through getAdapter, so the lookup
        // follows the current adapter.
        var layoutManager = new GridLayoutManager(getContext(), funGroup.getSpanCount());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                var type = Optional.ofNullable(getAdapter().getItem(position))
                        .map(FunViewTypeMapper.INSTANCE)
                        .orElse(null);
                boolean isInRow = "row".equals(type);
                return isInRow || "header".equals(type)
                        ? funGroup.getSpanCount()
                        : 1;
            }
        });
        return layoutManager;
    }

    public FunAdapter getAdapter() {
        if (funAdapter == null) {
            // Created lazily on first use; the Ux2 theme gets FunSettingAdapter with the settings
            // item as its row layout.
            this.funAdapter = isThemeUx2() ? new FunSettingAdapter(R.layout.uikit_me_setting_item) : new FunAdapter();
        }
        return funAdapter;
    }

    public FunGroup getFunGroup() {
        return funGroup;
    }

    public final void onItemClick(int position) {
        // The clicked position must hold a FunItem. An item without FunInfo does nothing at all,
        // not even clearing its tip.
        FunItem item = (FunItem) funAdapter.getItem(position);
        FunInfo funInfo = item.getFunInfo();
        if (funInfo == null) {
            return;
        }
        // 点击后，tips气泡消失
        updateTipsById(item.id(), 0);
        Optional.ofNullable(itemClickListener).ifPresent(callback -> callback.onFunItemClick(item));
        ToastUtils.show(funInfo.clickTips());
        // 如果跳到应用成功
        var goToAppSuccessful = Optional.ofNullable(AppUtils.getInstance().getAppById(appId))
                .map(appInfo -> appInfo.getActivityInfo(funInfo.getActivityId()))
                .map(activityInfo -> goToApp(funInfo, activityInfo))
                .orElse(Boolean.FALSE);
        // 否则自己直接执行consumer
        if (!goToAppSuccessful) {
            Optional.ofNullable(consumers.get(funInfo.getFunId()))
                    .ifPresent(consumer -> consumer.accept(funInfo.getArgs()));
        }
    }

    public final Boolean goToApp(FunInfo funInfo, AppActivityInfo activityInfo) {
        // Mutates the AppActivityInfo returned by AppUtils, so the function's args and request
        // code travel with the launch.
        activityInfo.setOwnBundle(funInfo.getArgs());
        activityInfo.setReqCode(funInfo.getReqCode());
        return AppUtils.getInstance().goToActivity(mActivity, appId, activityInfo);
    }

    /**
     * 功能项点击处理
     *
     * @param position item在列表中的position
     * @param funInfo  该功能的详细信息
     */
    public final void onFunClick(int position, FunInfo funInfo) {
        onItemClick(position);
    }

    public void registerConsumer(String funId, Consumer<Map<String, Object>> consumer) {
        consumers.put(funId, consumer);
    }

    private void onIdsChanged(List<String> ids) {
        // Nothing stored loads as the single id "", which leaves every item shown.
        if (ids != null && !ids.isEmpty() && !ids.equals(List.of(""))) {
            // With ids ["a","b"], items "a" and "b" get enableShow true and every other item false
            // before setGroup rebuilds the adapter list.
            funGroup.getItems().forEach(item -> updateEnableShow(ids, item));
        }
        getAdapter().setGroup(funGroup);
    }

    /**
     * item的显示条件为{@code id}是否在ids中。
     *
     * @param ids  ViewModel发出的ids信息。
     * @param item 当前item
     */
    public static void updateEnableShow(List<String> ids, FunItem item) {
        item.setEnableShow(ids.contains(item.getId()));
    }

    public final void updateTips(int tipsNum, FunItem item) {
        // An unchanged count returns early so the cell is not rebound.
        if (item.getTipsNum() == tipsNum) {
            return;
        }
        // 更新气泡提示
        item.setTipsNum(tipsNum);
        getAdapter().updateTips(item);
    }

    public final FunGroup parseFunGroup(@NonNull Bundle arguments) {
        var funConfigInfo = arguments.getString("funConfigInfo", "");
        if (Kits.isEmptySting(funConfigInfo)) {
            return new FunGroup();
        }
        // A value ending in ".json" is read as an asset file name, and anything else is parsed as
        // JSON text. Every item then takes the group's itemViewType, which FunAdapter and the span
        // lookup read as "header", "row" or grid.
        FunGroup group = funConfigInfo.endsWith(".json") ?
                Kits.getDataFromAssetFile(FunGroup.class, funConfigInfo)
                : Kits.jsonToObject(FunGroup.class, funConfigInfo);
        group.getItems().forEach(item -> applyViewType(group, item));
        return group;
    }

    public void setItemClickListener(OnFunItemClickListener listener) {
        itemClickListener = listener;
    }

    public static void applyViewType(FunGroup group, FunItem item) {
        item.setViewType(group.getItemViewType());
    }

    public void updateTipsById(String id, int i) {
        // A null funGroup or item list leaves nothing to update, and only the first item with a
        // matching id changes.
        Optional.ofNullable(funGroup)
            .map(FunGroup::getItems)
            .orElse(Collections.emptyList())
            .stream()
            .filter(item -> matchesId(id, item))
            .findFirst()
            .ifPresent(item -> updateTips(i, item));
    }

    public static boolean matchesId(String id, FunItem item) {
        return item.getId().equals(id);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getIds().observe(getViewLifecycleOwner(), this::onIdsChanged);
    }

    @Override
    public void loadData() {
        loadingLayout.showLoading();
        // The ids come back through postValue, so onIdsChanged runs after this call returns, on
        // the main thread.
        mViewModel.loadIds(appId, funGroup.id());
    }
}
