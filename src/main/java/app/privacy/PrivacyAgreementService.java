/*
 * Handles privacy-agreement links by opening profile pages built from an asset config.
 * loadFunItems keeps the items of the first config group whose id equals the app's package name.
 * onLinkAction and openItemPage both pick an item by position, build a ProfileInfo from its args
 * and a title looked up from its fun id, and start the router path. Only onLinkAction also sets a
 * content page: the agreement for position 0 and the privacy statement otherwise, each chosen by
 * app variant, language and flavorsName metadata.
 */
package app.privacy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Service;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.bean.FunInfo;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.uikit.helper.PrivacyDialogHelper;
import com.velrotia.app.uikit.util.PrivacyStatementUtils;
import com.velrotia.app.uikit.views.funview.FunGroup;
import com.velrotia.app.uikit.views.funview.FunItem;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

@Service(function = PrivacyDialogHelper.LinkActionListener.class)
public class PrivacyAgreementService extends PrivacyDialogHelper implements PrivacyDialogHelper.LinkActionListener {
    /**
     * Asset read by loadFunItems on every call; nothing is cached.
     */
    public static final String CONFIG_FILE = "login_pre_about_config.json";
    public static final String TAG = "AppPrivacyTool";
    public static final String PRIVACY_CN_PAGE = "privacyInfo_cn.html";
    public static final String PRIVACY_EN_PAGE = "privacyInfo_en.html";
    public static final String AGREEMENT_CN_PAGE = "agreeInfo_cn.html";
    public static final String AGREEMENT_EN_PAGE = "agreeInfo_en.html";

    /**
     * Delegates to isPackageGroup unchanged.
     */
    public static boolean matchesPackageGroup(FunGroup funGroup) {
        return isPackageGroup(funGroup);
    }

    /**
     * 判断是否是预登录配置
     *
     * @param funGroup 配置组
     * @return 是否是预登录配置
     */
    public static boolean isPackageGroup(FunGroup funGroup) {
        // Objects.equals gives false for a null group id instead of throwing, but a null funGroup
        // still throws.
        return Objects.equals(Kits.getPackageName(), funGroup.getId());
    }

    @Override
    public void onLinkAction(@NonNull final Context context, String path, int position) {
        List<FunItem> funItems = loadFunItems();
        // A position outside the loaded list throws IndexOutOfBoundsException; a null item or null
        // FunInfo falls back to an empty FunInfo.
        FunInfo funInfo = Optional.ofNullable(funItems.get(position)).map(FunItem::getFunInfo).orElseGet(FunInfo::new);
        String title = Kits.getString(funInfo.getFunId());
        Bundle bundle = new Bundle();
        ProfileInfo profileInfo = new ProfileInfo();
        profileInfo.setArgs(funInfo.getArgs());
        profileInfo.setTitle(title);

        // For example, position 1 opens privacyInfo_en.html in a non-Chinese locale when neither
        // the site-family nor the fm override applies.
        String pagePath = (position == 0) ? getAgreementPagePath(context) : getPrivacyPagePath(context);
        profileInfo.setContent(pagePath);

        // True only when the looked-up title equals the privacy statement string.
        bundle.putBoolean(
            "KEY_IS_PRIVACY",
            Kits.getString(R.string.uikit_privacy_statement).equals(title));
        bundle.putSerializable("profile_info", profileInfo);
        RouterUtils.startActivity(path, bundle);
    }

    /**
     * 获取用户协议页面路径
     *
     * @return 返回用户协议关联的htm页面文件名
     */
    public String getAgreementPagePath(@NonNull Context context) {
        // ElvoMex builds return the agreement file name from PrivacyStatementUtils without
        // consulting the package manager.
        if (AppUtils.isElvoMexApp()) {
            return PrivacyStatementUtils.getAgreementFileName();
        }
        PackageManager packageManager = context.getPackageManager();
        // Without a package manager the path is empty.
        if (packageManager == null) {
            return "";
        }
        // Language sets the default, site-family builds override it, and otherwise a flavorsName
        // of "fm" in any letter case does. On NameNotFoundException the language default is
        // returned.
        String agreementPath = LanguageUtils.isChineseEnv() ? AGREEMENT_CN_PAGE : AGREEMENT_EN_PAGE;
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String flavors = info.metaData.getString("flavorsName", "");
            if (AppUtils.isSiteFamily()) {
                agreementPath = Kits.getString(R.string.uikit_site_agree_path);
            } else if ("fm".equalsIgnoreCase(flavors)) {
                agreementPath = Kits.getString(R.string.default_agree_path_fm);
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error(TAG, "getPrivacyPagePath: get application info error");
        }
        return agreementPath;
    }

    /**
     * 获取隐私声明页面路径
     *
     * @return 返回隐私声明关联的htm页面文件名
     */
    public String getPrivacyPagePath(@NonNull Context context) {
        // ElvoMex builds return a statement URL from PrivacyStatementUtils and skip the flavor
        // lookup.
        if (AppUtils.isElvoMexApp()) {
            return PrivacyStatementUtils.getElvoMexPrivacyStatementUrl();
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return "";
        }
        // Same selection order as the agreement path, using the privacy-page resources.
        String privacyPath = LanguageUtils.isChineseEnv() ? PRIVACY_CN_PAGE : PRIVACY_EN_PAGE;
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String flavors = info.metaData.getString("flavorsName", "");
            if (AppUtils.isSiteFamily()) {
                privacyPath = Kits.getString(R.string.uikit_site_privacy_path);
            } else if ("fm".equalsIgnoreCase(flavors)) {
                privacyPath = Kits.getString(R.string.default_privacy_path_fm);
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error(TAG, "getPrivacyPagePath: get application info error");
        }
        return privacyPath;
    }

    /**
     * A null asset list, no group matching the package name, or a matching group with null items
     * all give an empty list; only the first matching group is used.
     */
    public final List<FunItem> loadFunItems() {
        return Optional.ofNullable(Kits.getListFromAssetFile(FunGroup.class, CONFIG_FILE))
            .orElseGet(ArrayList::new)
            .stream()
            .filter(PrivacyAgreementService::isPackageGroup)
            .findFirst()
            .map(FunGroup::getItems)
            .orElseGet(ArrayList::new);
    }

    /**
     * 打开指定条目页面
     *
     * @param path routerPath
     * @param position 条目
     */
    public void openItemPage(String path, int position) {
        List<FunItem> funItems = loadFunItems();
        FunInfo funInfo = Optional.ofNullable(funItems.get(position)).map(FunItem::getFunInfo).orElseGet(FunInfo::new);
        String title = Kits.getString(funInfo.getFunId());

        Bundle bundle = new Bundle();
        ProfileInfo profileInfo = new ProfileInfo();
        profileInfo.setArgs(funInfo.getArgs());
        profileInfo.setTitle(title);

        bundle.putBoolean("KEY_IS_PRIVACY", Kits.getString(R.string.uikit_privacy_statement).equals(title));
        // Unlike onLinkAction, no content page is set, and the bundle also carries
        // key_not_first_install set to true.
        bundle.putBoolean("key_not_first_install", true);
        bundle.putSerializable("profile_info", profileInfo);
        RouterUtils.startActivity(path, bundle);
    }
}
