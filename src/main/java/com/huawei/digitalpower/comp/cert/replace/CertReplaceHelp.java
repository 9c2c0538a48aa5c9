package com.huawei.digitalpower.comp.cert.replace;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.huawei.digitalpower.comp.cert.bean.CertInfo;
import com.velrotia.app.base.util.FileUtils;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

/**
 * What the replace certificate page does with files: lists the certificate files the user put in
 * the Download folder, restores the shipped certificate from the assets, lets the user pick a file
 * through the system picker and copies the picked one in place.
 */
public class CertReplaceHelp {
    public List<CertInfo> readData() {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return FileUtils.getCertFiles(downloads.getPath()).stream()
                .map(file -> new CertInfo(file.getName(), file.getPath()))
                .collect(Collectors.toList());
    }

    public boolean copyAsset(String assetPath, String targetPath) {
        return FileUtils.copyFileFromAssets(assetPath, targetPath);
    }

    public void pikerFileFromSystem(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    public boolean copyFile(Uri uri, String targetPath) {
        return FileUtils.copySingleFile(uri, targetPath);
    }
}
