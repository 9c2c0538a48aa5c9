/*
 * Base for upload helpers: it holds the target devices, the selected files and a listener.
 * buildUploadParams builds the parameters for one file, while validation, the upload itself and
 * type codes are left to subclasses. Because buildUploadParams calls the subclass's
 * getFileTypeCode, the subclass's mapping sets the type code of every file parameter. Callers run
 * checkParams first and call dealUpload only if it passes; results come back through the listener
 * set with setListener.
 */
package app.belsaza;

import android.text.TextUtils;
import android.util.Pair;

import app.connect.ServiceConnector;
import app.connect.ServiceFacade;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platform.monitormanager.Device;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 文件上传业务封装类，抽象出外层通用数据,包括选中设备列表，待上传的文件列表
 */
public abstract class FileUploadHelper {
    /**
     * Looked up once, at construction, through the connector taken on the line below.
     */
    public final FileManagerApi fileService;
    public final ServiceConnector serviceContainer;

    /**
     * 需要上传文件的设备
     */
    public final List<Device> deviceList;

    /**
     * 已设置的待上传文件列表
     */
    public final List<FileSelectItem> fileSelectList;

    public UploadListener listener;

    /**
     * A null or empty device list is replaced by one default Device, so the upload still runs
     * once, using that device's id. fileSelectList is kept as given and may be null.
     */
    public FileUploadHelper(List<Device> devices, List<FileSelectItem> fileSelectList) {
        this.deviceList = CollectionUtil.isEmpty(devices) ? Collections.singletonList(new Device()) : devices;
        this.fileSelectList = fileSelectList;
        this.serviceContainer = ServiceFacade.getConnector();
        this.fileService = serviceContainer.getService(FileManagerApi.class);
    }

    /**
     * 构建文件上传的param
     *
     * @param deviceId         设备id
     * @param fileSelectedItem 文件上传item类
     */
    public FileUploadParams buildUploadParams(String deviceId, FileSelectItem fileSelectedItem) {
        // A null item or an empty path gives null rather than a parameter, and callers skip null
        // results.
        if (fileSelectedItem == null) {
            return null;
        }
        String filePath = fileSelectedItem.getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        FileUploadParams param = new FileUploadParams();
        // Each parameter carries exactly one file, built from the item's path.
        param.setFileList(Collections.singletonList(new File(fileSelectedItem.getFilePath())));
        param.setFileType(getFileTypeCode(fileSelectedItem.getType()));
        HashMap<String, String> params = new HashMap<>();
        // The target device goes into the parameter map under "param_device_id", the same key the
        // key-value parameters use.
        params.put("param_device_id", deviceId);
        param.setParams(params);
        param.setNeedActive(fileSelectedItem.isNeedActive());
        param.setUploadSingleCaCer(fileSelectedItem.isUploadSingleCaCer());
        param.setMultiCa(fileSelectedItem.isMultiCa());
        return param;
    }

    /**
     * The listener may stay null; every call site in the helpers checks for null first.
     */
    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * 校验文件上传参数是否合规，若校验成功方可进行上传
     *
     * @param pwdInput 秘钥
     * @return true 通过
     */
    public abstract boolean checkParams(String pwdInput);

    /**
     * 进行文件上传，回调结果通过{@link #setListener(UploadListener)}给出
     */
    public abstract void dealUpload();

    /**
     * 根据文件类型给对应的code
     *
     * @param type 文件类型
     * @return 对应的文件code
     */
    public abstract int getFileTypeCode(String type);

    /**
     * In CertificateUploadHelper the call order is onStart, then onDeviceUpdate for each device
     * with a successful item, then one onFinished with the results or with null on failure.
     */
    public interface UploadListener {
        /**
         * 上传结束回调
         *
         * @param finalFileList List of upload results
         */
        void onFinished(List<Pair<Device, List<FileDownloadItem>>> finalFileList);

        /**
         * 文件上传进度回调
         *
         * @param device       当前设备
         * @param fileResult   当前设备的上传进度
         * @param progressNews 文件项
         */
        void onFileProgress(Device device, Pair<Integer, Integer> fileResult, FileDownloadItem progressNews);

        /**
         * 设备有文件上传成功时回调界面
         * @param device       当前设备
         * @param deviceResult 当前设备的序号与设备总数
         * @param fileResultList    当前设备的文件上传情况
         */
        void onDeviceUpdate(Device device, Pair<Integer, Integer> deviceResult, List<FileDownloadItem> fileResultList);

        /**
         * 开始上传
         */
        void onStart();
    }
}
