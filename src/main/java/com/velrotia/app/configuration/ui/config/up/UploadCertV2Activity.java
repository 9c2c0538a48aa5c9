/*
 * Lets the user pick a certificate file with the system picker, checks the file's name against the
 * suffixes allowed for the item that opened the picker, and passes a local file path to
 * onFileSelected. openFileManager records that item's suffix list in isConfigData and
 * fileSuffixRegex, and onActivityResult later reads those fields, so they always describe the
 * latest openFileManager call. Content URIs are first copied into app-specific external storage.
 * Building the adapter also relabels one CA item.
 */
package com.velrotia.app.configuration.ui.config.up;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;
import com.velrotia.app.platform.commonsetting.upbean.DataType;
import com.velrotia.app.platform.commonsetting.upbean.UploadCertConfigBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;
import app.uploadcert.CertBeanFilterOne;
import app.uploadcert.CertBeanFilterTwo;
import app.uploadcert.CertDataFilterOne;
import app.uploadcert.CertDataFilterTwo;
import app.uploadcert.UploadCertConfigFilter;
import app.uploadcert.UploadCertWindowConsumer;

/**
 * 证书上传页面
 */
@Router(path = "/ui/config/up/UpLoadCertV2Activity")
public class UploadCertV2Activity extends UpLoadCertActivity implements PermissionHelper.PermissionRequestCallback {
    /**
     * This is the request code for the picker launched in launchFilePicker, and onActivityResult
     * acts only on this code.
     */
    public static final int REQUEST_PICK_FILE = 2;

    public static final int REQUEST_PERMISSION_STORAGE = 3;
    public static final String TAG11 = "UploadCertV2Activity";
    /**
     * Serves as the buffer size of both stream wrappers and as the chunk size of each read in
     * copyStream.
     */
    public static final int BUFFER_SIZE = 2048;

    /**添加选择的文件URI，用于下次打开时打开已打开文件*/
    public Uri selectUri;

    /**
     * Recomputed on every openFileManager call; while it is false, isUnsupportedFile accepts every
     * file name.
     */
    public boolean isConfigData;

    /**
     * Used only as a '|'-separated list of name fragments, and assigned only for
     * UploadCertConfigBean items, so any stale value is ignored while isConfigData is false.
     */
    public String fileSuffixRegex;

    @Override
    public void openFileManager(UploadCertConfigData data, String type) {
        AppLogger.info(TAG11,"dealSelectFile: type is " + type );
        isConfigData = data instanceof UploadCertConfigBean;
        if (data instanceof UploadCertConfigBean){
            UploadCertConfigBean configData = (UploadCertConfigBean) data;
            fileSuffixRegex = configData.getSupportedFileSuffix();
        }

        launchFilePicker();
    }

    @Override
    public void initAdapter(List<UploadCertConfigData> itemGroups) {
        // The CA title is written into the beans before super.initAdapter receives the list, so
        // the adapter is built with the changed title.
        updateCaTitleItem(itemGroups);
        super.initAdapter(itemGroups);
        // 存在密码项时禁止截屏
        Optional.ofNullable(itemGroups).ifPresent(groups -> groups.stream()
            .filter(new CertDataFilterOne()::test)
            .flatMap(UploadCertV2Activity::streamItemGroups)
            .filter(new CertDataFilterTwo()::test)
            .map(UploadCertV2Activity::asUploadBean)
            .filter(new CertBeanFilterTwo()::test)
            .findFirst().flatMap(this::windowOf).ifPresent(new UploadCertWindowConsumer()::accept));
    }

    public static boolean hasItemGroups(UploadCertConfigData group) {
        return group.getItemGroupList() != null;
    }

    public static java.util.stream.Stream<UploadCertConfigData> streamItemGroups(UploadCertConfigData group) {
        return group.getItemGroupList().stream();
    }

    public static boolean isUploadConfigBean(UploadCertConfigData data) {
        return data instanceof UploadCertConfigBean;
    }

    public static boolean isUploadConfigData(UploadCertConfigData data) {
        return isUploadConfigBean(data);
    }

    /**
     * This is an unchecked cast that throws ClassCastException for any other UploadCertConfigData
     * subtype.
     */
    public static UploadCertConfigBean asUploadBean(UploadCertConfigData data) {
        return (UploadCertConfigBean) data;
    }

    public static UploadCertConfigBean toUploadBean(UploadCertConfigData data) {
        return asUploadBean(data);
    }

    public static boolean isPasswordItemBean(UploadCertConfigBean bean) {
        return DataType.PWD.getId() == bean.getItemType();
    }

    public static boolean isCertItemBean(UploadCertConfigBean bean) {
        return bean.getItemId() == 1;
    }

    /**
     * FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
     */
    public static void applySecureFlag(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Closing the buffered wrappers also closes both given streams. Read and write errors are
     * logged and then passed on to the caller.
     */
    public final void copyStream(InputStream input, OutputStream output) throws IOException {
        // Each read returns up to BUFFER_SIZE bytes and only that count is written, so a 5000-byte
        // input goes out as 2048, 2048 and 904 bytes; the loop stops when read returns -1.
        try (BufferedInputStream inputStream = new BufferedInputStream(input, BUFFER_SIZE);
            BufferedOutputStream outputStream = new BufferedOutputStream(output, BUFFER_SIZE)) {
            byte[] dataBuffer = new byte[BUFFER_SIZE];
            int readBytes = 0;
            while ((readBytes = inputStream.read(dataBuffer, 0, BUFFER_SIZE)) != -1) {
                outputStream.write(dataBuffer, 0, readBytes);
            }
            outputStream.flush();
        } catch (IOException e) {
            AppLogger.error(TAG11, "copyStream error" + e.getMessage());
            throw e;
        }
    }

    public final void launchFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (selectUri != null && !TextUtils.isEmpty(selectUri.toString())) {
            intent.putExtra("android.provider.extra.INITIAL_URI", selectUri);
        }
        startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    /**
     * The bean is not used; the result is the activity's window, or empty when getWindow returns
     * null.
     */
    public final Optional<Window> windowOf(UploadCertConfigBean bean) {
        return Optional.ofNullable(getWindow());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_FILE) {
            AppLogger.info(TAG11,"onActivityResult, deal selected file");
            // A null intent, which a cancelled picker usually returns, shows a toast and leaves
            // selectUri unchanged.
            if (data == null) {
                ToastUtils.show(getString(R.string.cfg_pl_select_file));
                return;
            }
            // Stored before validation, so even a rejected file becomes the picker's starting
            // point next time.
            selectUri = data.getData();
            // 判断后缀名
            String fileName = FileUtils.getFileNameByUri(BaseApp.getContext(), selectUri);
            if (StringUtils.isEmptySting(fileName) || isUnsupportedFile(fileName)) {
                ToastUtils.show(getString(R.string.cmp_cert_not_support_cert));
                return;
            }
            // An empty path comes back when the URI cannot be resolved or copied, and it is still
            // passed on to onFileSelected.
            String fileUrl = resolveUriToPath(selectUri);
            onFileSelected(fileUrl);
        }
    }

    @Override
    public void permissionGranted(int requestCode) {
        AppLogger.info(TAG11,"permissionGranted requestCode = " + requestCode);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            launchFilePicker();
        }
    }

    /**
     * 判断文件后缀是否不支持
     * @param fileName 文件名称
     * @return 文件是否不支持
     */
    public final boolean isUnsupportedFile(String fileName) {
        // 如果是配置数据，根据数据的支持文件格式 判断是否为支持文件
        // 否则，支持所有文件
        if (!isConfigData) {
            return false;
        }

        // With "p12|pfx", "user.pfx" contains "pfx" and is accepted (false), while "user.cer"
        // matches no fragment and is rejected (true); a fragment counts wherever it appears in the
        // name.
        String[] supportFormList = fileSuffixRegex.split("\\|");
        return Arrays
                .stream(supportFormList)
                .noneMatch(fileName::contains);
    }

    /**
     * CA信任列表标题更新
     */
    public final void updateCaTitleItem(List<UploadCertConfigData> itemGroups) {
        if (Kits.isEmpty(itemGroups)) {
            return;
        }
        // 设置信任列表的标题
        if (settingType == 441) {
            // Applies only when settingType is 441, and only the first bean that passes both
            // filters gets the CA title.
            itemGroups.stream()
                    .filter(new UploadCertConfigFilter()::test)
                    .map(UploadCertV2Activity::toUploadBean)
                    .filter(new CertBeanFilterOne()::test)
                    .findFirst()
                    .ifPresent(this::setCaTitle);
        }
    }

    public final void setCaTitle(UploadCertConfigBean bean) {
        bean.setLeftTitle(getString(R.string.pli_up_ca_title));
    }

    /**
     * 将Uri转换为文件路径
     */
    public final String resolveUriToPath(Uri uri) {
        File file = null;
        if (uri == null) {
            AppLogger.error(TAG11, "Uri is null");
            return "";
        }
        // A file URI already names a local file, so its path is used without copying.
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver contentResolver = getContentResolver();
            String displayName = FileUtils.getFileNameByUri(getBaseContext(), uri);
            // Copies go into a subfolder of the app's external files directory named after
            // mSelectedPosition; for example, position 2 writes into "2".
            String dirName = getExternalFilesDir(mSelectedPosition + "").getAbsolutePath();
            // getName keeps only the last segment of the display name and drops any directory
            // parts it contains.
            File targetFile = new File(dirName, new File(displayName).getName());
            if (!isInDirectory(targetFile, dirName)) {
                AppLogger.error(TAG11, "Invalid file name");
                return "";
            }
            try (InputStream inputStream = contentResolver.openInputStream(uri);
                FileOutputStream outputStream = new FileOutputStream(targetFile)) {
                copyStream(inputStream, outputStream);
                // Set only after the whole copy succeeds; on IOException the file stays null and
                // the method returns "".
                file = targetFile;
            } catch (IOException e) {
                AppLogger.error("", "IOException" + e.getMessage());
            }
        }
        // URIs with any other scheme also leave the file null and give "".
        return Optional.ofNullable(file).map(File::getAbsolutePath).orElse("");
    }

    private boolean isInDirectory(File file, String dirName) {
        try {
            // The trailing separator stops a sibling such as "/data/20" from passing as inside
            // "/data/2".
            String dirPath = new File(dirName).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            AppLogger.error(TAG11, "getCanonicalPath error" + e.getMessage());
            return false;
        }
    }
}
