/*
 * Hosts a search box above a container, into which a search fragment, found by route at the first
 * search, is placed. Launch options arrive as intent extras built by buildArguments, and initData
 * applies the hint, the filter button and a delayed focus. Pressing Enter hands the query to
 * performSearch, which loads the fragment once and afterwards only passes new queries to it
 * through SearchFragment. The layout switches between an editing state, with results hidden, and a
 * results state. On Android 8.0, a translucent window has its fixed orientation cleared by
 * reflection, because that release rejects fixed orientations for translucent activities.
 */
package com.velrotia.app.uikit.search;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.uikit.databinding.ActivitySearchBinding;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.Result;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.log.AppLogger;

/**
 * 搜索界面
 */
@Router(path = "/uikit/SearchActivity")
public class SearchActivity extends BaseDataBindingActivity<ActivitySearchBinding> {
    public static final String TAG = "SearchActivity";

    /**
     * 默认允许的文本格式
     * 0-9 a-z A-Z \s(空格、制表符、换页符等) \u4e00-\u9fa5(中文汉字区间) .(小数点)
     */
    public static final String HINT_PATTERN = "^[a-zA-Z0-9\\s\\u4e00-\\u9fa5.]+$";

    /**
     * 获取fragment路由地址的参数
     */
    public static final String EXTRA_FRAGMENT_URL = "searchTargetFragmentUrl";

    /**
     * When true, clearButton is shown; it submits the current input to the fragment.
     */
    public static final String EXTRA_SUPPORT_FILTER = "searchSupportFilter";

    /**
     * Caller arguments that attachFragment merges into the fragment's own arguments.
     */
    public static final String EXTRA_FRAGMENT_BUNDLE = "searchTargetFragmentBundle";

    /**
     * Hint text, dropped unless it matches HINT_PATTERN.
     */
    public static final String EXTRA_HINT_TEXT = "searchHintText";

    public static final String EXTRA_DELETE_CALLBACK = "searchDeleteClickCallBack";

    /**
     * Route of the search fragment; null when the extra is missing.
     */
    public String mFragmentUrl;

    @Nullable
    public SearchFragment mCurrentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.uikit_activity_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        // 获取具体搜索fragment的路由地址
        mFragmentUrl = intent.getStringExtra(EXTRA_FRAGMENT_URL);

        // 提示搜索词
        String hint = intent.getStringExtra(EXTRA_HINT_TEXT);
        // The hint may hold only letters, digits, whitespace, Chinese ideographs and dots. An
        // empty hint, or any hint that fails to match, is replaced by an empty one.
        if (!Kits.regexMatch(HINT_PATTERN, hint)) {
            hint = "";
        }
        mDataBinding.searchInput.setHint(hint);
        AppLogger.info(TAG, "initData, deleteClickCallBack: ",
                intent.getBooleanExtra(EXTRA_DELETE_CALLBACK, false));
        // 是否支持过滤列表功能, 默认不支持过滤列表
        boolean isSupportFilter = intent.getBooleanExtra(EXTRA_SUPPORT_FILTER, false);
        mDataBinding.clearButton.setVisibility(isSupportFilter ? View.VISIBLE : View.GONE);
        // Focus and the soft keyboard are requested 100 ms later; focusSearchInput skips this if
        // the page is already finishing.
        mDataBinding.searchInput.postDelayed(this::focusSearchInput, 100);
    }

    /**
     * On API 26 a translucent window drops every request, consistent with the orientation cleared
     * in onCreate.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // 若是透明主题且为android 8.0，则不调用setRequestedOrientation方法
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isActivityTranslucent()) {
            return; // 直接返回，不再调用setRequestedOrientation方法
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The manifest orientation is cleared before super.onCreate, which is where API 26 rejects
        // a fixed orientation on translucent activities.
        if (isActivityTranslucent() && Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            clearFixedOrientation();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initWindow() {
        // applyStyle with force=true overrides the same attributes already in the current theme.
        getTheme().applyStyle(R.style.NoTitleTranslucentTheme, true);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // bottomDivider acts as a cancel area that closes the page and is visible only in the
        // editing state; clearButton submits the query rather than clearing it.
        mDataBinding.backButton.setOnClickListener(this::onNavBackClick);
        mDataBinding.bottomDivider.setOnClickListener(this::onCancelClick);
        mDataBinding.searchInput.setOnEditorActionListener(this::onEditorAction);
        mDataBinding.inputLayout.setEndIconOnClickListener(this::onClearInputClick);
        mDataBinding.searchInput.addTextChangedListener(new ClearOnEmptyWatcher());
        mDataBinding.clearButton.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Reads the platform's internal Window styleable array, resolves it against this activity's
     * theme and asks the hidden ActivityInfo.isTranslucentOrFloating. Any reflection failure is
     * logged and reported as not translucent.
     */
    public final boolean isActivityTranslucent() {
        boolean isTranslucent = false;
        try {
            Class<?> objclass = Class.forName("com.android.internal.R$styleable");
            Field field = objclass.getField("Window");
            int[] windowStyleable = (int[]) field.get(null);
            // 加载styleable 的数组
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            // 调用该方法
            isTranslucent = (boolean) method.invoke(null, obtainStyledAttributes(windowStyleable));
            method.setAccessible(false);
        } catch (Exception e) {
            AppLogger.error(TAG, "cleanOrientation error");
        }
        return isTranslucent;
    }

    /**
     * Sets this activity's ActivityInfo orientation to UNSPECIFIED through the private
     * mActivityInfo field. It returns false, leaving the orientation as it was, if the field
     * cannot be reached.
     */
    public final boolean clearFixedOrientation() {
        try {
            Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            activityInfoField.setAccessible(true);
            ActivityInfo o = (ActivityInfo) activityInfoField.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            AppLogger.error(TAG, "cleanOrientation error");
            return false;
        }
    }

    private void onNavBackClick(View view) {
        finish();
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onClearInputClick(View view) {
        // setText("") also fires ClearOnEmptyWatcher, so focusAndShowKeyboard runs from the
        // watcher as well.
        mDataBinding.searchInput.setText("");
        focusAndShowKeyboard();
    }

    private void onSubmitClick(View view) {
        submitQuery();
    }

    public final void focusSearchInput() {
        // Guards the call posted from initData against a page that is already closing.
        if (isFinishing()) {
            return;
        }

        mDataBinding.searchInput.requestFocus();
        Kits.showSoftInput(mDataBinding.searchInput, 0);
    }

    public final boolean onEditorAction(TextView view, int actionId, @Nullable KeyEvent keyEvent) {
        // Only a non-null Enter key-down is handled; editor actions delivered without a key event
        // return false and fall through to default handling.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            view.clearFocus();
            // Moving focus to topDivider takes it off the input before the keyboard is hidden.
            mDataBinding.topDivider.requestFocus();
            String searchText = mDataBinding.searchInput.getText().toString();
            // The trimmed text is searched, unless StringUtils.isEmptySting reports it empty; then
            // the raw text is searched.
            performSearch(!StringUtils.isEmptySting(searchText.trim()) ? searchText.trim() : searchText);
            Kits.hideSoftInputFromWindow(view, 0);
            // Returning true consumes the key event.
            return true;
        }
        return false;
    }

    public final void attachFragment(String query, Result fragmentRouter) {
        Fragment openedFragment = fragmentRouter.getFragment();
        // A routed fragment that does not implement SearchFragment is dropped and mCurrentFragment
        // stays null, so the next search tries the route again.
        if (!(openedFragment instanceof SearchFragment)) {
            return;
        }

        mCurrentFragment = (SearchFragment) openedFragment;
        mCurrentFragment.setQuery(query);

        // The caller's arguments are copied first and need_show_tool_bar is put afterwards, so
        // false wins over any caller value.
        Bundle fragmentArguments = new Bundle();
        Bundle userProvidedArguments = getIntent().getBundleExtra(EXTRA_FRAGMENT_BUNDLE);
        if (userProvidedArguments != null) {
            fragmentArguments.putAll(userProvidedArguments);
        }
        // 搜索返回的结果不需要带toolbar
        fragmentArguments.putBoolean("need_show_tool_bar", false);
        openedFragment.setArguments(fragmentArguments);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_container, openedFragment);
        // commitAllowingStateLoss does not throw once state has been saved, and
        // executePendingTransactions applies the replace before this method returns.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    public final void submitQuery() {
        SearchFragment fragment = mCurrentFragment;
        // Nothing happens before the first Enter has attached a fragment.
        if (fragment == null) {
            return;
        }

        // Unlike performSearch, this passes the untrimmed input text.
        fragment.onQuerySubmitted(mDataBinding.searchInput.getText().toString());
    }

    /**
     * 在EditText的OnEditorActionListener中调用此方法，用来执行加载fragment的逻辑
     *
     * @param query 输入框输入的文字
     */
    public void performSearch(String query) {
        // Switches to the results state before the fragment is loaded or updated.
        toggleClearIcon(false);
        if (mCurrentFragment == null) {
            // The fragment arrives through a router callback, and mCurrentFragment stays null
            // until attachFragment runs.
            loadTargetFragment(query);
        } else {
            mCurrentFragment.setQuery(query);
        }
    }

    public void focusAndShowKeyboard() {
        mDataBinding.searchInput.requestFocus();
        Kits.showSoftInput(mDataBinding.searchInput, 0);
        // Enters the editing state, with results hidden and the cancel area shown.
        toggleClearIcon(true);
    }

    public final void toggleClearIcon(boolean isSearching) {
        // true hides contentLayout as INVISIBLE, keeping its space, and shows bottomDivider; false
        // does the reverse.
        mDataBinding.contentLayout.setVisibility(isSearching ? View.INVISIBLE : View.VISIBLE);
        mDataBinding.bottomDivider.setVisibility(isSearching ? View.VISIBLE : View.INVISIBLE);
    }

    public final void loadTargetFragment(String query) {
        // query is captured here, so the fragment receives the text that triggered loading, not
        // any later input.
        RouterUtils.getFragment(mFragmentUrl, target -> attachFragment(query, target));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger-down outside the focused EditText hides the keyboard and clears focus, then
        // dispatch proceeds normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // A null focus is not an EditText, so isTouchOutside returns false and v is never
            // dereferenced.
            if (isTouchOutside(v, ev)) {
                Kits.hideSoftInputFromWindow(v, 0);
                v.clearFocus();
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public final boolean isTouchOutside(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            // location is window-relative and is compared with the event's x and y.
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Each test is true when the touch lies on or beyond one edge. With left 0 and width
            // 100, x=100 makes the second test true, because 100 < 100 fails.
            return Kits.multiOrLogical(!(event.getX() > left),
                    !(event.getX() < right),
                    !(event.getY() > top),
                    !(event.getY() < bottom));
        }
        return false;
    }

    /**
     * 构建搜索后跳转fragment，所需要的参数的bundle
     *
     * @param options 配置项
     * @return 参数bundle
     */
    public static Bundle buildArguments(SearchOptions options) {
        // A null options value yields an empty bundle, so the page starts with no route, no hint
        // and no filter button.
        Bundle bundle = new Bundle();
        if (options != null) {
            bundle.putString(EXTRA_FRAGMENT_URL, options.getFragmentUrl());
            bundle.putBoolean(EXTRA_SUPPORT_FILTER, options.isSupportFilter());
            bundle.putString(EXTRA_HINT_TEXT, options.getHintText());
            bundle.putBundle(EXTRA_FRAGMENT_BUNDLE, options.getFragmentBundle());
            bundle.putBoolean(EXTRA_DELETE_CALLBACK, options.isDeleteClickCallback());
        }
        return bundle;
    }

    public static void launch(SearchOptions options) {
        RouterUtils.startActivity("/uikit/SearchActivity", SearchActivity.buildArguments(options));
    }

    /**
     * Holder of launch options, each of which buildArguments copies into its own extra.
     */
    public static class SearchOptions {
        public String fragmentUrl; // 具体搜索fragment的自定义路由

        public boolean supportFilter; // 搜索框右边是否有控件，若有则为true，没有则为false，默认为没有

        public String hintText; // 搜索框提示文字

        public Bundle fragmentBundle; // 具体搜索fragment所需要的参数bundle

        /**
         * Copied to EXTRA_DELETE_CALLBACK by buildArguments.
         */
        public boolean deleteClickCallback;

        public Bundle getFragmentBundle() {
            return fragmentBundle;
        }

        public String getFragmentUrl() {
            return fragmentUrl;
        }

        public String getHintText() {
            return hintText;
        }

        public boolean isDeleteClickCallback() {
            return deleteClickCallback;
        }

        public boolean isSupportFilter() {
            return supportFilter;
        }

        public void setDeleteClickCallback(boolean deleteClickCallback) {
            this.deleteClickCallback = deleteClickCallback;
        }

        public void setFragmentBundle(Bundle fragmentBundle) {
            this.fragmentBundle = fragmentBundle;
        }

        public void setFragmentUrl(String fragmentUrl) {
            this.fragmentUrl = fragmentUrl;
        }

        public void setHintText(String hintText) {
            this.hintText = hintText;
        }

        public void setSupportFilter(boolean supportFilter) {
            this.supportFilter = supportFilter;
        }
    }

    /**
     * Returns to the editing state whenever the input becomes empty, whether through typing or
     * through the end-icon clear.
     */
    public class ClearOnEmptyWatcher extends DefaultTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().isEmpty()) {
                focusAndShowKeyboard();
            }
        }
    }

    public interface SearchFragment {
        /**
         * Called by submitQuery with the raw input; does nothing unless overridden.
         */
        default void onQuerySubmitted(String query) {

        }

        /**
         * Called when the fragment is first attached and on every later search.
         */
        void setQuery(String query);
    }
}
