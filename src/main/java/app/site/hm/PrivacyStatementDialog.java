/*
 * Privacy statement dialog that shows at the bottom of the screen and opens a local web page
 * listing personal-data collection. initView adjusts the inherited layout, then reads a JSON asset
 * of function groups, keeps the items of the first group whose id equals the app's package name,
 * and records ids in packageName while matching. startWebActivity later picks from those items the
 * entry whose title resource resolves to the personal-information-list text, and launches the
 * local web activity with a ProfileInfo in the bundle. onStart makes the dialog non-cancelable by
 * outside taps and docks it at the bottom.
 */
package app.site.hm;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrotia.app.base.bean.FunInfo;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import app.log.AppLogger;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.site.common.LanleRioLocalWebActivity;
import com.velrotia.app.uikit.views.funview.FunGroup;
import com.velrotia.app.uikit.views.funview.FunItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * PrivacyStatementDialog
 */
public class PrivacyStatementDialog extends com.velrotia.app.uikit.views.PrivacyStatementDialog {
    private static final String TAG = "LanleRioPrivacyStatementDialog";
    /**
     * Set in initView; it stays null if initView returns before loading the config.
     */
    private List<FunItem> funItems;
    /**
     * Written as a side effect of matchesPackage. It holds the id of the last group compared: the
     * matching one, or the final group if none matches.
     */
    private String packageName;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    @SuppressWarnings("unused")
    public PrivacyStatementDialog() {
    }

    public PrivacyStatementDialog(boolean showCancel, boolean checked) {
        super(showCancel, checked);
    }

    /**
     * The int argument is ignored; this behaves like the two-argument constructor.
     */
    public PrivacyStatementDialog(boolean showCancel, boolean checked, int unused) {
        super(showCancel, checked);
    }

    @Override
    public void startWebActivity(Bundle bundle) {
        AppLogger.debug(TAG, "startPreAboutActivity mPackageName " + packageName);
        // Only the first matching item is used; if none matches, no activity starts.
        List<FunInfo> funInfoList = funItems.stream().map(FunItem::getFunInfo)
            .filter(PrivacyStatementDialog::isPersonalInfoFun).collect(Collectors.toList());
        if (Kits.isNotEmpty(funInfoList)) {
            ProfileInfo info = new ProfileInfo();
            FunInfo item = funInfoList.get(0);
            // The item's function id is used as a string resource id to get the page title.
            String title = Kits.getString(item.getFunId());
            info.setArgs(item.getArgs());
            info.setTitle(title);
            info.setArgs(item.getArgs());
            bundle.putBoolean("KEY_IS_PRIVACY", false);
            bundle.putSerializable("profile_info", info);
            Intent intent = new Intent(getActivity(), LanleRioLocalWebActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private boolean matchesPackage(View view, FunGroup funGroup) {
        // The assignment runs before the comparison, so each tested group's id overwrites
        // packageName.
        return Objects.equals(view.getContext().getPackageName(), packageName = funGroup.getId());
    }

    /**
     * Matches on the resolved display text of the two resources, so both resolve in the same
     * locale.
     */
    private static boolean isPersonalInfoFun(FunInfo info) {
        return StringUtils.hasEquals(Kits.getString(info.getFunId()),
            Kits.getString(R.string.uikit_personal_collect_info_list));
    }

    @Override
    public boolean isHsMetaData() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        View viewSpace = view.findViewById(R.id.view_space);
        if (viewSpace != null) {
            viewSpace.setVisibility(View.VISIBLE);
        }
        View statementTitle = view.findViewById(R.id.statement_title);
        // Without a title view, the config is not loaded and the margin and gravity changes below
        // are skipped.
        if (statementTitle == null) {
            return;
        }
        // A null asset list becomes empty. findFirst stops at the first group whose id equals the
        // app's package, and its items are used; otherwise the list is empty.
        funItems = Optional.ofNullable(Kits.getListFromAssetFile(FunGroup.class, "login_pre_about_config.json"))
            .orElseGet(ArrayList::new)
            .stream()
            .filter(funGroup -> matchesPackage(view, funGroup))
            .findFirst()
            .map(FunGroup::getItems)
            .orElseGet(ArrayList::new);

        ViewGroup.LayoutParams layoutParams = statementTitle.getLayoutParams();
        // Only ConstraintLayout params are changed: a 20dp left margin, and the end constraint
        // removed so the title is no longer pinned to the parent's end.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams paramsC = (ConstraintLayout.LayoutParams) layoutParams;
            paramsC.leftMargin = (int) getResources().getDimension(R.dimen.common_size_20dp);
            paramsC.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            statementTitle.setLayoutParams(paramsC);
        }
        View contentPrivacyScrolll = view.findViewById(R.id.contentPrivacy);
        // Assumes the content's params are FrameLayout params; margins of 16dp go on the sides and
        // bottom, none on top, and the block is pulled to the bottom.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentPrivacyScrolll.getLayoutParams();
        int margin = view.getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
        params.setMargins(margin, 0, margin, margin);
        ((FrameLayout.LayoutParams) params).gravity = Gravity.BOTTOM;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike the list dialog, tapping outside does not dismiss this one.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(false);
        Optional.ofNullable(getDialog())
            .map(Dialog::getWindow)
            .map(PrivacyStatementDialog::applyBottomWindow);
    }

    private static Boolean applyBottomWindow(Window window) {
        return setBottomLayout(window);
    }

    /**
     * Bottom gravity, full width and content height, with no custom animation.
     */
    private static Boolean setBottomLayout(Window window) {
        // 指定Dialog显示位置为底部
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return true;
    }
}
