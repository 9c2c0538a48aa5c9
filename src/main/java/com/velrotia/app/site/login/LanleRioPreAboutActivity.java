/*
 * Drives the pre-login About screen: a title bar with back navigation, a list of function items
 * from loadFunItems, and an optional disable-service row. Tapping a function item goes through
 * FunItemAdapter.onItemClick to handleFunClick, which opens LanleRioLocalWebActivity with a
 * ProfileInfo carrying the item's args and title. Confirming the filing dialog opens the filing
 * link as a web page. withdrawPrivacyConsent clears all app data and then exits the app.
 */
package com.velrotia.app.site.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.LanleRioPreAboutConfirmCallback;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.FunInfo;
import com.velrotia.app.base.util.CommonUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.login.ui.activity.PreAboutActivity;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.site.common.LanleRioLocalWebActivity;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.funview.FunItem;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.site.databinding.GeneralListItemBaseBinding;

import java.util.List;

import app.log.AppLogger;

import ixvelia.DialogHelper;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

/**
 * 预登录关于
 */
public class LanleRioPreAboutActivity extends PreAboutActivity {
    public static final String TAG = "LanleRioPreAboutActivity";

    @Override
    public void initView() {
        setupFilingNo();

        DPTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setSubTitle(getString(R.string.uikit_about));
        titleBar.getBinding().navIcon.setOnClickListener(new DebouncedClickListener(v -> onBackPressed()));

        RecyclerView recyclerView = findViewById(R.id.listContentCard);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A transparent divider with a 12dp bottom inset leaves an empty gap under the items
        // instead of a drawn line.
        ListDividerDecoration dividerDecoration = ListDividerDecoration.createDefault(this);
        dividerDecoration.setBottomInset(getResources().getDimensionPixelOffset(R.dimen.common_size_12dp));
        dividerDecoration.setDividerColorRes(R.color.transparent);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setAdapter(createAdapter());

        DPGeneralListCell stopService = findViewById(R.id.stopService);
        // The disable-service row may be missing from the layout; in that case setup stops here,
        // after the list has already been bound.
        if (stopService == null) {
            return;
        }
        stopService.setVisibility(View.VISIBLE);
        stopService.setDividerVisible(false);
        stopService.setRightIcon(R.drawable.icon_right_arrow, null);
        stopService.setTitle(getString(R.string.uikit_disable_service));
        // Confirming disable uses a bottom dialog with an empty title and a red confirm button;
        // the confirm action is handed to LanleRioPreAboutConfirmCallback.
        stopService.setOnClickListener(new DebouncedClickListener(v -> {
            String title = "";
            String message = getString(R.string.uikit_hint_of_disabling_service);
            String confirmBtnLabel = getString(R.string.uikit_disable);
            CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
            builder.title = title;
            builder.message = message;
            builder.rightButtonColor = getColor(R.color.red);
            builder.rightButtonText = confirmBtnLabel;
            builder.confirmListener = new LanleRioPreAboutConfirmCallback();
            CommonDialog2 disableHintDialog = builder.buildMsgDialog();
            disableHintDialog.show(getSupportFragmentManager(), "stop_btn");
        }));
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // No toolbar model is supplied; the title bar is configured in initView instead.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_about_pre;
    }

    @Override
    public void showTurnToDialog() {
        String title = "";
        String message = Kits.getString(
                com.velrotia.app.login.R.string.base_connect_phone_to_the_internet_trim);
        // Confirming the dialog calls openFilingLink; the dialog has an empty title.
        DialogHelper.showConfirmDialog(title, message, this::openFilingLink,
                2, getSupportFragmentManager());
    }

    public final void openFilingLink(View view) {
        AppUtils.turnToWeb(this, CommonUtils.getFilingLink());
    }

    @Override
    public void handleFunClick(FunInfo funInfo) {
        // funId is turned into the display name, which is used both as the web page title and for
        // the privacy check below.
        String funName = Kits.getString(funInfo.getFunId());
        AppLogger.info(TAG, "onItemClicked funName: " + funName);
        Bundle bundle = new Bundle();
        ProfileInfo profileInfo = new ProfileInfo();
        profileInfo.setArgs(funInfo.getArgs());
        profileInfo.setTitle(funName);
        // KEY_IS_PRIVACY is true only when the resolved function name equals the privacy statement
        // string, so the privacy item is recognised by its display text.
        bundle.putBoolean("KEY_IS_PRIVACY", Kits.getString(R.string.uikit_privacy_statement).equals(funName));
        bundle.putSerializable("profile_info", profileInfo);
        Intent intent = new Intent(this, LanleRioLocalWebActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public SimpleListAdapter<FunItem> createAdapter() {
        return new FunItemAdapter(R.layout.site_hm_general_text_item, loadFunItems());
    }

    /**
     * Static entry point for withdrawing privacy consent. It logs, clears all app data, and only
     * then exits the app.
     */
    public static void withdrawPrivacyConsent() {
        clearDataAndExit();
    }

    private static void clearDataAndExit() {
        AppLogger.info(TAG, "privacyStatementDialog, withdrawal of consent to privacy.");
        BaseApp.clearAllData();
        BaseApp.exitAPP();
    }

    /**
     * Inner, non-static adapter, so item clicks can call the enclosing activity's handleFunClick.
     */
    public class FunItemAdapter extends SimpleListAdapter<FunItem> {
        public FunItemAdapter(int layoutId, List<FunItem> data) {
            super(layoutId, data);
        }

        public final void onItemClick(FunItem item, View view) {
            handleFunClick(item.getFunInfo());
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            GeneralListItemBaseBinding binding = holder.bindingAs(GeneralListItemBaseBinding.class);
            // Every bind clears the action background, hides the divider and sets the arrow, so a
            // recycled row is restyled the same way each time.
            binding.view0.getBinding().actionLayout.setBackgroundResource(0);
            binding.view0.setDividerVisible(false);
            binding.view0.setRightIcon(R.drawable.icon_right_arrow, null);

            FunItem item = getData().get(position);
            // The title comes from the item's FunInfo name passed through Kits.getString. The
            // click handler captures this item, not the position.
            binding.view0.setTitle(Kits.getString(item.getFunInfo().getName()));
            binding.view0.setOnClickListener(new DebouncedClickListener(v -> onItemClick(item, v)));
        }
    }
}
