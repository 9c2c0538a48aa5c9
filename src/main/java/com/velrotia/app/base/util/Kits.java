package com.velrotia.app.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.R;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.ThirdAppInfo;
import com.velrotia.app.base.util.jsonutil.JsonUtilFacade;
import com.fasterxml.jackson.core.type.TypeReference;

import io.reactivex.rxjava3.functions.Consumer;
import app.log.AppLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class Kits {
    private static final String TAG = Kits.class.getSimpleName();
    /**
     * These are the markers inside upgrade version names such as "V100R001C10SPC200B010". V, R and
     * C are stripped from the VRC part, SPC introduces the patch number, and B starts a suffix
     * that is cut off.
     */
    private static final String UPGRADE_NAME_VERSION_DIVIDE_V = "V";
    private static final String UPGRADE_NAME_VERSION_DIVIDE_R = "R";
    private static final String UPGRADE_NAME_VERSION_DIVIDE_C = "C";
    private static final String UPGRADE_NAME_VERSION_DIVIDE_SPC = "SPC";
    private static final String UPGRADE_NAME_VERSION_DIVIDE_B = "B";
    /**
     * 0 is the value for an absent or unreadable VRC or patch number. compareVersionFirstToSecond
     * treats a VRC of 0 as missing.
     */
    private static final int UPGRADE_DEFAULT_VERSION = 0;
    /**
     * A split on "SPC" must yield at least this many pieces for a patch part to exist.
     */
    private static final int UPGRADE_ARRAY_LEGALITY_LENGTH = 2;
    private static final int UPGRADE_NAME_START = 0;
    /**
     * This is the index of the piece after the first "SPC". Only its first UPGRADE_NAME_END
     * characters are read as the patch number.
     */
    private static final int UPGRADE_NAME_POSITION = 1;
    private static final int UPGRADE_NAME_END = 3;
    /**
     * These are result codes, not a signed comparison. EQUAL is 2, so callers must compare against
     * the constants and cannot test the sign. floatCompare returns -1, 0 and 1 instead.
     */
    public static final int SMALLER_THAN = 0;

    public static final int BIGGER_THAN = 1;

    public static final int EQUAL = 2;
    /**
     * 精度浮点数计算
     */
    private static final float EPSILON = 0.000001f;

    /**
     * Transform json string to bean, return null when parsed error
     *
     * @param typeReference TypeReference, eg: new TypeReference&lt;List&lt;String&gt;&gt;() {}
     * @param json          the json string
     * @param <T>           the result decode class extends object
     * @return the bean needed
     */
    public static <T> T jsonToObject(TypeReference<T> typeReference, Object json) {
        // A TypeReference carries generic element types that a Class cannot, such as List<String>.
        // Per the method doc, a parse error gives null.
        return JsonUtilFacade.getInstance().jsonToObject(typeReference, json);
    }

    /**
     * 对象转换json
     */
    public static String objectToJson(Object obj) {
        return JsonUtilFacade.getInstance().objectToJson(obj);
    }

    /**
     * Transform json string to bean, return null when parsed error
     *
     * @param type Class object
     * @param json the String type
     * @param <T>  the result decode class extends object
     * @return the bean needed
     */
    public static <T> T jsonToObject(Class<T> type, String json) {
        return JsonUtilFacade.getInstance().jsonToObject(type, json);
    }

    /**
     * Json转List，可以用此代替省略部分对象层
     * eg：{ "key1": { "key2": [] } } --> List(key2)
     *
     * @param type 泛型类
     * @param json json的String类型
     * @param <T>  想要的类的类型
     * @return 结果的 ArrayList
     */
    public static <T> List<T> jsonToList(Class<T> type, String json) {
        return JsonUtilFacade.getInstance().jsonToList(type, json);
    }

    /**
     * Json转List，可以用此代替省略部分对象层
     * eg：{ "key1": { "key2": [] } } --> List(key2)
     *
     * @param fileName 文件名
     * @param type   泛型类
     * @param <T>    想要的类的类型
     * @return 结果的 ArrayList
     */
    public static <T> List<T> getListFromAssetFile(Class<T> type, String fileName) {
        return JsonUtilFacade.getInstance().getListFromAssetFile(type, fileName);
    }

    /**
     * 获取json文件的Map
     *
     * @param keyType   keyType
     * @param valueType valueType
     * @param fileName  assets文件名
     * @param <K>       K
     * @param <V>       V
     * @return map
     */
    public static <K, V> Map<K, List<V>> getMapListFromAssetFile(Class<K> keyType, Class<V> valueType, String fileName) {
        return JsonUtilFacade.getInstance().getMapListFromAssetFile(keyType, valueType, fileName);
    }

    /**
     * 获取json文件的Map
     *
     * @param keyType   keyType
     * @param valueType valueType
     * @param fileName  assets文件名
     * @param <K>       K
     * @param <V>       V
     * @return map
     */
    public static <K, V> Map<K, V> getMapFromAssetFile(Class<K> keyType, Class<V> valueType, String fileName) {
        return JsonUtilFacade.getInstance().getMapFromAssetFile(keyType, valueType, fileName);
    }

    /**
     * 获取assets文件数据
     */
    public static <T> T getDataFromAssetFile(Class<T> clazz, String fileName) {
        return JsonUtilFacade.getInstance().getDataFromAssetFile(clazz, fileName);
    }

    /**
     * Json解析为Map
     *
     * @param keyType keyType
     * @param valType valType
     * @param json    json
     * @param <K>     K
     * @param <V>     V
     * @return map
     */
    public static <K, V> Map<K, V> jsonToMap(Class<K> keyType, Class<V> valType, String json) {
        return JsonUtilFacade.getInstance().jsonToMap(keyType, valType, json);
    }

    public static void navigateToMobileNetworkSetting(@NonNull final Context context) {
        SystemAppRedirectionUtils.navigateToMobileNetworkSetting(context);
    }

    /**
     * 跳转到系统WiFi选择界面
     *
     * @param context context
     */
    public static void navigateToSystemWifiPick(@NonNull Context context) {
        SystemAppRedirectionUtils.navigateToSystemWifiPick(context);
    }

    /**
     * 跳转到系统WiFi选择界面，并等待返回结果
     *
     * @param activity    activity
     * @param requestCode requestCode
     */
    public static void navigateToSystemWifiPick(@NonNull Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        // startActivityForResult throws ActivityNotFoundException when nothing handles the action,
        // so the check comes first. In that case only an error is logged and no result is ever
        // delivered for requestCode.
        if (SystemAppRedirectionUtils.hasActivity(activity, intent)) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            AppLogger.error(TAG, "Activity not found when call navigateToSystemWifiPick.");
        }
    }

    /**
     * Map转Bundle
     *
     * @param map map
     * @return bundle
     */
    public static Bundle mapToBundle(Map<String, ?> map) {
        return JsonUtil.mapToBundle(map);
    }

    /**
     * 解析String类型至int
     *
     * @param str          string
     * @param defaultValue 默认值
     * @return 转换后的int
     */
    public static int parseInt(String str, int defaultValue) {
        return StringUtils.strToInt(str, defaultValue);
    }

    /**
     * 解析String类型至int
     *
     * @param str 字符串
     * @return 转换后的int
     */
    public static int parseInt(String str) {
        return StringUtils.strToInt(str);
    }

    /**
     * 解析String类型至long
     *
     * @param str 字符串
     * @return 转换后的long
     */
    public static long parseLong(String str) {
        return StringUtils.strToLong(str);
    }

    /**
     * 解析String类型至long
     *
     * @param str          字符串
     * @param defaultValue 默认值
     * @return 转换后的long
     */
    public static long parseLong(String str, long defaultValue) {
        return StringUtils.strToLong(str, defaultValue);
    }

    /**
     * 解析String类型至long
     *
     * @param str          字符串
     * @param defaultValue 默认值
     * @return 转换后的long
     */
    public static long strToLong(String str, long defaultValue) {
        return StringUtils.strToLong(str, defaultValue);
    }

    /**
     * 解析String类型至float
     *
     * @param str 字符串
     * @return 转换后的float
     */
    public static float strToFloat(String str) {
        return StringUtils.strToFloat(str);
    }

    /**
     * 解析String类型至float
     *
     * @param str          字符串
     * @param defaultValue 默认值
     * @return 转换后的float
     */
    public static float strToFloat(String str, float defaultValue) {
        return StringUtils.strToFloat(str, defaultValue);
    }

    /**
     * 解析String类型至double
     *
     * @param str 字符串
     * @return 转换后的double
     */
    public static double parseDouble(String str) {
        return StringUtils.strToDouble(str);
    }

    /**
     * 解析String类型至double
     *
     * @param str          字符串
     * @param defaultValue 默认值
     * @return 转换后的double
     */
    public static double parseDouble(String str, double defaultValue) {
        return StringUtils.strToDouble(str, defaultValue);
    }

    /**
     * 多位数字的连乘运算
     *
     * @param nums int[]数组
     * @return 乘积
     */
    public static int multi(int... nums) {
        // Empty or null input returns 0, not the empty product 1. Overflow wraps under int
        // arithmetic: multi(65536, 65536) returns 0.
        if (nums == null || nums.length == 0) {
            return 0;
        }
        int product = 1;
        for (int n : nums) {
            product *= n;
        }
        return product;
    }

    /**
     * 多位数字的连加运算
     *
     * @param nums int[]数组
     * @return 进位后的之和
     */
    public static int multiAdd(int... nums) {
        // The int sum wraps on overflow: Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
        if (nums == null || nums.length == 0) {
            return 0;
        }
        int product = 0;
        for (int n : nums) {
            product += n;
        }
        return product;
    }

    /**
     * 多位数字的连乘运算
     *
     * @param nums float[]数组
     * @return 乘积
     */
    public static float multiFloat(float... nums) {
        if (nums == null || nums.length == 0) {
            return 0;
        }
        float product = 1f;
        BigDecimal bigNum = new BigDecimal(Float.toString(product));
        for (float n : nums) {
            bigNum = bigNum.multiply(new BigDecimal(Float.toString(n)));
        }
        return bigNum.floatValue();
    }

    /**
     * 多位数字的连乘运算
     *
     * @param nums long[]数组
     * @return 乘积
     */
    public static long multiLong(long... nums) {
        // The rule is the same as multi: empty input yields 0, and overflow wraps in long
        // arithmetic.
        if (nums == null || nums.length == 0) {
            return 0;
        }
        long product = 1L;
        for (long n : nums) {
            product *= n;
        }
        return product;
    }

    /**
     * multi add long
     *
     * @param longs longs
     * @return long
     */
    public static long multiAddLong(long... longs) {
        // Empty or null input yields 0, matching the empty sum. Overflow wraps in long arithmetic.
        long longTemp = 0;
        if (longs == null || longs.length == 0) {
            return longTemp;
        }
        for (long nums : longs) {
            longTemp = longTemp + nums;
        }
        return longTemp;
    }

    /**
     * 多位数字的连加运算
     *
     * @param nums float[]数组
     * @return 进位后的之和
     */
    public static float multiAddFloat(float... nums) {
        if (nums == null || nums.length == 0) {
            return 0;
        }
        // As in multiFloat, the addends are taken in decimal form: 0.1f + 0.2f is summed as
        // exactly 0.3 and then rounded to the nearest float. NaN or infinity throws
        // NumberFormatException.
        BigDecimal bigNum = new BigDecimal(Float.toString(0f));
        for (float n : nums) {
            bigNum = bigNum.add(new BigDecimal(Float.toString(n)));
        }
        return bigNum.floatValue();
    }

    /**
     * 逻辑与
     *
     * @param bools 多个布尔值
     * @return true和false
     */
    public static boolean multiAndLogical(boolean... bools) {
        return CodexUtils.multiAndLogical(bools);
    }

    /**
     * 逻辑或
     *
     * @param bools 多个布尔值
     * @return true和false
     */
    public static boolean multiOrLogical(boolean... bools) {
        return CodexUtils.multiOrLogical(bools);
    }

    /**
     * 逻辑或
     *
     * @param nums 一组int类型
     * @return 计算结果
     */
    public static int multiOrCalculate(int... nums) {
        return CodexUtils.multiOrCalculate(nums);
    }

    /**
     * 字符串重复N次 相加
     *
     * @param code 需要循环添加 char
     * @param num  次数
     * @return 总长度字符串
     */
    public static String repeat(char code, int num) {
        return StringUtils.repeat(code, num) ;
    }

    /**
     * {@link StringUtils#isEmptySting(String)}
     *
     * @param str 字符串
     * @return 检查字符串是否为空
     */
    public static boolean isEmptySting(String str) {
        return StringUtils.isEmptySting(str);
    }

    /**
     * {@link CollectionUtil#isEmpty(Collection)}
     *
     * @param list 集合
     * @return 检查集合是否为空
     */
    public static boolean isEmpty(Collection<?> list) {
        return CollectionUtil.isEmpty(list);
    }

    /**
     * {@link CollectionUtil#isEmpty(Map)}
     *
     * @param map 字典
     * @return 检查字典是否为空
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return CollectionUtil.isEmpty(map);
    }

    /**
     * {@link CollectionUtil#isEmpty(Collection)}
     *
     * @param list 集合
     * @return 检查集合是否不为空
     */
    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * {@link CollectionUtil#isEmpty(Map)}
     *
     * @param map 字典
     * @return 检查字典是否不为空
     */
    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * 16进制字符串转换为字节数组
     *
     * @param hexString 16进制字符串
     * @return Byte[]
     */
    public static byte[] hexStringToByte(String hexString) {
        return StringUtils.hexStringToByte(hexString);
    }

    /**
     * 通过uri复制文件到目标路径
     *
     * @return 是否复制成功
     */
    public static boolean copyFileByUri(Uri uri, String targetPath) {
        return FileUtils.copyFileByUri(uri, targetPath);
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersionName() {
        return ContextUtils.getVersionName(null);
    }

    /**
     * you can get the versionName on this device belong to the specified package
     * 获取当前应用或其它应用的版本名称
     *
     * @param packageName that is the target package name of app
     * @return the versionName of target app which is the specified packageName, return null if not found the versionName
     */
    public static String getVersionName(String packageName) {
        return ContextUtils.getVersionName(packageName);
    }

    /**
     * 获取版本代码
     *
     * @return 当前应用的版本代码
     */
    public static String getVersionCode() {
        return ContextUtils.getVersionCode();
    }

    /**
     * 读取文本资源文件
     *
     * @param resId res id
     * @return 文件内容
     */
    public static String readTextFileFromResource(int resId) {
        return ContextUtils.readTextFileFromResource(resId);
    }

    /**
     * 判断设备是否已root
     *
     * @return 已root返回 true,否则返回 false
     */
    public static boolean isRoot() {
        return RootUtils.isRoot();
    }

    /**
     * 判断是否为系统应用
     *
     * @param packageName 包名
     * @return 是否为系统应用
     */
    public static boolean isSystemApp(String packageName) {
        return ContextUtils.isSystemApp(packageName);
    }

    /**
     * 高亮显示html字符串
     *
     * @param html html字符串
     * @return 新的html字符串
     */
    public static String formatHtmlStr(String html) {
        return StringUtils.formatHtmlStr(html);
    }

    /**
     * 正则匹配
     *
     * @param value 字符串
     * @param regex 正则表达式
     * @return 是否匹配
     */
    public static boolean regexMatch(String value, String regex) {
        return RegexUtils.regexMatch(value, regex);
    }

    /**
     * 获取文件绝对路径
     *
     * @param file 需要获取绝对路径的File
     * @return 绝对路径，失败时返回null
     */
    @Nullable
    public static String getCanonicalPath(File file) {
        // This returns null both for a null file and when the path cannot be resolved. Both cases
        // are logged only at debug level.
        String canonicalPath = null;
        if (file != null) {
            try {
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                Object[] args = {"get absolute path failed:" + e.getMessage()};
                AppLogger.debug(TAG, args);
            }
        } else {
            AppLogger.debug(TAG, "the file given was null");
        }
        return canonicalPath;
    }

    /**
     * 获取外部存储的 缓存File
     *
     * @return File
     */
    public static File getExternalCacheDir() {
        return BaseApp.getContext().getExternalCacheDir();
    }

    /**
     * Matching is by pid only. The method is package-private so the stream filter can refer to it.
     */
    static boolean isMyProcess(ActivityManager.RunningAppProcessInfo info) {
        return android.os.Process.myPid() == info.pid;
    }

    /**
     * ifAppMainProcess
     *
     * @param context context
     * @return boolean
     */
    public static boolean isMainProcess(Context context) {
        // Each missing step, such as no service or no process list, collapses to null, and the
        // method then returns false.
        List<ActivityManager.RunningAppProcessInfo> processes =
                Optional.ofNullable(context.getSystemService(Context.ACTIVITY_SERVICE))
                .map(Kits::castToActivityManager)
                .map(ActivityManager::getRunningAppProcesses).orElse(null);
        if (processes == null) {
            return false;
        }
        // Only the entry with this pid is checked. It counts as main only if its name equals the
        // package name exactly, so a process declared with a ":suffix" name yields false.
        return processes.stream()
                .filter(Kits::isMyProcess)
                .anyMatch(info -> info.processName.equals(context.getPackageName()));
    }


    /**
     * casting
     */
    static ActivityManager castToActivityManager(Object object) {
        // This is a method reference so the Optional chain can map the Object from
        // getSystemService. A value of another type throws ClassCastException.
        return (ActivityManager) object;
    }


    /**
     * 获取文件存储路径的外部存储的文件操作类
     *
     * @return File
     */
    public static File getExternalFilesDir(String type) {
        return BaseApp.getContext().getExternalFilesDir(type);
    }

    /**
     * 安全关流
     *
     * @param closeables 关闭流
     */
    public static void close(Closeable... closeables) {
        IoUtils.close(closeables);
    }

    /**
     * 字符流读取
     *
     * @param in      字节输入流
     * @param charset 编码格式
     * @return 目标字符
     */
    public static String toString(InputStream in, String charset) {
        return IoUtils.toString(in, charset);
    }

    /**
     * 获取文件存储路径内部存储的文件操作类 方案B
     *
     * @param file 文件夹
     * @return File
     */
    public static File getDataFilesDir(String file) {
        File rootFilesDir = getRootFilesDir();
        // An empty name or a missing root both fall back to the plain files directory instead of
        // returning null.
        if (isEmptySting(file) || rootFilesDir == null) {
            AppLogger.error(TAG, "getDataFilesDir file is null");
            return BaseApp.getContext().getFilesDir();
        }
        // Only one leading separator is stripped, so "/logs" and "logs" resolve to the same child
        // of the root.
        if (file.startsWith(File.separator)) {
            file = file.substring(1);
        }
        String targetFile = getCanonicalPath(rootFilesDir) + File.separator + file;
        File file1 = FileUtils.getFile(targetFile);
        AppLogger.debug(TAG, "getDataFilesDir targetFile = " + targetFile);
        // The directory is created on first use. The File is then looked up again so the returned
        // object reflects the new directory.
        if (file1 == null || !file1.exists()) {
            boolean success = FileUtils.createDir(targetFile);
            AppLogger.info(TAG, "getDataFilesDir success = " + success);
            file1 = FileUtils.getFile(targetFile);
        }
        return file1;
    }

    /**
     * 获取指定文件夹的绝对路径
     *
     * @param file 文件夹
     * @return 绝对路径
     */
    public static String getDesignatedPath(String file) {
        // The directory is created first if absent. The result is null when its canonical path
        // cannot be resolved.
        return getCanonicalPath(getDataFilesDir(file));
    }

    /**
     * 获取新的App版本名称
     *
     * @param packageName 包名
     *
     * @return 版本名
     */
    public static String getNewAppVersionName(String packageName) {
        PackageInfo packageInfo = ContextUtils.getPackageInfo(packageName);
        String versionName = packageInfo != null ? packageInfo.versionName : "";
        // Everything from the first "B" is dropped before the last dot segment is cut: "1.2.3B010"
        // gives "1.2". A package that is not found gives "".
        if (versionName.contains(UPGRADE_NAME_VERSION_DIVIDE_B)) {
            String[] strList = versionName.split(UPGRADE_NAME_VERSION_DIVIDE_B);
            versionName = strList[0];
        }
        return getAppVersionName(versionName);
    }

    public static String getAppVersionName(String appVersion) {
        if (isEmptySting(appVersion)) {
            return "";
        }
        if (!appVersion.contains(".")) {
            return appVersion;
        }
        // Only the last dot segment is removed: "1.2.3" gives "1.2" and "1.2" gives "1". A name
        // without a dot is returned unchanged.
        return appVersion.substring(0, appVersion.lastIndexOf("."));
    }

    /**
     * 获取files下的文件夹
     *
     * @return 文件夹
     */
    public static File getRootFilesDir() {
        String targetFile;
        File filesDir = BaseApp.getContext().getFilesDir();
        // If mkdirs fails, the unresolved files directory is returned as it is, without
        // canonicalisation.
        if (!filesDir.exists()) {
            boolean mkdirs = filesDir.mkdirs();
            Object[] args = {"getRootFilesDir mkdirs = " + mkdirs};
            AppLogger.info(TAG, args);
            if (!mkdirs) {
                return filesDir;
            }
        }
        // The canonical form resolves "." / ".." and symbolic links, so child paths built from it
        // match what getCanonicalPath returns.
        targetFile = getCanonicalPath(filesDir);
        File file = FileUtils.getFile(targetFile);
        if (file == null || !file.exists()) {
            boolean success = FileUtils.createDir(targetFile);
            Object[] args = {"getRootFilesDir success = " + success};
            AppLogger.info(TAG, args);
            file = FileUtils.getFile(targetFile);
        }
        return file;
    }

    /**
     * 获取files下的文件夹  方案A
     *
     * @return 文件夹
     */
    public static File getFilesDir() {
        return BaseApp.getContext().getFilesDir();
    }

    /**
     * 获取cache下的文件夹
     *
     * @return 文件夹
     */
    public static File getCacheFilesDir() {
        return BaseApp.getContext().getCacheDir();
    }

    /**
     * 获得资源字符串
     *
     * @param id id
     * @return string
     */
    public static String getString(int id) {
        return ContextUtils.getString(id);
    }

    /**
     * 获得资源字符串 format
     *
     * @param id   id
     * @param args args
     * @return string
     */
    public static String getString(int id, Object... args) {
        return ContextUtils.getString(id, args);
    }

    /**
     * 根据资源名称获得资源字符串
     *
     * @param name name
     * @return string
     */
    public static String getString(String name) {
        return ContextUtils.getString(name);
    }

    /**
     * 根据资源名称获得资源字符串 format
     *
     * @param name name
     * @param args args
     * @return string
     */
    public static String getString(String name, Object... args) {
        return ContextUtils.getString(name, args);
    }

    /**
     * check network is connected or connecting
     *
     * @return boolean
     */
    public static boolean isNetWorkActive() {
        return ServiceUtils.isConnectedOrConnecting();
    }

    /**
     * unZip
     *
     * @param from from
     * @param unzip unzip
     */
    public static boolean unZip(String from, String unzip) {
        return ZipUtils.unZip(from, unzip);
    }

    /**
     * unzip compressed file
     *
     * @param from 需要解压文件的绝对路径
     * @param to 解压后文件存放目录的绝对路径
     * @return boolean 解压是否完成
     */
    public static boolean unTarGz(String from, String to) {
        return ZipUtils.unTarGz(from, to);
    }

    /**
     * UnTar
     *
     * @param from from
     * @param to to
     * @return true/false
     */
    public static boolean unTar(String from, String to) {
        return ZipUtils.unTar(from, to);
    }

    /**
     * decompress
     *
     * @param from from
     * @param to to
     * @return true/false
     */
    public static boolean decompress(String from, String to) {
        return ZipUtils.decompress(from, to);
    }

    /**
     * 获取属性颜色
     *
     * @param color color
     * @return attar color
     */
    public static int getAttarColor(Context context, int color) {
        return ContextUtils.getAttarColor(context, color);
    }

    /**
     * attr color
     *
     * @param color color
     * @return string
     */
    public static int getAttarColor(Context context, String color) {
        // The attribute name is resolved to an attribute id, with 0 as the fallback, before the
        // color lookup.
        return ContextUtils.getAttarColor(context,
                ContextUtils.getAttrResId(color, 0));
    }

    /**
     * 压缩文件
     *
     * @param filePaths filePaths
     * @param dextPath  dextPath
     * @return boolean
     */
    public static boolean zipFiles(Collection<String> filePaths, String dextPath) {
        return ZipUtils.zipFiles(filePaths, dextPath);
    }

    /**
     * internet available
     *
     * @return isNetworkConnected
     */
    public static boolean isNetworkConnected() {
        return ServiceUtils.isNetworkConnected();
    }

    /**
     * wifi avaliable
     *
     * @return isWifiConnectivity
     */
    public static boolean isWifiAvailable() {
        return ServiceUtils.isWifiAvailable();
    }

    /**
     * mobile network available
     *
     * @return isMobileConnectivity
     */
    public static boolean isMobile() {
        return ServiceUtils.isMobileConnectivity();
    }

    /**
     * wifi available
     *
     * @return isWifiConnectivity
     */
    public static boolean isWifi() {
        return ServiceUtils.isWifiConnectivity();
    }

    /**
     * internet available
     *
     * @return isNetworkAvailable
     */
    public static boolean isNetworkAvailable() {
        return ServiceUtils.isNetworkAvailable();
    }

    /**
     * internet available
     *
     * @return isNetworkUsed
     */
    public static boolean isNetworkUsable() {
        return ServiceUtils.isNetworkUsed();
    }

    /**
     * getResourceName
     *
     * @param key key
     * @return string
     */
    public static String getResourceName(String key) {
        return ContextUtils.getResourceName(key);
    }

    /**
     * 获取色值
     *
     * @param resId resId
     * @return color
     */
    public static int getColor(int resId) {
        return ContextUtils.getColor(resId);
    }

    /**
     * get Drawable
     *
     * @param drawable drawable
     * @return drawable
     */
    public static Drawable getDrawable(String drawable) {
        return ContextUtils.getDrawable(drawable);
    }

    /**
     * getAppName
     *
     * @return string
     */
    public static String getAppName() {
        return ContextUtils.getAppName();
    }

    /**
     * 应用图标
     *
     * @return 图标资源id
     */
    @DrawableRes
    public static int getAppIcon() {
        return ContextUtils.getAppIcon();
    }

    /**
     * 获取属性尺寸
     *
     * @param dimenId 属性id
     * @return float
     */
    public static float getAttarDimension(Context context, int dimenId) {
        return ContextUtils.getAttarDimension(context, dimenId);
    }

    /**
     * getDimen
     *
     * @param dimenId dimenId
     * @return int
     */
    public static int getDimen(int dimenId) {
        return ContextUtils.getDimen(dimenId);
    }

    /**
     * isDoubleEqual
     *
     * @param o1 o1
     * @param o2 o2
     * @return isDoubleEqual
     */
    public static boolean isDoubleEqual(double o1, double o2) {
        // new BigDecimal(double) keeps the exact binary value, so this is exact equality with no
        // tolerance: 0.1 + 0.2 is not equal to 0.3. 0.0 and -0.0 compare equal. NaN or infinity
        // throws NumberFormatException.
        return new BigDecimal(o1).compareTo(new BigDecimal(o2)) == 0;
    }

    /**
     * floatCompare
     *
     * @param firstNumber first_number
     * @param endNumber   end_number
     * @return int
     */
    public static int floatCompare(float firstNumber, float endNumber) {
        // The default tolerance of 1e-4 is wider than isFloatEqual (1e-5) and isZero (EPSILON,
        // 1e-6).
        return floatCompare(firstNumber, endNumber, 0.0001F);
    }

    /**
     * floatCompare
     *
     * @param firstNumber first_number
     * @param endNumber   end_number
     * @param epsilon     epsilon
     * @return int
     */
    public static int floatCompare(float firstNumber, float endNumber, float epsilon) {
        // The tolerance is absolute: with the default 0.0001, floatCompare(1.00005f, 1f) returns
        // 0. If either value is NaN the result is -1, because both tests are false.
        if (Math.abs(firstNumber - endNumber) < epsilon) {
            return 0;
        } else if (firstNumber > endNumber) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * 浮点数是否为0
     *
     * @param firstNumber f_number
     * @return boolean
     */
    public static boolean isZero(float firstNumber) {
        // With EPSILON at 1e-6, 5e-7f counts as zero. NaN never does.
        return Math.abs(firstNumber) < EPSILON;
    }

    /**
     * float
     *
     * @param firstNumber first_number
     * @param endNumber   end_number
     * @return boolean
     */
    public static boolean isFloatEqual(float firstNumber, float endNumber) {
        // The tolerance here is 1e-5 and absolute: 1.000005f equals 1f, but 1.00002f does not.
        return Math.abs(firstNumber - endNumber) < 0.00001f;
    }

    /**
     * round
     *
     * @param firstNumber   first_number
     * @param scale         scale
     * @param roundingModel rounding_model
     * @return string
     */
    public static String round(String firstNumber, int scale, int roundingModel) {
        return CalculatorUtil.round(firstNumber, scale, roundingModel);
    }

    /**
     * round
     *
     * @param firstNumber first_number
     * @param scale       scale
     * @return string
     */
    public static String round(String firstNumber, int scale) {
        return CalculatorUtil.round(firstNumber, scale);
    }

    /***
     * round
     *
     * @param firstNumber first_number
     * @param scale       scale
     * @return double
     */
    public static double round(double firstNumber, int scale) {
        return CalculatorUtil.round(firstNumber, scale);
    }

    /**
     * round
     *
     * @param firstNumber   first_number
     * @param scale         scale
     * @param roundingModel rounding_model
     * @return double
     */
    public static double round(double firstNumber, int scale, int roundingModel) {
        return CalculatorUtil.round(firstNumber, scale, roundingModel);
    }

    /**
     * 保留两位小数
     *
     * @param firstNumber first_number
     * @return double
     */
    public static double round2Decimals(double firstNumber) {
        return CalculatorUtil.round2Decimals(firstNumber);
    }

    /**
     * isZero
     *
     * @param divisor divisor
     * @return boolean
     */
    public static boolean isZero(double divisor) {
        // This uses the same 1e-6 threshold as the float overload, applied to a double.
        return Math.abs(divisor) < EPSILON;
    }

    /**
     * divide
     *
     * @param firstNumber first_number
     * @param endNumber   end_number
     * @param scale       scale
     * @return string
     */
    public static String divide(String firstNumber, String endNumber, int scale) {
        return CalculatorUtil.divide(firstNumber, endNumber, scale);
    }

    /**
     * divide
     *
     * @param firstNumber   first_number
     * @param endNumber     end_number
     * @param scale         scale
     * @param roundingModel rounding_model
     * @return string
     */
    public static String divide(String firstNumber, String endNumber, int scale, int roundingModel) {
        return CalculatorUtil.divide(firstNumber, endNumber, scale, roundingModel);
    }

    /**
     * divide
     *
     * @param firstNumber first_number
     * @param endNumber   end_number
     * @return string
     */
    public static String divide(String firstNumber, String endNumber) {
        return CalculatorUtil.divide(firstNumber, endNumber);
    }

    /**
     * divide
     *
     * @param firstNumber first_number
     * @param endNumber   end_number
     * @param scale       scale
     * @return double
     */
    public static double divide(double firstNumber, double endNumber, int scale) {
        return CalculatorUtil.divide(firstNumber, endNumber, scale);
    }

    /**
     * divide
     *
     * @param firstNumber   first_number
     * @param endNumber     end_number
     * @param scale         scale
     * @param roundingModel rounding_model
     * @return double
     */
    public static double divide(double firstNumber, double endNumber, int scale, int roundingModel) {
        return CalculatorUtil.divide(firstNumber, endNumber, scale, roundingModel);
    }

    /**
     * add
     *
     * @param firstNumber first_number
     * @param endNumber   end_number
     * @return string
     */
    public static String add(String firstNumber, String endNumber) {
        return CalculatorUtil.add(firstNumber, endNumber);
    }

    /**
     * subtract
     *
     * @param firstNumber first_number
     * @param endNumber   end_number
     * @return string
     */
    public static String subtract(String firstNumber, String endNumber) {
        // This builds BigDecimal directly, so non-numeric input throws NumberFormatException and
        // null throws NullPointerException. The result keeps the larger input scale: "1.50" minus
        // "0.5" gives "1.00".
        return new BigDecimal(firstNumber).subtract(new BigDecimal(endNumber)).toString();
    }

    /**
     * multiply
     *
     * @param firstNumber first_number
     * @param endNumber   end_number
     * @return string
     */
    public static String multiply(String firstNumber, String endNumber) {
        return CalculatorUtil.multiply(firstNumber, endNumber);
    }

    /**
     * multiply
     *
     * @param firstNumber first_number
     * @param endNumber   end_number
     * @return double
     */
    public static double multiply(double firstNumber, double endNumber) {
        return CalculatorUtil.multiply(firstNumber, endNumber);
    }

    /**
     * 获取 MetaData 的字符串
     *
     * @param key key
     * @return metadata
     */
    public static String getApplicationMetaData(String key) {
        return CommonUtils.getApplicationMetaData(key);
    }

    /**
     * 判断路径是否安全
     *
     * @param afterPaths 路径
     * @return boolean
     */
    public static boolean isSafePath(String afterPaths) {
        return FileUtils.isSafePath(afterPaths);
    }

    /**
     * 通过ping判断网络是否可用
     *
     * @param consumer  consumer
     */
    public static void isNetworkAvailableByPing(Consumer<Boolean> consumer) {
        AppLogger.info(TAG, "isNetworkAvailableByPing method start.");
        // The asset name given here is the file pingDomain reads the "domain" entry from.
        Observable.just("ping_domain.json")
                .subscribeOn(Schedulers.io())
                .map(Kits::pingDomain)
                .timeout(1200L, TimeUnit.MILLISECONDS, Observable.just(Boolean.FALSE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**ping 检查域名是否可达
     *
     * @param file file
     * @return boolean
     */
    static Boolean pingDomain(String file) {
        // The host to ping comes from the "domain" entry of the asset JSON named by file.
        Map<String, String> map = Kits.getMapFromAssetFile(String.class, String.class, file);

        String domain = map.get("domain");

        Process p = null;
        int status;
        boolean result;
        ProcessBuilder processBuilder;
        InputStream stream = null;
        BufferedReader reader = null;

        // stderr is merged into stdout, so the process has a single output stream to drain and
        // close.
        processBuilder = new ProcessBuilder("/system/bin/ping", "-c 1", "-w 3", domain);
        processBuilder.redirectErrorStream(true);
        try {
            p = processBuilder.start();
            stream = p.getInputStream();
            reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            while (reader.readLine() != null) {
                // Drain the output so ping can finish writing before the stream is closed.
            }
            reader.close();
            status = p.waitFor();
            // Exit status 0 or 141 counts as reachable. Any other status, an IOException or an
            // interruption yields false.
            result = status == 0 || status == 141;
            AppLogger.info("isNetworkAvailableByPing status = " + status + " result = " + result);
        } catch (IOException | InterruptedException ioException) {
            AppLogger.error("isNetworkAvailableByPing ping exception, default return false, ioException =  "
                    + ioException.getMessage());
            result = false;
        } finally {
            FileUtils.closeStream(stream);
            FileUtils.closeStream(reader);
        }
        AppLogger.info("isNetworkAvailableByPing Ping result: " + result);
        return result;
    }

    /**
     * 获取屏幕高度
     *
     * @param context 上下文对象
     * @return 屏幕高度 int
     */
    public static int getScreenHeight(Context context) {
        return ScreenUtil.getScreenHeight(context);
    }

    /**
     * 获取屏幕宽度
     *
     * @param context 上下文对象
     * @return 屏幕宽度 int
     */
    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    /**
     * 隐藏输入框，并获取焦点
     *
     * @param view  需要获取焦点的输入框
     * @param flags 请求的状态
     */
    public static void hideSoftInputFromWindow(View view, int flags) {
        ServiceUtils.hideSoftInputFromWindow(view, flags);
    }

    /**
     * 显示键盘
     *
     * @param view  view
     * @param flags flags
     */
    public static void showSoftInput(View view, int flags) {
        ServiceUtils.showSoftInput(view, flags);
    }

    /**
     * 隐藏输入框，并自动清除焦点
     *
     * @param view  需要触屏的输入框
     * @param event 触屏事件
     */
    public static void hideSoftInputOnTouch(View view, MotionEvent event) {
        // A null view or event is ignored.
        if (null == view || null == event) {
            return;
        }
        // The bounds are in window coordinates, so event must carry window coordinates too, as it
        // does when delivered to the Activity or its root view. A touch exactly on an edge counts
        // as inside.
        int[] location = {0, 0};
        // 获取输入框当前的location位置
        view.getLocationInWindow(location);
        // 获取控件左边界
        int left = location[0];
        // 获取控件上边界
        int top = location[1];
        // 获取控件右边界
        int right = left + view.getWidth();
        // 获取控件下边界
        int bottom = top + view.getHeight();
        // 触摸点位于控件范围之外
        boolean isTouchScope =
                event.getX() < left || event.getX() > right || event.getY() < top || event.getY() > bottom;
        if (isTouchScope) {
            hideSoftInputFromWindow(view, 0);
            view.clearFocus();
        }
    }

    /**
     * 切换输入法
     *
     * @param showFlags showFlags
     * @param hideFlags hideFlags
     */
    public static void toggleSoftInput(int showFlags, int hideFlags) {
        ServiceUtils.toggleSoftInput(showFlags, hideFlags);
    }

    /**
     * 设置对话框的各种属性
     *
     * @param dialog   dialog
     * @param colorRes colorRes
     */
    public static void setWindowStatusBarColor(Dialog dialog, int colorRes) {
        StatusBarUtil.setWindowStatusBarColor(dialog, colorRes);
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity  activity
     * @param colorRes  colorRes
     */
    @SuppressLint("NewApi")
    public static void setStatusBarColor(Activity activity, int colorRes) {
        StatusBarUtil.setStatusBarColor(activity, colorRes);
    }

    /**
     * 设置沉浸式
     * window获取decorView，设置系统视图效果
     *
     * @param activity        activity
     * @param fitsSystemWindow 系统窗口是否可见
     * @param darkMode         系统栏中所有图标的颜色和文本的模式
     */
    public static void setStatusBarAndLayoutIntrusion(Activity activity, boolean fitsSystemWindow, boolean darkMode) {
        StatusBarUtil.setStatusBarAndLayoutIntrusion(activity, fitsSystemWindow, darkMode);
    }

    /**
     * 如果定位服务不可用，显示设置窗口。
     */
    public static void navigateToLocationSetting(@NonNull final Context context) {
        SystemAppRedirectionUtils.navigateToLocationSetting(context);
    }

    /**
     * 去到通知设置界面
     */
    public static boolean gotoNotificationSetting(final Context context) {
        return SystemAppRedirectionUtils.gotoNotificationSetting(context);
    }

    /**
     * jumpThirdPartApp
     *
     * @param context         context
     * @param thirdPartAppObj thirdPartAppObj
     */
    public static void jumpThirdPartApp(Context context, String thirdPartAppObj) {
        JumpThirdPartyUtil.jumpThirdPartApp(context, thirdPartAppObj);
    }

    /**
     * getThirdAppInfo
     *
     * @param context context
     * @param appId   appId
     * @return ThirdAppInfo
     */
    @NonNull
    public static ThirdAppInfo getThirdAppInfo(Context context, String appId) {
        return JumpThirdPartyUtil.getThirdAppInfo(context, appId);
    }

    /**
     * startActivity
     *
     * @param context context
     * @param clz     clz
     * @param bundle  bundle
     */
    public static void startActivity(Context context, Class<?> clz, Bundle bundle) {
        RouterUtils.startActivity(context, clz, bundle);
    }

    /**
     * ifDebug
     *
     * @return boolean
     */
    public static boolean isDebug() {
        // FLAG_DEBUGGABLE reflects the installed build's android:debuggable setting. It does not
        // change at runtime.
        return (BaseApp.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * getRotation
     *
     * @return int
     */
    public static int getRotation() {
        return ServiceUtils.getRotation();
    }

    /**
     * getDisplayWidth
     *
     * @return width
     */
    public static int getDisplayWidth() {
        return ServiceUtils.getDisplayWidth();
    }

    /**
     * getRealHeight
     *
     * @return int
     */
    public static int getRealHeight() {
        return ServiceUtils.getDisplayHeight();
    }

    /**
     * getScreen
     *
     * @return Point
     */
    @NonNull
    public static Point getScreen() {
        return ServiceUtils.getPoint();
    }

    /**
     * vibrate
     *
     * @param millis millis
     */
    public static void vibrate(int millis) {
        ServiceUtils.vibrate(millis);
    }

    /**
     * 显示Toast
     *
     * @param message message
     */
    @Deprecated
    public static void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * 显示Toast
     *
     * @param resId resId
     */
    @Deprecated
    public static void showToast(int resId) {
        ToastUtils.show(resId);
    }

    /**
     * 显示Toast
     *
     * @param message message
     */
    @Deprecated
    public static void showToastHw(String message) {
        ToastUtils.showToastHw(message, true);
    }

    /**
     * 输出字节数组的hex。
     *
     * @param bytes bytes
     * @return string
     */
    public static String dealString(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        // Empty input gives "". A null array throws NullPointerException here.
        char[] hexChars = new char[2 * bytes.length];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns the signed byte into 0..255 so negative bytes encode
            // correctly. For example, (byte) -1 gives "ff" and 10 gives "0a". The output is
            // lowercase, two characters per byte.
            int i = 0xFF & bytes[j];
            hexChars[j * 2] = hexArray[(i & 0xF0) >> 4];
            hexChars[j * 2 + 1] = hexArray[i & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 扫描文件
     * absolutePath 该文件的绝对路径
     */
    public static void scanFile(String absolutePath) {
        FileUtils.scanFile(absolutePath);
    }

    /**
     * 获取级联的资源
     *
     * @param imgName        图片名称
     * @param deFaultDrawable 默认背景图
     * @return 图片id
     */
    public static int getImgResId(String imgName, int deFaultDrawable) {
        return ContextUtils.getImgResId(imgName, deFaultDrawable);
    }

    /**
     * 获取级联的资源
     *
     * @param colorName 颜色名称
     * @return 颜色id
     */
    public static int getColorResId(String colorName) {
        return ContextUtils.getColorResId(colorName, 0);
    }

    /**
     * 从数组资源获取Drawable数组
     *
     * @param array 所需数组的来源
     * @return Drawable数组
     */
    public static Drawable[] getDrawableIdFromArray(Context context, int array) {
        return ImgUtils.getDrawableIdFromArray(context, array);
    }

    /**
     * 保存Bitmap到文件
     *
     * @param file    目标文件
     * @param bitmap  bitmap
     * @param format  压缩格式
     * @param quality 压缩质量
     * @return 是否保存成功
     */
    public static boolean saveBitmap(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        return ImgUtils.saveBitmap(file, bitmap, format, quality);
    }

    /**
     * View转Bitmap
     *
     * @param view view
     * @return bitmap
     */
    @Nullable
    public static Bitmap viewToBitmap(@NonNull View view) {
        return ImgUtils.viewToBitmap(view);
    }

    /**
     * 逆变专用 本地操作日志目录
     *
     * @return 目录
     */
    public static String getInvertOperatorLog() {
        // The path ends with "/" so callers can append a file name directly.
        return AppLogger.getLogDir() + "/inverterapp/appLog/operateLog/";
    }

    /**
     * 判断digital1是否大于等于digital2
     *
     * @param digital1 数字1
     * @param digital2 数字2
     * @return 返回比较的结果
     */
    public static boolean isBiggerOrEqual(String digital1, String digital2) {
        // 为了保证绝对精度使用BigDecimal
        if (StringUtils.isEmptySting(digital1) || StringUtils.isEmptySting(digital2)) {
            return false;
        }
        // compareTo ignores scale, so "1.0" and "1" count as equal and this returns true.
        // Non-numeric text throws NumberFormatException.
        return new BigDecimal(digital1).compareTo(new BigDecimal(digital2)) >= 0;
    }

    /**
     * 获取当前版本号，区分R和SPC，比较大小
     *
     * @param first  检查的版本
     * @param second 标准版本
     * @return 结果 BIGGER_THAN SMALLER_THAN EQUAL
     */
    public static int compareVersionFirstToSecond(String first, String second) {
        AppLogger.info(TAG, "compareVersionFirstToSecond, first = " + first + ", second = " + second);
        // 如果两个版本信息都为空，则返回EQUAL
        if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) {
            return EQUAL;
        }
        // 第一个版本信息为空，第二个版本信息不为空，则认为第一个版本更低，返回SMALLER_THAN
        if (TextUtils.isEmpty(first)) {
            return SMALLER_THAN;
        }
        // 第二个版本信息为空，第一个版本信息不为空，则认为第一个版本更高，返回BIGGER_THAN
        if (TextUtils.isEmpty(second)) {
            return BIGGER_THAN;
        }
        // Both versions are reduced to a VRC number and a patch number, compared in that order.
        // For example, "V100R001C10SPC200" gives VRC 10000110 and patch 200. It is therefore
        // BIGGER_THAN "V100R001C10SPC100" and EQUAL to "V100R001C10SPC200B010".
        int firstVrc = getUpgradeVersionVrc(first);
        // A VRC of 0 means the name has no VRC part. A bare number such as "200" is then compared
        // with any other version by patch number alone.
        int firstSpc = getUpgradeVersionPatches(first);
        int secondVrc = getUpgradeVersionVrc(second);
        int secondSpc = getUpgradeVersionPatches(second);

        // 任一版本没有VRC信息时，只比较spc
        if (firstVrc == UPGRADE_DEFAULT_VERSION || secondVrc == UPGRADE_DEFAULT_VERSION) {
            // spc相等，则版本相等
            if (firstSpc == secondSpc) {
                return EQUAL;
            }
            // first版本更高返回BIGGER_THAN，否则first版本更低，返回SMALLER_THAN
            return firstSpc > secondSpc ? BIGGER_THAN : SMALLER_THAN;
        }
        // 两个版本中有一个版本的VRC版本更高，则返回对应的结果
        if (firstVrc > secondVrc) {
            return BIGGER_THAN;
        } else if (firstVrc < secondVrc) {
            return SMALLER_THAN;
        }
        // 两个版本的VRC相等，spc相等，说明版本相等，返回EQUAL
        // 否则first版本更高返回BIGGER_THAN，否则first版本更低，返回SMALLER_THAN
        return firstSpc == secondSpc ? EQUAL : firstSpc > secondSpc ? BIGGER_THAN : SMALLER_THAN;
    }

    /**
     * 获取升级版本号的spc信息
     *
     * @param upgradeVersionName 升级文件里面的名字信息
     * @return spc的信息
     */
    public static int getUpgradeVersionPatches(String upgradeVersionName) {
        AppLogger.info(TAG, "getUpgradeVersion name:" + upgradeVersionName);
        if (Kits.isEmptySting(upgradeVersionName)) {
            return UPGRADE_DEFAULT_VERSION;
        }
        // A purely numeric name is taken as a bare patch number, so "200" yields 200 here.
        // getUpgradeVersionVrc returns 0 for the same name.
        if (StringUtils.isNumber(upgradeVersionName)) {
            return Kits.parseInt(upgradeVersionName);
        }
        // split takes a regex, but "SPC" has no special characters, so it splits on the literal
        // text.
        if (upgradeVersionName.contains(UPGRADE_NAME_VERSION_DIVIDE_SPC)) {
            String[] names = upgradeVersionName.split(UPGRADE_NAME_VERSION_DIVIDE_SPC);
            if (names.length < UPGRADE_ARRAY_LEGALITY_LENGTH) {
                return UPGRADE_DEFAULT_VERSION;
            }
            String name = names[UPGRADE_NAME_POSITION];
            if (isEmptySting(name) || name.length() < UPGRADE_NAME_END) {
                return UPGRADE_DEFAULT_VERSION;
            }
            // The patch number is read from exactly three characters. "200B010" yields 200, "2"
            // yields 0 because it is shorter than three, and 0 is passed as the default for text
            // that does not parse.
            return Kits.parseInt(name.substring(UPGRADE_NAME_START, UPGRADE_NAME_END), UPGRADE_DEFAULT_VERSION);
        } else {
            return UPGRADE_DEFAULT_VERSION;
        }
    }

    /**
     * 获取升级版本号的VRC信息
     *
     * @param upgradeVersionName 升级文件里面的名字信息
     * @return VRC的信息
     */
    public static int getUpgradeVersionVrc(String upgradeVersionName) {
        AppLogger.info(TAG, "getVrcVersion name:" + upgradeVersionName);
        if (Kits.isEmptySting(upgradeVersionName)) {
            return UPGRADE_DEFAULT_VERSION;
        }
        if (StringUtils.isNumber(upgradeVersionName)) {
            return UPGRADE_DEFAULT_VERSION;
        }
        if (!upgradeVersionName.contains(UPGRADE_NAME_VERSION_DIVIDE_V)) {
            return UPGRADE_DEFAULT_VERSION;
        }
        // Everything before the first "V" is dropped, so "XV100R001C10" reads the same as
        // "V100R001C10".
        String vrcVersion = upgradeVersionName.substring(upgradeVersionName.indexOf(UPGRADE_NAME_VERSION_DIVIDE_V));
        // The name is cut at SPC first, then at B, keeping only the text before each marker. For
        // example, "V100R001C10B010" becomes "V100R001C10".
        if (vrcVersion.contains(UPGRADE_NAME_VERSION_DIVIDE_SPC)) {
            vrcVersion = vrcVersion.substring(UPGRADE_NAME_START, vrcVersion.indexOf(UPGRADE_NAME_VERSION_DIVIDE_SPC));
        }
        if (vrcVersion.contains(UPGRADE_NAME_VERSION_DIVIDE_B)) {
            vrcVersion = vrcVersion.substring(UPGRADE_NAME_START, vrcVersion.indexOf(UPGRADE_NAME_VERSION_DIVIDE_B));
        }
        AppLogger.info(TAG, "getVrcVersion name:" + vrcVersion);
        return getRealVrcVersion(vrcVersion);
    }

    /**
     * 去除字符版本的带有V.C.R的字符取出真实的版本号
     *
     * @param name 获取版本号
     * @return 计算版本号
     */
    public static int getRealVrcVersion(String name) {
        if (isEmptySting(name)) {
            return UPGRADE_DEFAULT_VERSION;
        }
        // Every V, R and C is removed, and the remaining digits are read as one number:
        // "V100R001C10" becomes 10000110. 0 is passed as the default when the rest does not parse.
        name = name.replace(UPGRADE_NAME_VERSION_DIVIDE_V, "");
        name = name.replace(UPGRADE_NAME_VERSION_DIVIDE_R, "");
        name = name.replace(UPGRADE_NAME_VERSION_DIVIDE_C, "");
        AppLogger.info(TAG, "getRealVrcVersion name:" + name);
        return Kits.parseInt(name, UPGRADE_DEFAULT_VERSION);
    }

    /**
     * 文件复制
     *
     * @param oldPath 旧路径
     * @param newPath 新路径
     */
    public static void fileCopy(String oldPath, String newPath) {
        FileUtils.fileCopy(oldPath, newPath);
    }

    /**
     * 获取资产文件列表的子级文件
     *
     * @param parentPath 父级的路径
     * @return 子级文件名字列表
     */
    @NonNull
    public static List<String> getChildFileFromAssetFile(@NonNull String parentPath) {
        return FileUtils.getChildFileFromAssetFile(parentPath);
    }

    /**
     * 获取DecimalFormat
     *
     * @param format format
     * @return DecimalFormat
     */
    public static DecimalFormat getCommonDecimalFormat(String format) {
        return DecimalUtil.getCommonDecimalFormat(format);
    }

    /**
     * sharedPreferences
     *
     * @param description description
     * @return share
     */
    public static SharedPreferences getSharedPreferences(String description) {
        // MODE_PRIVATE limits the file to this app. The same description always maps to the same
        // preferences file.
        return BaseApp.getContext().getSharedPreferences(description, Context.MODE_PRIVATE);
    }

    /**
     * 获tiemstamp
     *
     * @param start  time
     * @param format format
     * @return String
     */
    public static String getDatetime(String format, long start) {
        return DateUtils.getDatetime(format, start);
    }

    /**
     * 格式化月份数字
     *
     * @param month month
     * @return String
     */
    public static String formatChMonthNum(String month) {
        return DateUtils.formatChMonthNum(month);
    }

    /**
     * 获取当天的结束时间
     *
     * @param calendar calendar
     * @return Calendar
     */
    public static Calendar getCalendarDayEnd(Calendar calendar) {
        return DateUtils.getCalendarDayEnd(calendar);
    }

    /**
     * 获取当天的开始时间
     *
     * @param calendar calendar
     * @return Calendar
     */
    public static Calendar getCalendarDayStart(Calendar calendar) {
        return DateUtils.getCalendarDayStart(calendar);
    }

    /**
     * 获取保护权限
     *
     * @return 结果
     */
    public static String getProtectPermission() {
        return ContextUtils.getProtectPermission();
    }

    /**
     * 获取包名
     *
     * @return 获取的包名
     */
    public static String getPackageName() {
        return ContextUtils.getPackageName();
    }

    /**
     * 获取元数据
     *
     * @param key key
     * @return string
     */
    public static String getMetaDataString(String key) {
        String metaDataStr = "";
        try {
            PackageManager packageManager = BaseApp.getContext().getPackageManager();
            // Any failure, including a missing metaData bundle, is caught and yields "". A key
            // that is absent also yields "".
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(Kits.getPackageName(), PackageManager.GET_META_DATA);
            metaDataStr = applicationInfo.metaData.getString(key, "");
        } catch (Exception e) {
            AppLogger.error(TAG, "flavor" + key + "get failed.");
        }
        return metaDataStr;
    }

    /**
     * 获取元数据
     *
     * @return 获取是否是光伏站
     */
    public static boolean getIsPvMetaData() {
        // Only "true", in any letter case, gives true. A missing or different value gives false.
        String ispvStr = getApplicationMetaData("IS_PV");
        if (ispvStr == null) {
            return false;
        }
        return Boolean.parseBoolean(ispvStr);
    }


    /**
     * 获取元数据
     *
     * @return IS_HS元数据的值
     */
    public static boolean getIsHsMetaData() {
        // The parsing rule is the same as IS_PV: only "true", ignoring case, gives true.
        String isHsStr = getApplicationMetaData("IS_HS");
        if (isHsStr == null) {
            return false;
        }
        return Boolean.parseBoolean(isHsStr);
    }

    /**
     * 日志最大大小
     *
     * @return long
     */
    public static long getMaxLogSize() {
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        return 10 * 1024 * 1024;
    }

    /**
     * get Device Zip Log File
     *
     * @param filePath filePath
     * @return boolean
     */
    public static synchronized boolean exportZipLogFile(String filePath) {
        // The method is synchronized on Kits.class, so concurrent exports run one at a time.
        return FileUtils.exportZipLogFile(filePath);
    }

    /**
     * 插入数据
     *
     * @param uri    uri
     * @param values values
     * @return Uri
     */
    public static Uri resovlerInsert(Uri uri, ContentValues values) {
        return ContentResolverUtils.insert(uri, values);
    }

    /**
     * 查询数据
     *
     * @param uri        uri
     * @param projection projection
     * @return Cursor
     */
    public static Cursor resovlerQuery(Uri uri, String[] projection) {
        // Null selection, arguments and sort order ask the provider for all rows in its default
        // order.
        return ContentResolverUtils.query(uri, projection, null, null, null);
    }

    /**
     * 查询数据
     *
     * @param uri           uri
     * @param projection    projection
     * @param selection     selection
     * @param selectionArgs selectionArgs
     * @param sortOrder     sortOrder
     * @return Cursor
     */
    public static Cursor resovlerQuery(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return ContentResolverUtils.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * 查询数据
     *
     * @param uri                uri
     * @param projection         projection
     * @param selection          selection
     * @param selectionArgs      selectionArgs
     * @param sortOrder          sortOrder
     * @param cancellationSignal cancellationSignal
     * @return Cursor
     */
    public static Cursor resovlerQuery(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder, CancellationSignal cancellationSignal) {
        return ContentResolverUtils.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }

    /**
     * 更新数据
     *
     * @param uri           uri
     * @param values        values
     * @param where         where
     * @param selectionArgs selectionArgs
     * @return 更新的行数
     */
    public static int resovlerUpdate(Uri uri, ContentValues values, String where, String[] selectionArgs) {
        return ContentResolverUtils.update(uri, values, where, selectionArgs);
    }

    /**
     * 经纬度转换为地址
     *
     * @param context   context
     * @param latitude  latitude
     * @param longitude longitude
     * @return 地址
     */
    public static String transLocationAddress(Context context, double latitude, double longitude) {
        return LatAndLongUtil.transLocationAddress(context, latitude, longitude);
    }

    /**
     * 获取备案号
     *
     * @return 备案号
     */
    public static String getFilingNo() {
        String flavor = Kits.getApplicationMetaData("flavorsName");
        Locale locale = Locale.getDefault();
        Object[] args = {flavor + ("getFilingNo locale " + AppLogger.maskText(locale.getCountry()))};
        AppLogger.info(TAG, args);
        // Only a default locale whose country is CN gets a filing number. The country code is
        // logged masked.
        if (!Objects.equals(Locale.CHINA.getCountry(), locale.getCountry())) {
            return "";
        }
        // A site app takes precedence over the flavor. Flavors other than "fm" and "energy" get
        // "".
        if (AppUtils.isSiteApp()) {
            return getString(R.string.base_filing_code_site);
        }
        switch (flavor) {
            case "fm":
                return getString(R.string.base_filing_code_fm);
            case "energy":
                return getString(R.string.base_filing_code_elvomex);
            default:
                return "";
        }
    }

}
