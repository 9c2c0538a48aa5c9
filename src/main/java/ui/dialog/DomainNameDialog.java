/*
 * Shows a dialog where the user types a domain or host, picks one from a two-column grid of
 * recommendations, or taps one of up to three saved history entries. Callers set the initial value
 * and style, the recommendation list, the input rule, the button texts and the listeners before
 * the dialog is shown, because onCreateView and onViewCreated read those fields once. On confirm,
 * the current value is wrapped in a bean, checked against the rule and passed to the confirm
 * listener. A valid value is also moved to the front of a '|'-joined history stored through
 * ContProviderUtils.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import domain.binding.DomainRecommendItemBinding;

import app.certificate.LogListHelper;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.comp.uikit.R;
import com.velrotia.comp.uikit.bean.DomainRuleBean;
import com.velrotia.comp.uikit.bean.RecommendDomainInfo;

import databinding.DataBindingIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import app.log.AppLogger;

/**
 * 输入域名弹窗，默认UX2.0风格
 *
 */
public class DomainNameDialog extends DialogFragment {
    public static final String LOG_TAG = "RecommendDomainNameDialog";

    /**
     * 域名推荐列表配置文件
     */
    public static final String CONFIG_FILE_NAME = "RecommendDomainConfiguration.json";

    /**
     * 最后一次设置域名配置参数的key.
     */
    public static final String HISTORY_RECORD_KEY = "domain_value_history_record";

    /**
     * 最后设置的域名配置参数的最大数量
     */
    public static final int MAX_HISTORY_SIZE = 3;

    /**
     * Owned by the dialog and refilled by setRecommendDomainData. Its first entry supplies the
     * default text, and the same list object is handed to the recommendation adapter.
     */
    public final List<RecommendDomainInfo.DomainNameBean> domainInfoList = new ArrayList<>();

    /**
     * Used to create the dialog and the recommend list layout manager.
     */
    public final Context context;

    /**
     * These view fields stay null until initViews runs in onViewCreated, so any method that
     * touches them works only after the view exists.
     */
    public EditText domainEdit;
    public ImageView deleteImage;
    public TextView confirmView;
    public TextView cancelView;
    public TextView nameTitleView;
    public TextView currentDomainView;
    public TextView tipView;
    public LinearLayout historyLayout;

    /**
     * 被选中的推荐域名的配置信息
     */
    public RecommendDomainInfo.DomainNameBean currentDomainBean;

    public final int themeResId;

    /**
     * Optional; when it is null, dealConfirm logs and returns without validating or saving
     * anything.
     */
    public OnConfirmListener confirmListener;

    public OnCancelListener cancelListener;

    /**
     * When this is null or empty, setupViews uses a localized default label; confirmText is
     * handled the same way.
     */
    public String cancelText;

    public String confirmText;

    /**
     * configureInputFilter accepts a null rule, but checkInputValueValid reads this field on every
     * confirm, so a rule is expected before the user confirms.
     */
    public DomainRuleBean ruleBean;

    /**
     * Stays null when there are no recommendations, because initDomainItemView returns before
     * creating it; dealConfirm checks for that case.
     */
    public DomainRecommendAdapter adapter;

    /**
     * 当前dialog整体是否为UX2风格
     */
    public boolean ux2Style = true;

    /**
     * The text that confirm works with. setDialogDataAndStyle sets it before the view exists;
     * after that, DomainTextWatcher, the history click, the delete button and
     * setDefaultDomainValue keep it in step.
     */
    public String currentDomainValue;

    /**
     * 最后一次域名配置记录.
     */
    public String historyRecord;

    /**
     * 点击历史域名时回填到输入框并收起键盘
     */
    public final View.OnClickListener historyClickListener = new View.OnClickListener() {
        // The trimmed entry is written to the field, which also fires DomainTextWatcher; the
        // history list and the soft keyboard are then hidden.
        @Override
        public void onClick(View view) {
            // The cast holds because this listener is attached only to the history TextViews built
            // in initDomainHistoryRecord.
            TextView domainView = (TextView) view;
            currentDomainValue = domainView.getText().toString().trim();
            domainEdit.setText(currentDomainValue);
            currentDomainBean = null;
            refreshDeleteVisibility(currentDomainValue);
            historyLayout.setVisibility(View.GONE);
            Kits.hideSoftInputFromWindow(domainEdit, InputMethodManager.HIDE_NOT_ALWAYS);
            AppLogger.info(LOG_TAG, "onHistoryDomainClickLister onClick mCurrentDomainValue = "
                + AppLogger.maskText(currentDomainValue));
            // The caret move is guarded, so a failure is only logged and does not escape the click
            // handler.
            try {
                domainEdit.setSelection(currentDomainValue.length());
            } catch (Exception ex) {
                AppLogger.error(LOG_TAG, "onHistoryDomainClickLister onClick msg = " + ex.getLocalizedMessage());
            }
        }
    };

    /**
     * 构造方法
     *
     * @param context    context
     * @param themeResId themeResId
     */
    public DomainNameDialog(@NonNull Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    /**
     * 判断硬件键盘事件是否为回车键，事件为空时视为true
     *
     * @param v        v
     * @param actionId actionId
     * @param event    event
     * @return 是否为回车按钮事件 boolean
     */
    public static boolean isEnterKey(TextView v, int actionId, KeyEvent event) {
        // Only the event is examined; v and actionId are ignored. A call with no KeyEvent counts
        // as Enter and returns true, just as KEYCODE_ENTER does, and any other key returns false.
        if (event == null) {
            return true;
        }
        return event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * 输入框的键盘动作回调
     *
     * @param v        v
     * @param actionId actionId
     * @param event    event
     * @return 是否为回车按钮事件 boolean
     */
    public static boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Its result becomes the return value of onEditorAction, where true marks the action as
        // handled. Neither method confirms, validates or hides the keyboard.
        return DomainNameDialog.isEnterKey(v, actionId, event);
    }

    /**
     * deleteHistoryRecord finds the entry by the view's tag, not by the index or the array passed
     * along.
     */
    public final void onHistoryDeleteClick(int index, String[] domainAry, LinearLayout linearLayout, View view) {
        deleteHistoryRecord(view, index, domainAry, linearLayout);
    }

    /**
     * Losing focus changes nothing. Gaining focus shows the history list, and shows the delete
     * icon only when the field already holds text.
     */
    public final void onDomainFocusChange(View view, boolean hasFocus) {
        AppLogger.info(LOG_TAG, "setOnFocusChangeListener hasFocus = " + hasFocus);
        if (!hasFocus) {
            return;
        }
        String domainValue = domainEdit.getText().toString();
        deleteImage.setVisibility(TextUtils.isEmpty(domainValue) ? View.GONE : View.VISIBLE);
        historyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Tapping a field that already has focus fires no focus change, so this handler reopens the
     * history list after a history or recommendation tap has hidden it.
     */
    public final void onDomainEditClick(View view) {
        historyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Once listeners are attached, setText("") also runs DomainTextWatcher, which hides the delete
     * icon for the now empty text.
     */
    public final void onDeleteClick(View view) {
        AppLogger.info(LOG_TAG, "setViewListener user click delete button.");
        currentDomainValue = "";
        currentDomainBean = null;
        domainEdit.setText("");
    }

    public final void onConfirmClick(View view) {
        dealConfirm();
    }

    /**
     * 保存用户输入过的域名信息
     */
    public final void saveDomainHistory() {
        // Example: with history "a|b|c", saving "b" gives [a,c] after the removal and [b,a,c]
        // after the insertion, and stores "b|a|c". Saving "d" gives [d,a,b,c], which is cut to
        // "d|a|b".
        String domainContent = domainEdit.getText().toString().trim();
        // With no stored history, the trimmed input becomes the whole record and is persisted at
        // once; this branch is tested before the empty-input check below.
        if (TextUtils.isEmpty(historyRecord)) {
            AppLogger.info(LOG_TAG, "saveSelectedDomainValue cache domain is empty, save current domain.");
            historyRecord = domainContent;
            ContProviderUtils.put(HISTORY_RECORD_KEY, domainContent);
            return;
        }
        if (TextUtils.isEmpty(domainContent)) {
            AppLogger.info(LOG_TAG, "saveSelectedDomainValue current domain is empty, not save current data.");
            return;
        }
        String[] domainAry = StringUtils.splitSpecialCharacters(historyRecord, "\\|");
        if (domainAry.length == 0) {
            AppLogger.error(LOG_TAG, "saveSelectedDomainValue cache history domain is empty.");
            return;
        }
        List<String> tempList = new ArrayList<>(Arrays.asList(domainAry));
        // List.remove drops the first equal entry, so a repeated domain moves to the front instead
        // of appearing twice.
        tempList.remove(domainContent);
        tempList.add(0, domainContent);

        // 确保只保存最新的历史记录
        int limit = Math.min(tempList.size(), MAX_HISTORY_SIZE);
        historyRecord = "";
        // Joins the first limit entries with '|' and leaves no separator after the last one.
        for (int index = 0; index < limit; index++) {
            String domainValue = tempList.get(index);
            if (index == limit - 1) {
                historyRecord += domainValue;
            } else {
                historyRecord += domainValue + "|";
            }
        }
        ContProviderUtils.put(HISTORY_RECORD_KEY, historyRecord);
    }

    /**
     * 用于设置默认展示的推荐域名数据
     */
    public final void setDefaultDomainValue() {
        // Called from setupViews before DomainTextWatcher is attached, so setText here updates
        // nothing else. This method therefore sets the delete icon itself, and also sets
        // currentDomainValue when the default is non-empty.
        if (CollectionUtil.isEmpty(domainInfoList)) {
            AppLogger.info(LOG_TAG, "setDefaultDomainValue mDomainInfoList is empty, set default domain value is empty.");
            domainEdit.setText("");
            deleteImage.setVisibility(View.GONE);
            return;
        }
        // The first recommendation is the default; an empty list or an empty first value leaves
        // the field blank.
        String defaultDomainValue = domainInfoList.get(0).getDomainNameValue();
        if (TextUtils.isEmpty(defaultDomainValue)) {
            AppLogger.info(LOG_TAG, "setDefaultDomainValue defaultDomainValue is empty, set default domain value is empty.");
            domainEdit.setText("");
            deleteImage.setVisibility(View.GONE);
            return;
        }
        currentDomainValue = defaultDomainValue;
        deleteImage.setVisibility(View.VISIBLE);
        domainEdit.setText(defaultDomainValue);
    }

    public final void refreshDeleteVisibility(String domainContent) {
        deleteImage.setVisibility(TextUtils.isEmpty(domainContent) ? View.GONE : View.VISIBLE);
    }

    public void setDialogData(String currentDomainContent) {
        AppLogger.info(LOG_TAG, "setDialogData default use ux2.0 style dialog.");
        setDialogDataAndStyle(currentDomainContent, true);
    }

    /**
     * Call before the dialog is shown: onCreateView picks the layout from ux2Style, and
     * onViewCreated passes currentDomainValue to setupViews only once.
     */
    public void setDialogDataAndStyle(String currentDomainContent, boolean isUx2Style) {
        ux2Style = isUx2Style;
        // 当前页面内容为空时使用空字符串
        currentDomainValue = TextUtils.isEmpty(currentDomainContent) ? "" : currentDomainContent;
        AppLogger.info(LOG_TAG, "setDialogData isUx2Style = " + isUx2Style
            + " currentDomainContent = " + AppLogger.maskText(currentDomainContent));
    }

    /**
     * The rule is needed before the view is created, for the key filter in configureInputFilter,
     * and again at confirm time by checkInputValueValid.
     */
    public void setDomainRule(DomainRuleBean ruleBean) {
        this.ruleBean = ruleBean;
    }

    /**
     * 根据域名设置规则，配置输入框的输入限制
     */
    public final void configureInputFilter() {
        // 按规则选择正则或可输入字符
        String regixContent = "";
        // A regex rule is checked on confirm, so only getDigits restricts keys; a null ruleBean
        // leaves the string empty.
        if (ruleBean != null) {
            regixContent = ruleBean.isUseRegex() ? "" : ruleBean.getDigits();
        }
        // Set first because setInputType installs its own key listener, which the
        // DigitsKeyListener below then replaces; reversing the two calls would drop the character
        // limit.
        domainEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        // A non-empty string is handed to DigitsKeyListener as the set of characters it accepts.
        if (!TextUtils.isEmpty(regixContent)) {
            // For example, with digits "0123456789." only digits and dots can be typed, and other
            // keys are ignored.
            DigitsKeyListener keyListener = DigitsKeyListener.getInstance(regixContent);
            domainEdit.setKeyListener(keyListener);
        }
    }

    /**
     * @param cancelText the cancel text
     */
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * The entries are copied into the dialog's own list, so later changes to the caller's list do
     * not reach it. A null argument is logged through LogListHelper and replaced by the list that
     * call returns.
     */
    public void setRecommendDomainData(List<RecommendDomainInfo.DomainNameBean> domainInfoList) {
        this.domainInfoList.clear();
        List<RecommendDomainInfo.DomainNameBean> readRemoteANYInfoBeans;
        if (domainInfoList == null) {
            readRemoteANYInfoBeans = LogListHelper.logAndNewList(LOG_TAG,
                new Object[]{"setRecommendDomainData domainInfoList is empty."});
        } else {
            readRemoteANYInfoBeans = domainInfoList;
        }
        this.domainInfoList.addAll(readRemoteANYInfoBeans);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Text given here takes precedence over the recommendation default. It is set before
     * DomainTextWatcher exists, so currentDomainValue keeps the value from setDialogDataAndStyle
     * and the delete icon is not touched.
     */
    public final void setupViews(String currentDomainContent) {
        configureInputFilter();
        domainEdit.setOnEditorActionListener(new DomainEditorActionListener());
        if (!TextUtils.isEmpty(currentDomainContent)) {
            domainEdit.setText(currentDomainContent);
        } else {
            setDefaultDomainValue();
        }
        // The title, the current-domain label and the warning tip always come from Kits.getString;
        // only the two button labels can be replaced by the caller.
        nameTitleView.setText(Kits.getString("i18n_fi_sun_input_domain_name"));
        currentDomainView.setText(Kits.getString("i18n_fi_sun_current_domain"));
        tipView.setText(Kits.getString("i18n_fi_sun_safety_warning_tip"));
        cancelView.setText(TextUtils.isEmpty(cancelText) ? Kits.getString("i18n_fi_sun_cancel") : cancelText);
        confirmView.setText(TextUtils.isEmpty(confirmText) ? Kits.getString("i18n_fi_sun_special_set_str") : confirmText);
    }

    /**
     * Runs last in onViewCreated, so the text placed by setupViews does not pass through
     * DomainTextWatcher.
     */
    public final void setViewListeners() {
        domainEdit.setOnFocusChangeListener(this::onDomainFocusChange);

        domainEdit.setOnClickListener(this::onDomainEditClick);

        domainEdit.addTextChangedListener(new DomainTextWatcher());

        deleteImage.setOnClickListener(this::onDeleteClick);

        confirmView.setOnClickListener(this::onConfirmClick);

        cancelView.setOnClickListener(this::onCancelClick);
    }

    public final void onCancelClick(View view) {
        dealCancel();
    }

    /**
     * 校验用户输入的域名是否正确
     *
     * @return 返回检验的结果信息 boolean
     */
    public final boolean checkInputValueValid() {
        // dealConfirm sets currentDomainBean before calling this method. With a regex rule the
        // whole value must match, because matches() is used: "[a-z]+\.com" accepts "abc.com" but
        // not "abc.com/x". A mismatch shows the rule's tip only when one is set. Without a regex
        // rule, isValidDomain decides, and a failure shows a fixed message.
        String domainNameValue = currentDomainBean.getDomainNameValue();
        AppLogger.info(LOG_TAG, "checkInputValueValid isUseRegex = " + ruleBean.isUseRegex()
            + " domainNameValue = " + AppLogger.maskText(domainNameValue));
        if (ruleBean.isUseRegex()) {
            Pattern pattern = Pattern.compile(ruleBean.getInputRegex());
            boolean isMatch = pattern.matcher(domainNameValue).matches();
            AppLogger.info(LOG_TAG, "checkInputValueValid isMatch = " + isMatch);
            if (!isMatch && !TextUtils.isEmpty(ruleBean.getRegexMismatchTips())) {
                ToastUtils.show(ruleBean.getRegexMismatchTips());
            }
            return isMatch;
        } else if (!isValidDomain(domainNameValue)) {
            ToastUtils.show(Kits.getString("R.string.i18n_fi_sun_input_right_address"));
            return false;
        }
        return true;
    }

    /**
     * 校验域名、IP的有效性
     *
     * @param domain host
     * @return boolean
     */
    public final boolean isValidDomain(String domain) {
        if (domain == null || domain.isEmpty()
            || domain.startsWith(".")
            || domain.endsWith(".")
            || domain.contains("..")) {
            return false;
        }
        return domain.contains(".");
    }

    public final void dealCancel() {
        AppLogger.info(LOG_TAG, "dealCancelListener user click cancel button for domain dialog.");
        if (cancelListener != null) {
            cancelListener.cancelCallBack();
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Neither the back key nor a tap outside closes the dialog, so it leaves the screen
        // through dismiss, as in dealCancel.
        Dialog dialog = new Dialog(context, themeResId);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * ux2Style must already be set, because the layout is chosen only here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 获取布局文件
        return inflater.inflate(ux2Style ? R.layout.comp_uikit_domain_dialog_ux2 : R.layout.comp_uikit_domain_dialog,
            container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. adjustWindow needs the Dialog from onCreateDialog. initViews fills
        // the view fields that every later step reads. initDomainItemView hands domainEdit and
        // historyLayout to the adapter. setupViews places the starting text before
        // setViewListeners adds DomainTextWatcher.
        adjustWindow();
        initViews(view);
        initDomainItemView(view);
        setupViews(currentDomainValue);
        initDomainHistoryRecord();
        setViewListeners();
    }

    /**
     * 点击确认按钮的处理
     */
    public final void dealConfirm() {
        AppLogger.info(LOG_TAG, "dealConfirmListener user click confirm button for domain dialog.");
        // 确认监听为空时不做处理
        if (confirmListener == null) {
            AppLogger.error(LOG_TAG, "dealConfirmListener user click confirm button, mConfirmListener = null.");
            return;
        }
        // Without an adapter, with no bean, or with no selection matching the typed value, the
        // typed value is wrapped in a new bean.
        if (currentDomainBean == null || adapter == null || adapter.getSelectedBean() == null
            || !TextUtils.equals(adapter.getSelectedBean().getDomainNameValue(), currentDomainValue)) {
            AppLogger.info(LOG_TAG, "dealConfirmListener user click confirm button, mCurrentDomainInfoBean = null, "
                + "use input value.");
            currentDomainBean = new RecommendDomainInfo.DomainNameBean();
            currentDomainBean.setDomainNameValue(currentDomainValue);
        } else {
            currentDomainBean = adapter.getSelectedBean();
        }
        // A failed check still calls the listener, with a bean whose value is empty, and skips
        // saving history; this method never dismisses the dialog.
        if (!checkInputValueValid()) {
            currentDomainBean = new RecommendDomainInfo.DomainNameBean();
            currentDomainBean.setDomainNameValue("");
            confirmListener.onConfirm(currentDomainBean);
            return;
        }
        // History is saved only after a successful check, and before the listener receives the
        // bean.
        saveDomainHistory();
        confirmListener.onConfirm(currentDomainBean);
    }

    public final void deleteHistoryRecord(View view, int index, String[] domainAry, LinearLayout linearLayout) {
        // The tag holds the entry string set in initDomainHistoryRecord.
        String domainValue = (String) view.getTag();
        if (TextUtils.isEmpty(domainValue)) {
            AppLogger.info(LOG_TAG, "deleteHistoryRecordDomain domainValue is empty.");
            return;
        }
        // The matching entry is removed and the rest rejoined with "|": deleting "b" from "a|b|c"
        // gives "a|c".
        List<String> tempList = new ArrayList<>(Arrays.asList(StringUtils.splitSpecialCharacters(historyRecord, "\\|")));
        // Only the first equal entry is removed, and only this row's view is taken out of
        // historyLayout.
        tempList.remove(domainValue);
        historyRecord = TextUtils.join("|", tempList);
        ContProviderUtils.put(HISTORY_RECORD_KEY, historyRecord);
        historyLayout.removeView(linearLayout);
    }

    public final void initViews(View view) {
        // findViewById returns null for an ID missing from the inflated layout, which leaves that
        // field null.
        domainEdit = view.findViewById(R.id.domain_dialog_edit);
        deleteImage = view.findViewById(R.id.domain_dialog_delete_img);
        cancelView = view.findViewById(R.id.domain_dialog_cancel_tv);
        confirmView = view.findViewById(R.id.domain_dialog_sure_tv);
        nameTitleView = view.findViewById(R.id.domain_dialog_name_title_tv);
        currentDomainView = view.findViewById(R.id.domain_dialog_current_domain_name_tv);
        historyLayout = view.findViewById(R.id.domain_dialog_name_history_layout);
        tipView = view.findViewById(R.id.domain_dialog_tip_tv);
    }

    public final void initDomainHistoryRecord() {
        // 初始化历史记录
        historyRecord = ContProviderUtils.get(HISTORY_RECORD_KEY, "");
        // The stored record defaults to "", and an empty record adds no rows.
        if (TextUtils.isEmpty(historyRecord)) {
            AppLogger.info(LOG_TAG, "initDomainHistoryRecord mLastHistoryDomain is empty.");
            return;
        }

        String[] domainAry = StringUtils.splitSpecialCharacters(historyRecord, "\\|");
        int length = domainAry.length;
        AppLogger.info(LOG_TAG, "initDomainHistoryRecord domainAry length = " + length);
        LayoutInflater from = getLayoutInflater();
        // Example: "a|b|c" builds three rows, shows the divider on rows a and b, and tags each
        // delete icon with its own entry.
        for (int index = 0; index < length; index++) {
            LinearLayout linearLayout = (LinearLayout) from.inflate(R.layout.comp_uikit_domain_history_record, null, false);
            TextView domainView = linearLayout.findViewById(R.id.domain_history_record_domain_value);
            View imageView = linearLayout.findViewById(R.id.domain_history_record_delete_img);
            int domainViewIndex = index;
            imageView.setTag(domainAry[index]);
            imageView.setOnClickListener(view -> onHistoryDeleteClick(domainViewIndex, domainAry, linearLayout, view));
            domainView.setText(domainAry[index]);
            historyLayout.addView(linearLayout);
            domainView.setOnClickListener(historyClickListener);
            if (index < domainAry.length - 1) {
                View divideView = linearLayout.findViewById(R.id.domain_history_record_divide_view);
                divideView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 初始化域名推荐数据到适配器
     *
     * @param view dialog绑定的view
     */
    public final void initDomainItemView(View view) {
        // With no recommendations the section is hidden and adapter stays null; otherwise the
        // items are laid out two per row.
        LinearLayout linearLayout = view.findViewById(R.id.domain_dialog_domain_content_layout);
        if (CollectionUtil.isEmpty(domainInfoList)) {
            AppLogger.info(LOG_TAG, "initDomainItemViewInfo mDomainInfoList is empty.");
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);

        TextView textView = view.findViewById(R.id.domain_recommend_title);
        textView.setText(Kits.getString("i18n_fi_sun_recommend_domain"));

        RecyclerView recyclerView = view.findViewById(R.id.domain_recommend_recycler_view);
        adapter = new DomainRecommendAdapter(R.layout.comp_uikit_domain_recommend_item, domainInfoList);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // setViews must run before any item can be clicked, because onDomainItemClick writes to
        // both views.
        adapter.setViews(domainEdit, historyLayout);
        recyclerView.setAdapter(adapter);
    }

    public final void adjustWindow() {
        // 设置窗口铺满并靠END对齐
        Window window = getDialog().getWindow();
        // Decor padding is zeroed so that the MATCH_PARENT size set below is not inset by the
        // theme's padding.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.END;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * The interface On confirm listener.
     */
    public interface OnConfirmListener {
        /**
         * On confirm.
         *
         * @param currentDomainInfo 当前推荐域名信息对象
         */
        void onConfirm(RecommendDomainInfo.DomainNameBean currentDomainInfo);
    }

    /**
     * The interface On cancel listener.
     */
    public interface OnCancelListener {
        /**
         * Cancel call back.
         */
        void cancelCallBack();
    }

    /**
     * Every text change after setViewListeners, whether typed or set by code, copies the raw text
     * into currentDomainValue, drops currentDomainBean and refreshes the delete icon. Unlike the
     * history click, it does not trim the text.
     */
    public class DomainTextWatcher extends DefaultTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            currentDomainValue = s.toString();
            currentDomainBean = null;
            refreshDeleteVisibility(s.toString());
        }
    }

    /**
     * 推荐域名功能的RecyclerView适配器
     *
     */
    public static class DomainRecommendAdapter extends
        SimpleListAdapter<RecommendDomainInfo.DomainNameBean> {
        /**
         * Because the adapter is static, it cannot reach the dialog's fields, so it receives the
         * two views through setViews.
         */
        public EditText domainEdit;

        public LinearLayout historyLayout;

        /**
         * The recommendation clicked last; nothing here clears it when the user edits the text.
         */
        public RecommendDomainInfo.DomainNameBean selectedBean;

        /**
         * 构造方法
         *
         * @param layoutId     推荐域名布局文件
         * @param domainInfoVs 推荐域名的数据信息
         */
        public DomainRecommendAdapter(int layoutId, List<RecommendDomainInfo.DomainNameBean> domainInfoVs) {
            super(layoutId, domainInfoVs);
        }

        public RecommendDomainInfo.DomainNameBean getSelectedBean() {
            return selectedBean;
        }


        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder dataBindingViewHolder, int position) {
            // The label comes from the item's resource key, while a click writes the item's value
            // into the field, so the two can differ.
            DomainRecommendItemBinding binding = dataBindingViewHolder.bindingAs(DomainRecommendItemBinding.class);
            RecommendDomainInfo.DomainNameBean domainItem = getItem(position);
            dataBindingViewHolder.getBinding().setVariable(DataBindingIds.domainName, domainItem);
            String domainName = Kits.getString(domainItem.getDomainNameKeyResId());
            binding.domainRecommendDomainItemName.setText(domainName);
            binding.domainRecommendDomainItemName.setOnClickListener(v -> onDomainItemClick(domainName, domainItem, v));
        }

        public final void onDomainItemClick(String domainName, RecommendDomainInfo.DomainNameBean domainItem, View v) {
            AppLogger.info(LOG_TAG, "DomainNameAdapter user click domainItemName = " + AppLogger.maskText(domainName));
            // setText fires the dialog's DomainTextWatcher, so currentDomainValue follows the
            // chosen value before selectedBean is set; the caret is then moved to the end of the
            // new text.
            domainEdit.setText(domainItem.getDomainNameValue());
            historyLayout.setVisibility(View.GONE);
            selectedBean = domainItem;
            Kits.hideSoftInputFromWindow(domainEdit, InputMethodManager.HIDE_NOT_ALWAYS);
            domainEdit.setSelection(domainEdit.getText().toString().length());
        }

        /**
         * 设置组件
         *
         * @param domainName    域名编辑组件
         * @param historyLayout 记录域名历史组件
         */
        public void setViews(EditText domainName, LinearLayout historyLayout) {
            domainEdit = domainName;
            this.historyLayout = historyLayout;
        }
    }
}
