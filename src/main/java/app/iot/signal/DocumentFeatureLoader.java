/*
 * Reads the device feature document from the JSON asset LIVE/document_feature.json into a
 * DocumentBean. When the read yields null, a new empty bean is returned, so callers never get
 * null.
 */
package app.iot.signal;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.common.DocumentBean;

/**
 * 读取设备能力文件
 */
public class DocumentFeatureLoader {
    /**
     * 读取assets中的设备能力文件
     *
     * @return DocumentBean
     */
    public static DocumentBean loadDocumentFeature() {
        // 读取assets中的文件
        DocumentBean deviceFeatureCenterBean = JsonUtil.getDataFromAssetFile(DocumentBean.class,
                "LIVE/document_feature.json");
        if (deviceFeatureCenterBean != null) {
            return deviceFeatureCenterBean;
        }
        return new DocumentBean();
    }
}
