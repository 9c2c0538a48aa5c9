/*
 * Builds the About screen from a JSON asset and routes each row to a dialog or a web page.
 * loadFunItems parses CONFIG_FILE into FunGroup entries and keeps the items of the first group
 * whose id equals the running package name. Outside the China region, the third-party shared-info
 * row is removed before the list reaches the adapter. A row click goes through handleFunClick,
 * which matches the row's funId against localized strings and either opens a
 * PrivacyStatementDialog or calls navigateToUrl. navigateToUrl reads the row's args map into a
 * Bundle and starts the configured activity through the router. The screen also sets up the
 * filing-number text and an optional stop button, whose confirmation clears all data and exits.
 */
package com.velrotia.app.login.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.FunInfo;
import com.velrotia.app.base.util.CommonUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.util.CountryZoneUtil;
import com.velrotia.app.uikit.util.PrivacyStatementUtils;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.PrivacyStatementDialog;
import com.velrotia.app.uikit.views.funview.FunGroup;
import com.velrotia.app.uikit.views.funview.FunItem;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import app.login.databinding.NavCellBinding;
import app.log.AppLogger;
import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public class PreAboutActivity extends BaseActivity {
    public static final String TAG = "PreAboutActivity";

    /**
     * Asset read by loadFunItems, parsed as a list of FunGroup; a null parse result is treated as
     * an empty list.
     */
    public static final String CONFIG_FILE = "login_pre_about_config.json";

    /**
     * Key in a row's args map whose value is itself a map from language code to URL, resolved by
     * getLocalizedValue.
     */
    public static final String LANGUAGE_URL_MAP_KEY = "languageUrlMap";

    public static final int ITEM_SPACING = 16;

    /**
     * Set as a side effect of isCurrentPackage during loadFunItems and read only by the debug log
     * in navigateToUrl. Because findFirst stops at the first match, it holds the matched group's
     * id, or the last group's id if none matched, or stays null for an empty config.
     */
    public String mPackageName;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_pre_about;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.uikit_about));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Vertical divider between rows, inset horizontally by getItemSpacing() on both sides.
        ListDividerDecoration itemDecoration = new ListDividerDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDividerColorRes(R.color.colorDivider);
        itemDecoration.setDividerSizePx(getResources().getDimensionPixelSize(R.dimen.separate_line_height));
        itemDecoration.setHorizontalInset(getItemSpacing());
        recyclerView.addItemDecoration(itemDecoration);

        // The stop button is optional in the layout, so a layout without it simply gets no
        // withdrawal entry.
        View stopBtnView = findViewById(R.id.stop_btn);
        if (stopBtnView != null) {
            stopBtnView.setOnClickListener(clickView -> {
                CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
                builder.title = "";
                builder.message = getString(R.string.uikit_hint_of_disabling_service);
                builder.rightButtonColor = getColor(R.color.red);
                builder.msgTextColor = getThemeTextColorPrimary();
                builder.rightButtonText = getString(R.string.uikit_disable);
                // Confirming runs withdrawPrivacyConsent, which wipes app data and exits; the
                // dialog itself carries no other effect.
                builder.confirmListener = () -> withdrawPrivacyConsent();
                builder.buildMsgDialog().show(getSupportFragmentManager(), "stop_btn");
            });
        }

        SimpleListAdapter<FunItem> adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        List<FunItem> items = loadFunItems();
        // The adapter is only fed when the config yielded rows; an empty or unmatched config
        // leaves it untouched.
        if (Kits.isNotEmpty(items)) {
            // Filtering must happen before updateData so the shared-info row is never bound, even
            // briefly.
            removeSharedInfoItem(items);
            adapter.updateData(items);
        }

        setupFilingNo();
    }

    /**
     * Wires the filing-number label: a tap opens a confirmation that leads to the filing web page,
     * and a long press copies the number. Both listeners are set even when the number is empty;
     * only the trailing arrow depends on it.
     */
    public void setupFilingNo() {
        HwTextView fillingNoTextView = findViewById(R.id.filing_no);
        if (null != fillingNoTextView) {
            String fillingNo = Kits.getFilingNo();
            fillingNoTextView.setText(fillingNo);
            fillingNoTextView.setOnClickListener(this::onTurnToDialogClick);
            if (!Kits.isEmptySting(fillingNo)) {
                // 备案号后面添加一个箭头
                fillingNoTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(this, R.drawable.ic_arrow_right), null);
            }

            // Returning true from copyFilingCode consumes the long press, so the tap listener does
            // not also fire.
            fillingNoTextView.setOnLongClickListener(clickView -> copyFilingCode(fillingNo, clickView));
        }
    }

    /**
     * Mutates the caller's list in place through the iterator, which avoids the
     * ConcurrentModificationException a for-each removal would throw. Null items or items without
     * FunInfo fall back to an empty id before the comparison. Rows match by funId equal to the
     * localized resource text, so the config must carry that text in the current locale.
     */
    public final void removeSharedInfoItem(@NonNull List<FunItem> items) {
        if (CountryZoneUtil.isChinaRegion()) {
            return;
        }
        Iterator<FunItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            FunItem item = iterator.next();
            String funName = Kits.getString(Optional.ofNullable(item)
                    .map(FunItem::getFunInfo)
                    .map(FunInfo::getFunId)
                    .orElse(""));
            if (getString(R.string.uikit_third_part_shared_info_list).equals(funName)) {
                iterator.remove();
            }
        }
    }

    public final void onTurnToDialogClick(View view) {
        showTurnToDialog();
    }

    /**
     * 撤销授权
     */
    public static void withdrawPrivacyConsent() {
        // Static so the dialog's confirm lambda needs no reference to a live activity.
        AppLogger.info("PreAboutActivity", "privacyStatementDialog, withdrawal of consent to privacy.");
        BaseApp.clearAllData();
        BaseApp.exitAPP();
    }

    /**
     * Used as the stream filter in loadFunItems; besides the comparison it records the group id in
     * mPackageName.
     */
    public final boolean isCurrentPackage(FunGroup group) {
        mPackageName = group.getId();
        return Objects.equals(getPackageName(), mPackageName);
    }

    public final Object getLocalizedValue(Map map) {
        // Looks up by current language code; a missing entry returns null, which fails the isText
        // filter in navigateToUrl, so the URL becomes an empty string.
        return map.get(getCurrentLanguage());
    }

    /**
     * Despite its name, only reads the toolBarTitle entry from a row's args map.
     */
    public static Object parseJsonMap(Map args) {
        return args.get("toolBarTitle");
    }

    public static Object readToolBarInLegacyStyle(Map args) {
        return args.get("toolBarInLegacyStyle");
    }

    public static Object readLanguageUrlMap(Map args) {
        return args.get(LANGUAGE_URL_MAP_KEY);
    }

    /**
     * These check-and-cast helpers are used as method references in navigateToUrl's Optional
     * chains. A value of the wrong type is filtered out and replaced by the default instead of
     * throwing ClassCastException.
     */
    public static boolean isString(Object value) {
        return value instanceof String;
    }

    public static String asString(Object value) {
        return (String) value;
    }

    public static boolean isBooleanValue(Object value) {
        return value instanceof Boolean;
    }

    public static Boolean asBoolean(Object value) {
        return (Boolean) value;
    }

    public static boolean isMapValue(Object value) {
        return value instanceof Map;
    }

    public static Map parseJsonObject(Object value) {
        return (Map) value;
    }

    public static boolean isText(Object value) {
        return value instanceof String;
    }

    public static String asText(Object value) {
        return (String) value;
    }

    public int getThemeTextColorPrimary() {
        return getResources().getColor(R.color.theme_default_text_color_primary, getTheme());
    }

    public String getCurrentLanguage() {
        return LanguageUtils.getCurrentLanguage();
    }

    public int getItemSpacing() {
        return ITEM_SPACING;
    }

    public static boolean copyFilingCode(String fillingNo, View clickView) {
        CommonUtils.copyStringToClipBoard(CommonUtils.getFilingCode(fillingNo));
        Kits.showToast(Kits.getString(R.string.uikit_already_copy));
        return true;
    }

    public final void openFilingLink() {
        AppUtils.turnToWeb(this, CommonUtils.getFilingLink());
    }

    /**
     * Example trace: asset parse returns null → empty list → no group → empty list. With groups
     * whose ids do not include this package → findFirst empty → empty list. With a match → that
     * group's items, or an empty list if getItems returns null, since Optional.map turns null into
     * empty.
     */
    public List<FunItem> loadFunItems() {
        return Optional.ofNullable(Kits.getListFromAssetFile(FunGroup.class, CONFIG_FILE))
                .orElseGet(ArrayList::new)
                .stream()
                .filter(this::isCurrentPackage)
                .findFirst()
                .map(FunGroup::getItems)
                .orElseGet(ArrayList::new);
    }

    /**
     * Each of the three values falls back independently. A toolBarTitle that is a number becomes
     * an empty title. A missing toolBarInLegacyStyle becomes false. A languageUrlMap with no entry
     * for the current language, or a non-String entry, gives an empty URL. The activity is still
     * started in every case.
     */
    public void navigateToUrl(FunInfo info) {
        String toolBarTitle = Optional.ofNullable(info.getArgs())
                .map(PreAboutActivity::parseJsonMap)
                .filter(PreAboutActivity::isString)
                .map(PreAboutActivity::asString)
                .orElse("");

        boolean toolBarInLegacyStyle = Optional.ofNullable(info.getArgs())
                .map(PreAboutActivity::readToolBarInLegacyStyle)
                .filter(PreAboutActivity::isBooleanValue)
                .map(PreAboutActivity::asBoolean)
                .orElse(Boolean.FALSE);

        String targetUrl = Optional.ofNullable(info.getArgs())
                .map(PreAboutActivity::readLanguageUrlMap)
                .filter(PreAboutActivity::isMapValue)
                .map(PreAboutActivity::parseJsonObject)
                .map(this::getLocalizedValue)
                .filter(PreAboutActivity::isText)
                .map(PreAboutActivity::asText)
                .orElse("");

        // For ElvoMex builds, any entry whose name contains "sdk" (case-sensitive) ignores the
        // configured URL and loads the bundled SDK list asset instead.
        if (AppUtils.isElvoMexApp() && info.getName().contains("sdk")) {
            targetUrl = "file:///android_asset/" + PrivacyStatementUtils.getSdkListUrl();
        }

        // Logs mPackageName as left by the last loadFunItems run, not a value read from info.
        AppLogger.debug(TAG, "navigateToUrlSource url: " + targetUrl
                + " mPackageName " + mPackageName);

        // Bundle keys reuse the args key names; the target activity is chosen by
        // info.getActivityId().
        Bundle bundle = new Bundle();
        bundle.putString("toolBarTitle", toolBarTitle);
        bundle.putBoolean("toolBarInLegacyStyle", toolBarInLegacyStyle);
        bundle.putString("url", targetUrl);
        // 启动指定 Activity 页面，载入URL对应的页面地址
        RouterUtils.startActivity(info.getActivityId(), bundle);
    }

    /**
     * Dispatch is by comparing funId with localized strings, so a funId matching none of the
     * listed strings makes the click do nothing. The two dialog branches differ only in the first
     * constructor argument passed to PrivacyStatementDialog.
     */
    public void handleFunClick(FunInfo info) {
        String funName = Kits.getString(info.getFunId());
        if (getString(R.string.uikit_privacy_statement).equals(funName)) {
            PrivacyStatementDialog dialog = new PrivacyStatementDialog(null, true);
            showDialogFragment(dialog, PrivacyStatementDialog.class.getSimpleName());
        } else if (getString(R.string.uikit_use_item_menu).equals(funName)
                || getString(R.string.user_agreement).equals(funName)) {
            PrivacyStatementDialog dialog = new PrivacyStatementDialog(false, true);
            showDialogFragment(dialog, PrivacyStatementDialog.class.getSimpleName());
        } else if (getString(R.string.uikit_third_part_sdk_list).equals(funName)
                || getString(R.string.uikit_personal_collect_info_list).equals(funName)
                || getString(R.string.uikit_open_source_notice_menu).equals(funName)
                || getString(R.string.uikit_third_part_shared_info_list).equals(funName)) {
            navigateToUrl(info);
        }
    }

    /**
     * Anonymous adapter whose binding sets the row's FunItem and attaches a debounced click that
     * forwards non-null FunInfo to handleFunClick.
     */
    public SimpleListAdapter<FunItem> createAdapter() {
        return new SimpleListAdapter<FunItem>(R.layout.login_item_nav_cell) {
            public final void onItemClick(FunItem item, View clickView) {
                Optional.ofNullable(item)
                        .map(FunItem::getFunInfo)
                        .ifPresent(PreAboutActivity.this::handleFunClick);
            }

            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                NavCellBinding binding = holder.bindingAs(NavCellBinding.class);
                FunItem item = getItem(position);
                binding.setFunItem(item);
                // A new listener is attached on every bind, capturing the item at that position so
                // a recycled view always routes to its current row.
                binding.getRoot().setOnClickListener(new DebouncedClickListener(clickView -> onItemClick(item, clickView)));
            }
        };
    }

    /**
     * Confirming this dialog opens the filing web page through openFilingLink; cancelling does
     * nothing.
     */
    public void showTurnToDialog() {
        CommonDialog2 dialog = new CommonDialog2(Kits.getString(R.string.base_connect_phone_to_the_internet_trim));
        dialog.confirmListener = this::openFilingLink;
        dialog.show(getSupportFragmentManager(), "turnToDialog");
    }
}
