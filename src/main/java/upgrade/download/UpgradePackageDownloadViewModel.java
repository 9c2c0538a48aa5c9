/*
 * Stores upgrade version records as JSON in a file under the upgrade directory, merging newly
 * supplied records with those already saved. saveVersionInfo gathers the new records and reads any
 * existing file. It passes both to mergeVersionsFromJson, which drops duplicate ids, refills the
 * shared mVersions list and rewrites the caller's list in place. saveVersionInfo then serialises
 * that list and overwrites the file.
 */
package upgrade.download;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import app.log.AppLogger;
import com.velrotia.app.signature2.FilePathConfig;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.comp.houp.entity.UpgradeVersion;

import io.reactivex.rxjava3.core.Observable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 升级包下载页面ViewModel
 */
public class UpgradePackageDownloadViewModel extends LoadingViewModel {
    public static final String TAG = "UpgradePackageDownloadViewModel";
    public final List<UpgradeVersion> mVersions = new ArrayList<>();

    /**
     * 保存版本信息至本地
     *
     * @param deviceVersions 设备版本信息列表
     */
    public void saveVersionInfo(List<List<UpgradeVersion>> deviceVersions) {
        // 保存版本信息到本地文件
        if (Kits.isEmpty(deviceVersions)) {
            AppLogger.error(TAG, "saveVersionInfo, No data is stored.");
        } else {
            List<UpgradeVersion> versions = new ArrayList<>();
            for (List<UpgradeVersion> upgradeVersions : deviceVersions) {
                // Inner lists with fewer than three entries are skipped entirely; for example,
                // lists of sizes 2, 3 and 5 contribute 8 records.
                if (upgradeVersions.size() < 3) {
                    continue;
                }
                versions.addAll(upgradeVersions);
            }
            String verInfoPath = FilePathConfig.UPGRADE_FILE_DIR + File.separator + "houp_version_information.json";
            File verInfoFile = FileUtils.getFile(verInfoPath);
            if (verInfoFile == null) {
                AppLogger.error(TAG, "saveVersionInfo, the path is invalid");
                return;
            }
            // When the file does not exist yet no merge runs, so duplicate ids within the new
            // lists are kept; a failed create only logs, and the write below is still attempted.
            if (!verInfoFile.exists()) {
                if (!FileUtils.createFile(verInfoPath)) {
                    AppLogger.error(TAG, "saveVersionInfo, Failed to create the file.");
                }
            } else {
                // 读取本地的版本信息
                String jsonFromFile = FileUtils.getJsonFromFile(verInfoFile);
                // Stored records are appended after the new ones, and distinct keeps the first
                // occurrence, so the new record wins when an id appears in both.
                mergeVersionsFromJson(versions, jsonFromFile);
            }
            // 写入最新的Json
            String versionsJson = JsonUtil.objectToJson(versions);
            FileOutputStream outputStream = null;
            OutputStreamWriter outputStreamWriter = null;
            BufferedWriter writer = null;
            try {
                // Opening the stream truncates the existing file, so the merged list replaces the
                // stored content rather than being appended to it.
                outputStream = new FileOutputStream(verInfoFile);
                outputStreamWriter = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
                writer = new BufferedWriter(outputStreamWriter);
                writer.write(versionsJson);
                writer.flush();
            } catch (IOException e) {
                AppLogger.error(TAG, "saveVersionInfo, Failed to write to the file.");
            } finally {
                FileUtils.closeStream(outputStream, outputStreamWriter, writer);
            }
        }
    }

    public final void mergeVersionsFromJson(List<UpgradeVersion> versions, String json) {
        // A null json returns early, leaving versions with its unfiltered new records and
        // mVersions unchanged from the previous merge.
        if (json == null || versions == null) {
            AppLogger.error(TAG, "saveVersionInfo, Failed to read the data");
            return;
        }
        List<UpgradeVersion> versionFromJson = JsonUtil.jsonToList(UpgradeVersion.class, json);
        // A null parse result still lets the new records be deduplicated below.
        if (versionFromJson != null) {
            versions.addAll(versionFromJson);
        }
        // mVersions is cleared and refilled on every merge, so it holds only the latest merged
        // list.
        mVersions.clear();
        // fromIterable with no scheduler emits synchronously, so mVersions is fully filled before
        // versions is cleared and refilled; with ids A, B, A the result is A, B.
        DefaultObserver<UpgradeVersion> observer = new DefaultObserver<>() {
            @Override
            public void onNext(UpgradeVersion version) {
                mVersions.add(version);
            }
        };
        // 以版本id为键筛选合并后的版本
        Observable.fromIterable(versions)
                .distinct(new UpgradeVersionIdFunction())
                .subscribe(observer);
        // 清空上面的versions
        versions.clear();
        // 把新的值赋给versions
        versions.addAll(mVersions);
    }
}
