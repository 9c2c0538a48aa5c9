/*
 * Shows the site's login history in a vertical list, reusing the LoginHistoryActivity flow and
 * supplying its layout, routes, item adapter and Wi-Fi prompt. Each history record is bound into
 * one card: app name, connection name, user, IP address and last login time, with the labels set
 * to a common width so the values line up. Tapping a card hands the record to the inherited
 * onHistoryItemClick. showWlanPrompt gives a modal choice between going on with that record's
 * login or opening the system Wi-Fi settings.
 */
package com.velrotia.app.site.login;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.TextContentDialog;
import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;
import app.site.databinding.LoginHistoryItemBinding;

import callbacks.LoginHistoryImageFunction;
import callbacks.LoginHistoryTextFunction;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.login.ui.activity.LoginHistoryActivity;
import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import java.util.Collections;

@Router(path = "/login/LanleRioLoginHistoryActivity")
public class LanleRioLoginHistoryActivity extends LoginHistoryActivity {
    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_history;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void initView() {
        RecyclerView listContent = findViewById(R.id.listContent);
        listContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The inherited historyAdapter field is assigned before the list gets it, so the
        // superclass can reach the same adapter.
        historyAdapter = createHistoryAdapter();
        listContent.setAdapter(historyAdapter);
        DPTitleBar mDpTitleBar = findViewById(R.id.title_bar);
        // The right icon opens app selection and the nav icon goes back, both through debounced
        // listeners.
        mDpTitleBar.setSubTitle(getString(R.string.histrot_app_info))
                .setRightIcon(R.drawable.site_hm_ic_change, new DebouncedClickListener(view -> openSelectApp()));
        mDpTitleBar.getBinding().navIcon.setOnClickListener(new DebouncedClickListener(v -> onBackPressed()));
    }

    @Override
    public SimpleListAdapter<LoginHistoryBean> createHistoryAdapter() {
        return new LoginHistoryAdapter();
    }

    @Override
    public String getLoginActivityPath() {
        return "/login/LanleRioLoginActivity";
    }

    @Override
    public String getMainActivityPath() {
        return "/LanleRioMainActivity";
    }

    @Override
    public String getSelectAppActivityPath() {
        return "/login/LanleRioSelectAppActivity";
    }
    /**
     * 记录历史数据
     */
    public class LoginHistoryAdapter extends SimpleListAdapter<LoginHistoryBean> {
        /**
         * Leaves the card title's icon as laid out; LoginHistoryImageFunction hands it here.
         */
        public static ImageView passImageView(ImageView imageView) {
            return imageView;
        }

        /**
         * Leaves the row's value text as laid out; LoginHistoryTextFunction hands it here.
         */
        public static TextView passTitleView(TextView textView) {
            return textView;
        }

        /**
         * Rows are inflated from site_hm_login_history_item, with LoginHistoryItemBinding as their
         * binding.
         */
        public LoginHistoryAdapter() {
            super(R.layout.site_hm_login_history_item);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            LoginHistoryItemBinding binding = holder.bindingAs(LoginHistoryItemBinding.class);
            LoginHistoryBean item = getItem(position);
            // The listener holds the item read at bind time and is replaced on every rebind, so a
            // recycled row always opens the record it currently shows.
            holder.itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    onHistoryItemClick(item);
                }
            });
            binding.cardCell.setClickAnimationEnable(false);
            bindItem(binding, item);
        }

        public final void bindItem(LoginHistoryItemBinding binding, LoginHistoryBean historyBean) {
            // The title icon passes through LoginHistoryImageFunction and the title text is set to
            // the app name.
            binding.titleView.updateIconAndTitle(
                    new LoginHistoryImageFunction(),
                    v -> bindAppName(historyBean, v)
            );
            binding.firstItem.setDividerVisible(true);
            binding.firstItem.applyTextFunctions(
                    v -> styleConnectType(historyBean, v),
                    new LoginHistoryTextFunction()
            );
            // Connect type 2 hides both the connection row (firstItem) and the IP row
            // (secondItem); any other type shows them.
            int visibility = historyBean.getNetConnectedInfo().getConnectType() == 2 ? View.GONE : View.VISIBLE;
            binding.firstItem.setVisibility(visibility);
            String max = getString(R.string.last_login_time);
            // The width of the last-login label, measured on thirdItem, is given to the user, IP
            // and last-login labels so their value columns start at the same point.
            int labelWidth = binding.thirdItem.measureMaxTextWidth(Collections.singletonList(max));
            binding.fourthItem.applyTextFunctions(
                    v -> bindUserLabel(labelWidth, v),
                    v -> bindUser(historyBean, v)
            );
            binding.fourthItem.setDividerVisible(true);
            binding.secondItem.setVisibility(visibility);
            binding.secondItem.applyTextFunctions(
                    v -> bindIpLabel(labelWidth, v),
                    v -> bindIp(historyBean, v)
            );
            binding.secondItem.setDividerVisible(true);
            // Only the third item has its divider turned off; the first, second and fourth show
            // theirs.
            binding.thirdItem.setDividerVisible(false);
            binding.thirdItem.applyTextFunctions(
                    v -> bindLastLoginLabel(labelWidth, v),
                    v -> bindLoginDate(historyBean, v)
            );
        }

        private TextView styleConnectType(LoginHistoryBean historyBean, TextView v) {
                setConnectTypeLabel(v, getWifiIconRes(), historyBean.getNetConnectedInfo().getConnectName());
            v.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.common_size_4dp));
            // A width of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the connection label spans
            // the row.
            v.getLayoutParams().width = -1;
            return v;
        }

        private TextView bindAppName(LoginHistoryBean historyBean, TextView v) {
            // The app name is looked up from the record's app id through AppUtils.
            v.setText(AppUtils.getInstance().getAppById(historyBean.getAppId()).getAppName());
            return v;
        }

        private TextView bindUserLabel(int w, TextView v) {
            v.setText(getString(R.string.user));
            v.setWidth(w);
            return v;
        }

        private TextView bindUser(LoginHistoryBean historyBean, TextView v) {
            v.setText(historyBean.getUser());
            return v;
        }

        private TextView bindIpLabel(int w, TextView v) {
            v.setText(getString(R.string.login_ip_address));
            v.setWidth(w);
            return v;
        }

        private TextView bindIp(LoginHistoryBean historyBean, TextView v) {
            v.setText(historyBean.getIp());
            return v;
        }

        private TextView bindLastLoginLabel(int w, TextView v) {
            v.setText(getString(R.string.last_login_time));
            v.setWidth(w);
            return v;
        }

        private TextView bindLoginDate(LoginHistoryBean historyBean, TextView v) {
            // The stored date is formatted as year/month/day followed by hour:minute on a 24-hour
            // clock.
            v.setText(DateUtils.getDatetime("yyyy/MM/dd HH:mm", historyBean.getDate()));
            return v;
        }

        public final void setConnectTypeLabel(TextView v, int wifiIconRes, String connectName) {
            // The Wi-Fi icon is drawn at the start of the text at its own size, with 4dp padding,
            // and the connection name is shown in the color_0A59F7 color.
            v.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(v.getContext(), wifiIconRes),
                    null, null, null);
            v.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.common_size_4dp));
            v.setTextColor(ContextCompat.getColor(v.getContext(), R.color.color_0A59F7));
            v.setText(connectName);
        }

    }

    @Override
    public void showWlanPrompt(String bm, LoginHistoryBean bean) {
        // The dialog has an empty title and cannot be cancelled, so it closes only through one of
        // its two buttons.
        TextContentDialog textContentDialog = TextContentDialog.ofTitleAndContent("", bm);
        textContentDialog.setCancelable(false);
        textContentDialog.buttonSetting(b -> showDialogButtons(textContentDialog, bean, b))
                .show(getSupportFragmentManager());
    }

    private void showDialogButtons(TextContentDialog textContentDialog, LoginHistoryBean bean, DPCombineButton b) {
        // Continue goes on with this record's login; the right button opens the system Wi-Fi
        // settings instead.
        b.appendFlatButton(2, Kits.getString(R.string.login_continue), v -> onContinueClick(textContentDialog, bean, v))
                .appendBottomRightButton(2, Kits.getString(R.string.uikit_go_settings), v -> onGoSettingsClick(textContentDialog, v));
    }

    private void onGoSettingsClick(TextContentDialog textContentDialog, View v) {
        textContentDialog.dismiss();
        // Only the settings screen is opened here; no login is started from this button.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    private void onContinueClick(TextContentDialog textContentDialog, LoginHistoryBean bean, View v) {
        textContentDialog.dismiss();
        // The dialog is dismissed before the inherited loginWithHistory runs with the chosen
        // record.
        loginWithHistory(bean);
    }
}
