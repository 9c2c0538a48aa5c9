/*
 * Opens pages and looks up services, mostly through DRouter. Path-based launches build a Request,
 * add an optional Bundle and request-code or flag extras, then start it. Class-based launches
 * build a plain Intent and call the Context or Activity directly. Many overloads only build a
 * small Bundle, such as tool bar booleans or mediator parameters, and hand it to the path or class
 * variant that does the launch. Other helpers hand off to system apps through mailto:, tel: and a
 * FileProvider content URI; the class keeps no state.
 */
package com.velrotia.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.didi.drouter.api.DRouter;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.RouterCallback;
import com.velrotia.app.base.provider.IProvider;

import java.io.File;
import java.util.Optional;

import app.log.AppLogger;

/**
 * 使用DRouter路由工具类
 *
 */
public class RouterUtils {
    /**
     * Private so the static helper class is never instantiated.
     */
    private RouterUtils() {

    }

    /**
     * 通过路由获取Fragment
     *
     * @param path          路由路径
     * @param finalCallback final-callback
     */
    public static void getFragment(String path, RouterCallback finalCallback) {
        // The router gets a null context here, and the method returns void, so the resolved
        // Fragment reaches the caller only through finalCallback.
        Request.build(path).start(null, finalCallback);
    }

    /**
     * 获取路由实现类的方法
     *
     * @param clz 实现类的目标类型
     */
    public static <T> T getInterfaceImpl(@NonNull Class<T> clz) {
        // Resolves the implementation registered with DRouter for clz; use the named
        // overload to pick one of several registrations.
        return DRouter.build(clz).getService();
    }
    /** 根据名称，获取指定的服务类 */
    public static IProvider getProvider(String providerName) {
        // Uses the alias to pick one of several IProvider registrations instead of the default
        // one.
        return DRouter.build(IProvider.class).setAlias(providerName).getService();
    }
    /**
     * 启动系统邮件应用界面
     *
     * @param context 上下文
     * @param toEmail 目标邮箱
     * @param title   邮件主题
     * @param content 邮件内容
     */
    public static void openSystemEmailPage(@NonNull Context context, String toEmail, String title, String content) {
        // An empty address returns silently: no intent is sent and nothing is logged.
        if (StringUtils.isEmptySting(toEmail)) {
            return;
        }
        // The recipient goes into the mailto: URI itself, so ACTION_SENDTO offers only apps that
        // handle mailto: links.
        Uri uri = Uri.parse("mailto:" + toEmail);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // This launch has no try block, so if no app can handle the intent, the framework's
        // exception reaches the caller.
        context.startActivity(intent);
    }

    /**
     * 启动系统电话应用界面
     *
     * @param context          上下文
     * @param telephoneNumbers 目标电话号码
     */
    public static void openSystemPhonePage(@NonNull Context context, String telephoneNumbers) {
        if (StringUtils.isEmptySting(telephoneNumbers)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call, so it
        // needs no call permission.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephoneNumbers)));
    }

    /**
     * 开启系统分享文件的页面
     *
     * @param context  context
     * @param filePath 文件路径
     * @param type     文件类型
     */
    public static void openSystemShareFilePage(Context context, String filePath, String type) {
        // A null or empty path is logged and ignored.
        if (Kits.isEmptySting(filePath)) {
            AppLogger.error("RouterUtil", "path was invalid");
            return;
        }
        File file = new File(filePath);
        // Only an existing regular file is shared; directories and missing paths are logged and
        // dropped.
        if (!file.isFile() || !file.exists()) {
            AppLogger.error("RouterUtil", "shared file was not exist");
            return;
        }
        try {
            // The authority is the package name plus ".fileProvider", so it must match the
            // provider declared for the app. getUriForFile throws when the file lies outside that
            // provider's configured paths, and the catch below logs that.
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            Intent sharedFileIntent = new Intent(Intent.ACTION_SEND);
            sharedFileIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            sharedFileIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // Gives the receiving app temporary read access to the content URI; without it the
            // receiver cannot open the stream.
            sharedFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NEW_TASK lets the launch work from a non-Activity context such as the application
            // context.
            sharedFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The URI is also set as the data, with the caller's MIME type, so receivers are
            // matched by that type.
            sharedFileIntent.setDataAndType(fileUri, type);
            context.startActivity(sharedFileIntent);
        } catch (Exception e) {
            // Any failure here, including a rejected path or no matching app, is logged without
            // the exception and swallowed.
            AppLogger.error("RouterUtil", "share file failed");
        }
    }

    /**
     * 通过路由跳转页面
     *
     * @param path   目标页面的路由路径
     * @param bundle 传递给目标页面的数据
     */
    public static void startActivity(@NonNull String path, @Nullable Bundle bundle) {
        // Both branches start without a Context; a null bundle only skips the putExtras step.
        if (bundle != null) {
            Request.build(path)
                    .putExtras(bundle)
                    .start();
        } else {
            Request.build(path)
                    .start();
        }
    }

    /**
     * 通过路由跳转页面
     * 页面进行结果返回
     *
     * @param activity    活动页面
     * @param path        目标页面路由路径
     * @param requestCode 页面跳转的Request Code
     * @param bundle      页面数据
     */
    public static void startActivityForResult(Context activity, @NonNull String path,
            int requestCode, @Nullable Bundle bundle) {
        // The request code travels as an extra on the request, not as an argument to start.
        Request router = Request.build(path)
                .putExtra("router_start_activity_request_code", requestCode);
        // Optional only guards against null; a non-null bundle's entries are merged into the
        // request extras.
        Optional.ofNullable(bundle).ifPresent(router::putExtras);
        router.start(activity);
    }

    /**
     * Sends the real target to the mediator page. The path goes under PARAM_KEY and its parameters
     * as a nested Bundle under PARAM_KEY_1. For example, path "/a/b" with params p becomes
     * {PARAM_KEY: "/a/b", PARAM_KEY_1: p}, delivered to /uikit/JumpMediatorActivity.
     */
    public static void startMediatorActivity(String path, Bundle params) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_KEY", path);
        bundle.putBundle("PARAM_KEY_1", params);
        RouterUtils.startActivity("/uikit/JumpMediatorActivity", bundle);
    }

    /**
     * Packs the Bundle the same way as startMediatorActivity and differs only in the route it
     * opens, /uikit/JumpMediatorOpActivity.
     */
    public static void startNewMediatorActivity(String path, Bundle params) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_KEY", path);
        bundle.putBundle("PARAM_KEY_1", params);
        RouterUtils.startActivity("/uikit/JumpMediatorOpActivity", bundle);
    }

    public static <T> T getInterfaceImpl(String name, Class<T> clz) {
        return DRouter.build(clz).setAlias(name).getService();
    }

    /**
     * 通过路由跳转页面
     *
     * @param path   目标页面路由路径
     * @param flag   页面加载的flag标志
     * @param bundle 页面数据
     */
    public static void startActivity(@NonNull String path, @Nullable Bundle bundle, int flag) {
        Request router = Request.build(path);
        // A zero or negative flag means no flags, so the flags extra is left out entirely.
        if (flag > 0) {
            router.putExtra("router_start_activity_flags", flag);
        }
        Optional.ofNullable(bundle).ifPresent(router::putExtras);
        router.start();
    }

    /**
     * 通过路由跳转页面
     * 页面进行结果返回
     *
     * @param activity      活动页面
     * @param path          目标页面路由路径
     * @param requestCode   页面跳转的Request Code
     * @param bundle        页面数据
     * @param startActivity 当前加载flags标志
     */
    public static void startActivityForResult(Context activity, @NonNull String path, int requestCode,
            @Nullable Bundle bundle, int startActivity) {
        Request router = Request.build(path)
                .putExtra("router_start_activity_request_code", requestCode);
        // As in the flag-only overload, flags are added only when positive; e.g. 0 sends only the
        // request code.
        if (startActivity > 0) {
            router.putExtra("router_start_activity_flags", startActivity);
        }
        Optional.ofNullable(bundle).ifPresent(router::putExtras);
        router.start(activity);
    }

    /**
     * 通过类参数的方式进行页面跳转
     *
     * @param context 上下文
     * @param clz     类类型
     */
    public static void startActivity(Context context, Class<?> clz) {
        // The cast makes null bind to the Bundle overload, which builds an Intent with no extras.
        startActivity(context, clz, (Bundle) null);
    }

    /**
     * 通过类参数的方式进行页面跳转
     *
     * @param context          上下文
     * @param clz              类类型
     * @param needToolBarBack  是否需要工具栏返回按钮
     * @param needToolBarRight 是否需要工具栏右侧按钮
     */
    public static void startActivity(Context context, Class<?> clz, boolean needToolBarBack, boolean needToolBarRight) {
        // The two booleans travel as named extras for the target page to read.
        Bundle bundle = new Bundle();
        bundle.putBoolean("need_tool_bar_back", needToolBarBack);
        bundle.putBoolean("need_tool_bar_right", needToolBarRight);
        startActivity(context, clz, bundle);
    }

    /**
     * 通过路由跳转页面
     * 页面进行结果返回
     *
     * @param context        活动页面
     * @param path           目标页面路由路径
     * @param bundle         页面数据
     * @param startActivity  页面启动的加载标志
     * @param activityResult 页面结果回调
     */
    public static void startActivityForResult(Context context, @NonNull String path, @Nullable Bundle bundle,
            int startActivity, @Nullable RouterActivityResultCallback activityResult) {
        Request router = Request.build(path);
        Optional.ofNullable(bundle).ifPresent(router::putExtras);
        if (startActivity > 0) {
            router.putExtra("router_start_activity_flags", startActivity);
        }
        // Without a callback the router only starts the page. With one, an ActivityCallback adapts
        // the router's result to RouterActivityResultCallback, so callers never touch the DRouter
        // type.
        if (activityResult == null) {
            router.start(context);
        } else {
            router.start(context, new RouterCallback.ActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, @Nullable Intent data) {
                    activityResult.onActivityResult(resultCode, data);
                }
            });
        }
    }

    /**
     * Unlike the two-boolean overload, this sets one need_show_tool_bar extra.
     */
    public static void startActivity(Context context, Class<?> clz, boolean params) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("need_show_tool_bar", params);
        startActivity(context, clz, bundle);
    }

    /**
     * 通过路由跳转页面
     * 页面进行结果返回
     *
     * @param context        活动页面
     * @param path           目标页面路由路径
     * @param bundle         页面数据
     * @param activityResult 页面结果回调
     */
    public static void startActivityForResult(Context context, @NonNull String path, @Nullable Bundle bundle,
            @Nullable RouterActivityResultCallback activityResult) {
        // Same as the flag-taking overload above, but no flags extra is ever added.
        Request router = Request.build(path);
        Optional.ofNullable(bundle).ifPresent(router::putExtras);
        if (activityResult == null) {
            router.start(context);
        } else {
            router.start(context, new RouterCallback.ActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, @Nullable Intent data) {
                    activityResult.onActivityResult(resultCode, data);
                }
            });
        }
    }

    /**
     * A null context returns silently; a null params Bundle just adds no extras.
     */
    public static void startActivity(Context context, Class<?> clz, Bundle params) {
        if (context == null) {
            return;
        }
        Intent startActivityIntent = new Intent(context, clz);
        if (params != null) {
            startActivityIntent.putExtras(params);
        }
        // Hands off to the private overload, which logs launch failures instead of throwing them.
        startActivity(context, startActivityIntent);
    }

    /**
     * Passes Bundle.EMPTY so the four-argument overload always has a non-null Bundle to merge.
     */
    public static void startActivityForResult(Activity activity, Class<?> clz, int requestCode) {
        startActivityForResult(activity, clz, requestCode, Bundle.EMPTY);
    }

    /**
     * Every class-based startActivity ends here: a null context is ignored, and any launch
     * exception is logged through toString rather than thrown.
     */
    private static void startActivity(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.error("RouterUtils", e.toString());
        }
    }

    /**
     * Uses Activity.startActivityForResult, so the result comes back to the calling Activity's
     * onActivityResult with requestCode; this launch has no try block.
     */
    public static void startActivityForResult(Activity activity, Class<?> clz, int requestCode, Bundle params) {
        if (activity == null) {
            return;
        }
        Intent startActivityIntent = new Intent(activity, clz);
        startActivityIntent.putExtras(params);
        activity.startActivityForResult(startActivityIntent, requestCode);
    }

    /**
     * The cast makes null bind to the Bundle overload, which takes the branch with no extras.
     */
    public static void startActivity(@NonNull String path) {
        startActivity(path, (Bundle) null);
    }

    public static void startActivity(@NonNull String path, boolean needToolBarBack, boolean needToolBarRight) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("need_tool_bar_back", needToolBarBack);
        bundle.putBoolean("need_tool_bar_right", needToolBarRight);
        startActivity(path, bundle);
    }

    public static void startActivityForResult(Context context, @NonNull String path,
            @Nullable RouterActivityResultCallback activityResult) {
        // The null fills the Bundle parameter, so only the optional callback is passed.
        startActivityForResult(context, path, null, activityResult);
    }

    public static void startActivityForResult(Context activity, @NonNull String path, int requestCode) {
        // The trailing null fills the Bundle parameter, so the page opens with only the request
        // code extra.
        startActivityForResult(activity, path, requestCode, null);
    }

    /**
     * Stores need_show_tool_bar, the same key the class-based boolean overload uses.
     */
    public static void startActivity(@NonNull String path, boolean needShowToolBar) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("need_show_tool_bar", needShowToolBar);
        startActivity(path, bundle);
    }

    public static void startActivity(@NonNull String path, int startActivity) {
        // Passes null for the bundle, so only the flags extra is sent, and only when the value is
        // positive.
        startActivity(path, null, startActivity);
    }

    /**
     * 通过结果回调
     */
    public interface RouterActivityResultCallback {
        /**
         * activity结果回调
         *
         * @param resultCode result-code
         * @param data       intent数据
         */
        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
