// Stand-in for Huawei UpdateSDK's UpdateSdkFileProvider (no registry here serves Huawei's SDKs): the
// SDK's FileProvider, through which a downloaded APK is handed to the installer.
package com.huawei.updatesdk.fileprovider;

import androidx.core.content.FileProvider;

public class UpdateSdkFileProvider extends FileProvider {
}
