/*
 * Builds Android share intents for files, URIs or an email with one attachment, and launches them
 * through the system chooser. Path and file entry points fall through to one another:
 * shareFileByPath wraps one path in a list, shareFilesByPath keeps only existing regular files,
 * shareFilesByFile picks a MIME type and converts each file to a URI through FileUtils, and
 * shareFilesByUriAndType builds and starts the intent. The MIME type comes from the first item's
 * extension, looked up in MATCH_ARRAY. shareToEmail builds its own ACTION_SEND_MULTIPLE intent
 * from an EmailShareObj whose constructor replaces null fields with empty values.
 */
package com.velrotia.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.log.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 分享工具类
 */
public class ShareUtils {
    private static final String TAG = "ShareUtils";
    /**
     * Extension-to-MIME table. Keys are lowercase with a leading dot, because callers compare
     * against the lowercased text from the last dot onward. No key repeats, so the first match is
     * the only match.
     */
    private static final String[][] MATCH_ARRAY = {
            {".tar", "application/x-tar"},
            {".tgz", "application/x-compressed"},
            {".txt", "text/plain"},
            {".jpg", "image/*"},
            {".png", "image/*"},
            {".webp", "image/*"},
            {".jpeg", "image/*"},
            {".zip", "application/zip"},
            {".csv", "application/vnd.ms-excel"},
            {".data", "application/octet-stream"},
    };

    /**
     * 分享文件
     *
     * @param context        context
     * @param filePath       文件路径
     * @param shareDialogTitle shareDialogTitle 弹框标题
     * @return 是否分享成功
     */
    public static boolean shareFileByPath(Context context, String filePath, String shareDialogTitle) {
        // An empty or null path returns false here without logging, before any list is built.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        AppLogger.info(TAG, "shareFileByPath one file");
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(filePath);
        // Returns false further down if the path does not name an existing regular file, since the
        // filtered list is then empty.
        return shareFilesByPath(context, pathList, shareDialogTitle);
    }

    /**
     * 分享多个文件
     *
     * @param context        context
     * @param fileList       文件列表
     * @param shareDialogTitle shareDialogTitle 弹框标题
     * @return 是否分享成功
     */
    public static boolean shareFilesByFile(Context context, List<File> fileList, String shareDialogTitle) {
        if (context == null) {
            AppLogger.error(TAG, "shareFilesByFile context is null");
            return false;
        }
        if (CollectionUtil.isEmpty(fileList)) {
            AppLogger.error(TAG, "shareFilesByFile is empty");
            return false;
        }
        // 按文件扩展名匹配 MIME 类型, 未匹配时使用 */*
        String mimeType = "*/*";
        for (String[] value : MATCH_ARRAY) {
            String filePath;
            try {
                filePath = fileList.get(0).getCanonicalPath();
                if (filePath.substring(filePath.lastIndexOf(".")).toLowerCase(Locale.ROOT).equals(value[0])) {
                    mimeType = value[1];
                    break;
                }
            } catch (Exception e) {
                AppLogger.error(TAG, "shareFilesByFile, get path exception");
            }
        }
        ArrayList<Uri> uriList = new ArrayList<>();
        // The try wraps the whole loop, so an IllegalArgumentException stops conversion at that
        // file. URIs gathered before it are still shared. If the first file fails, the list is
        // empty and shareFilesByUriAndType returns false.
        try {
            for (File file : fileList) {
                uriList.add(FileUtils.getUriForFile(context, file));
            }
        } catch (IllegalArgumentException e) {
            AppLogger.error(TAG, "shareFilesByFile uri error: " + e.getMessage());
        }
        return shareFilesByUriAndType(context, uriList, mimeType, shareDialogTitle);
    }

    /**
     * 分享多个文件
     *
     * @param context        context
     * @param filePathList   文件列表
     * @param shareDialogTitle shareDialogTitle 弹框标题
     * @return 是否分享成功
     */
    public static boolean shareFilesByPath(Context context, List<String> filePathList, String shareDialogTitle) {
        if (context == null) {
            AppLogger.error(TAG, "shareFilesByPath context is null");
            return false;
        }
        if (filePathList == null) {
            AppLogger.error(TAG, "shareFilesByPath filePath is null");
            return false;
        }
        ArrayList<File> fileList = new ArrayList<>();
        // Paths that are missing or name a directory are dropped silently. If all are dropped,
        // shareFilesByFile gets an empty list and returns false.
        for (String path : filePathList) {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                fileList.add(new File(path));
            }
        }
        AppLogger.info(TAG, "shareFilesByPath file size: " + fileList.size());
        return shareFilesByFile(context, fileList, shareDialogTitle);
    }

    /**
     * 分享文件列表
     *
     * @param context        context
     * @param uriArrayList   文件列表
     * @param shareDialogTitle shareDialogTitle 弹框标题
     * @return 是否分享成功
     */
    public static boolean shareFilesByUri(Context context, ArrayList<Uri> uriArrayList, String shareDialogTitle) {
        if (context == null) {
            AppLogger.error(TAG, "shareFilesByUri context is null");
            return false;
        }
        if (uriArrayList == null || uriArrayList.size() == 0) {
            AppLogger.error(TAG, "shareFilesByUri nothing to do");
            return false;
        }
        // 按文件扩展名匹配 MIME 类型, 未匹配时使用 */*
        String mimeType = "*/*";
        for (String[] value : MATCH_ARRAY) {
            String filePath = uriArrayList.get(0).getPath();
            int dotIndex = filePath == null ? -1 : filePath.lastIndexOf(".");
            if (dotIndex >= 0 && filePath.substring(dotIndex).toLowerCase(Locale.ROOT).equals(value[0])) {
                mimeType = value[1];
                break;
            }
        }
        return shareFilesByUriAndType(context, uriArrayList, mimeType, shareDialogTitle);
    }

    /**
     * shareFilesByUriAndType  通过uri和类型分享文件
     *
     * @param context        context
     * @param uriArrayList   uri数组集合
     * @param mimeType       文件类型
     * @param shareDialogTitle shareDialogTitle 弹框标题
     * @return 是否分享成功
     */
    public static boolean shareFilesByUriAndType(Context context, ArrayList<Uri> uriArrayList, String mimeType,
            String shareDialogTitle) {
        if (context == null) {
            AppLogger.error(TAG, "shareFilesByUriAndType context is null");
            return false;
        }
        if (CollectionUtil.isEmpty(uriArrayList)) {
            AppLogger.error(TAG, "shareFilesByUriAndType nothing to do");
            return false;
        }
        AppLogger.error(TAG, "shareFilesByUriAndType uri size: " + uriArrayList.size());
        // One URI is sent with ACTION_SEND as a single EXTRA_STREAM value; two or more use
        // ACTION_SEND_MULTIPLE with a parcelable list. Receivers read the extra in the form that
        // matches the action.
        boolean isShareMultiple = uriArrayList.size() > 1;
        Intent intent = new Intent();
        intent.setType(mimeType);
        intent.setAction(isShareMultiple ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        if (isShareMultiple) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, uriArrayList.get(0));
        }
        // A null or empty title falls back to the literal "Share".
        if (TextUtils.isEmpty(shareDialogTitle)) {
            shareDialogTitle = "Share";
        }
        Intent chooserIntent = Intent.createChooser(intent, shareDialogTitle);
        // NEW_TASK is set because Android requires it when startActivity is called from a
        // non-Activity context, such as the application context.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);
        // True means only that the chooser was started, not that the user finished a share.
        return true;
    }

    /**
     * shareToEmail 分享至邮箱
     *
     * @param activity      activity
     * @param filePath      文件路径
     * @param emailShareObj obj
     * @param dialogTitle   弹框标题
     * @param requestCode   请求码
     */
    public static void shareToEmail(Activity activity, String filePath, EmailShareObj emailShareObj,
            String dialogTitle, int requestCode) {
        if (activity == null) {
            AppLogger.error(TAG, "shareToEmail activity is null");
            return;
        }
        // A null argument becomes an object with empty content and subject and one-element arrays
        // holding "", so the extras below never receive null.
        EmailShareObj shareObj = emailShareObj;
        if (emailShareObj == null) {
            shareObj = new EmailShareObj("", "", null, null);
        }

        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_EMAIL, EmailShareObj.getTos(shareObj));
        intent.putExtra(Intent.EXTRA_CC, EmailShareObj.getCcs(shareObj));
        intent.putExtra(Intent.EXTRA_TEXT, EmailShareObj.getContent(shareObj));
        intent.putExtra(Intent.EXTRA_SUBJECT, EmailShareObj.getSubject(shareObj));

        ArrayList<Uri> uriArrayList = new ArrayList<Uri>();
        if (filePath == null) {
            filePath = "";
        }
        // A null path is turned into "" so that the File constructor gets a value. The result is
        // always sent as a one-item list under ACTION_SEND_MULTIPLE.
        Uri uri = FileUtils.getUriForFile(activity, new File(filePath));
        uriArrayList.add(uri);
        intent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uriArrayList);
        intent.setType("image/*");
        intent.setType("message/rfc822");
        if (dialogTitle == null) {
            dialogTitle = "";
        }
        Intent chooserIntent = Intent.createChooser(intent, dialogTitle);
        // Started for a result, so the caller's onActivityResult receives requestCode when the
        // chooser or the mail app returns.
        activity.startActivityForResult(chooserIntent, requestCode);
    }

    /**
     * 分享至email
     */
    public static class EmailShareObj {
        private final String content;
        private final String subject;
        private final String[] tos;
        private final String[] ccs;

        /**
         * 对象构造
         *
         * @param content 分享内容
         * @param subject 分享主题
         * @param tos     收件人地址列表数组
         * @param ccs     抄送人地址列表数组
         */
        public EmailShareObj(String content, String subject, String[] tos, String[] ccs) {
            // Nulls are normalised here, and each getter below returns its field as is. A null
            // array becomes {""}, not an empty array.
            this.content = content == null ? "" : content;
            this.subject = subject == null ? "" : subject;
            this.tos = tos == null ? new String[]{""} : tos;
            this.ccs = ccs == null ? new String[]{""} : ccs;
        }

        /**
         * The accessors are static and take the instance. A null argument throws
         * NullPointerException, which shareToEmail avoids by substituting a default object first.
         */
        public static String[] getCcs(EmailShareObj shareObj) {
            return shareObj.ccs;
        }

        public static String getContent(EmailShareObj shareObj) {
            return shareObj.content;
        }

        public static String getSubject(EmailShareObj shareObj) {
            return shareObj.subject;
        }

        public static String[] getTos(EmailShareObj shareObj) {
            return shareObj.tos;
        }
    }
}
