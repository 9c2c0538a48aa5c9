/*
 * Holds the state of a service engineer submission form and runs its remote calls. Form values
 * live in LiveData fields that the setters write with setValue. Engineer records are kept as one
 * JSON list in SharedPreferences, under a key built from the current user name and server address.
 * Submitting is a chain: uploadFiles converts the electrician certificate paths,
 * attachElectricianCertificate stores the returned ids and calls uploadFiles again for the hw
 * paths, and attachHwCertificate stores those ids and calls submitRegisterInfo, which saves the
 * record locally on success. Each step picks its branch by comparing the idType list reference
 * with projectIds or electricianIds.
 */
package app.login.adapters;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.commissioning.api.CommissioningService;
import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.log.AppLogger;

import cloud.CloudService;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.platform.commissioningmanager.bean.ProjectFilterBean;
import com.velrotia.app.platform.commissioningmanager.bean.ProjectResult;
import com.velrotia.app.platform.commissioningmanager.bean.ServiceEngineer;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * mLifeComDisposable and getLoadStateLiveData are inherited from LoadingViewModel; the upload
 * chain moves the load state through LOADING, ERROR and SUCCEED.
 */
public class EngineerSubmitViewModel extends LoadingViewModel {
    public static final String TAG = "EngineerSubmitViewModel";

    private MutableLiveData<String> unbindLiveData = new MutableLiveData<>();

    /**
     * 当前记录的工程师类型
     */
    private MutableLiveData<String> uploadMessage = new MutableLiveData<>();

    /**
     * LiveData: 员工的部分信息，目前包括员工工号
     */
    private MutableLiveData<String> companyLiveData = new MutableLiveData<>();

    /**
     * LiveData: 员工的部分信息，目前包括员工姓名
     */
    private MutableLiveData<String> nameLiveData = new MutableLiveData<>();

    /**
     * LiveData: 服务商认证， 公司名称
     */
    private MutableLiveData<String> companyNameLiveData = new MutableLiveData<>();

    /**
     * LiveData: 服务商认证，工程师姓名
     */
    private MutableLiveData<String> engineerNameLiveData = new MutableLiveData<>();

    /**
     * LiveData: 服务商认证，电工证证书ID
     */
    private MutableLiveData<String> certificateIdLiveData = new MutableLiveData<>();

    /**
     * LiveData: 服务商认证，电工证有效期
     */
    private MutableLiveData<String> certificateDateLiveData = new MutableLiveData<>();
    /**
     * A plain field, not LiveData, so no observer is notified when it changes; setProjectId writes
     * it and getProjectId2 reads it.
     */
    private String projectId;
    /**
     * ElectricianIds
     */
    private List<Long> projectIds = new ArrayList<>();

    /**
     * LiveData: 服务商认证，认证证书ID
     */
    private MutableLiveData<String> hwCertificateIdLiveData = new MutableLiveData<>();

    /**
     * LiveData: 服务商认证，认证证书有效期
     */
    private MutableLiveData<String> hwCertificateDateLiveData = new MutableLiveData<>();
    /**
     * HwIds
     */
    private List<Long> electricianIds = new ArrayList<>();

    /**
     * 可维护的项目列表
     */
    private MutableLiveData<BaseResponse<ProjectResult>> projectResultLiveData = new MutableLiveData<>();

    /**
     * 提交服务录入信息结果
     */
    private MutableLiveData<BaseResponse<String>> submitResultLiveData = new MutableLiveData<>();

    /**
     * 图片本地地址
     */
    private MutableLiveData<List<String>> electricianPathsLiveData = new MutableLiveData<>();

    /**
     * 图片本地地址
     */
    private MutableLiveData<List<String>> hwPathsLiveData = new MutableLiveData<>();

    /**
     * 服务器信息
     */
    private MutableLiveData<ServerInfo> serverInfoLiveData = new MutableLiveData<>();
    private String projectName;


    public MutableLiveData<List<String>> getHwPaths() {
        return hwPathsLiveData;
    }

    public MutableLiveData<String> getUnbindLiveData() {
        return unbindLiveData;
    }

    /**
     * 获取可维护的项目列表
     */
    public void loadProjectList() {
        // The query asks for projects that are unbound and in Running status; the service stream
        // is flatMapped through ProjectFilterFunction with this filter.
        ProjectFilterBean projectFilterBean = new ProjectFilterBean();
        projectFilterBean.setUnbind(true);
        projectFilterBean.setStatus("Running");
        // The work runs on an io thread and the callbacks on the main thread, which the setValue
        // in onSucceed needs; compose registers the subscription with mLifeComDisposable under a
        // tag.
        ServiceFacade.getServiceAsync(CommissioningService.class)
                .flatMap(new ProjectFilterFunction(projectFilterBean))
                .compose(mLifeComDisposable.createDisposable("getProjectList..."))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<ProjectResult>() {
                    @Override
                    public void onFailed(int code, @NonNull String msg) {
                        AppLogger.debug(TAG, "code = " + code + ", msg = " + msg);
                        // A failure only logs and toasts, so projectResultLiveData keeps whatever
                        // value it already had.
                        ToastUtils.show(Kits.getString(R.string.login_error_tip_get_projects_failed));
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<ProjectResult> baseResponse) {
                        AppLogger.info(TAG, "getProjectList data:" + baseResponse);
                        projectResultLiveData.setValue(baseResponse);
                    }
                }));
    }

    public MutableLiveData<BaseResponse<ProjectResult>> getProjectResultLiveData() {
        return projectResultLiveData;
    }

    public String getProjectName() {
        return projectName;
    }

    public MutableLiveData<BaseResponse<String>> getSubmitResultLiveData() {
        return submitResultLiveData;
    }

    /**
     * A read-only view; after a failed requestServerInfo the value is null.
     */
    public LiveData<ServerInfo> getServerInfoLiveData() {
        return serverInfoLiveData;
    }

    /**
     * loadEngineerRecord
     *
     * @param id id
     */
    public void loadEngineerRecord(String id) {
        // Records are one JSON array under buildSpKey; a missing key reads as an empty string, and
        // a null parse result becomes an empty list.
        List<ServiceEngineer> engineerArray = Optional.ofNullable(JsonUtil
                .jsonToList(ServiceEngineer.class, SharedPreferencesUtils.getInstances().getString(buildSpKey(), "")))
                .orElseGet(ArrayList::new);
        // With no saved records, every form field keeps its current value.
        if (Kits.isEmpty(engineerArray)) {
            return;
        }
        // Takes the record for this project id, or else the last record in the list: with records
        // for A then B and id C, the form is filled from B. Each record's project id must be
        // non-null, since equals is called on it.
        ServiceEngineer serviceEngineer = engineerArray.stream()
                .filter(engineer -> engineer.getProjectId().equals(id))
                .findFirst().orElseGet(() -> engineerArray.get(engineerArray.size() - 1));
        // Only the exact HW_EMPLOYEE attribute takes this branch; any other value, null included,
        // fills the company, certificate and path fields instead.
        if ("HW_EMPLOYEE".equals(serviceEngineer.getEngineerAttribute())) {
            // The setters below use setValue, which LiveData allows only on the main thread, so
            // this method must be called there even though uploadMessage is posted.
            uploadMessage.postValue(Kits.getString(R.string.login_huawei_employees));
            setEmployeeId(serviceEngineer.getEmployeeId());
            setEmployeeName(serviceEngineer.getName());
        } else {
            uploadMessage.postValue(Kits.getString(R.string.login_authorized_engineer));
            setCompany(serviceEngineer.getCompany());
            setEngineerName(serviceEngineer.getName());
            setElectricianCertificateId(serviceEngineer.getElectricianCertificateId());
            setElectricianEffectiveDate(serviceEngineer.getElectricianEffectiveDate());
            setHwCertificateId(serviceEngineer.getHwCertificateId());
            setHwCertificateEffectiveDate(serviceEngineer.getHwCertificateEffectiveDate());
            setElectricianPaths(serviceEngineer.getElectricianCertificateNativePath());
            setHwPaths(serviceEngineer.getHwCertificateNativePath());
        }
    }

    /**
     * 提交服务录入信息
     *
     * @param serviceEngineer serviceEngineer
     */
    public void submitRegisterInfo(ServiceEngineer serviceEngineer) {
        // Only a successful response saves the record and publishes the result; on failure the
        // error is only logged and submitResultLiveData is left unchanged.
        ServiceFacade.getServiceAsync(CommissioningService.class)
                .flatMap(new ServiceEngineerFunction(serviceEngineer))
                .compose(mLifeComDisposable.createDisposable("register List"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        AppLogger.debug(TAG, "code = " + errorCode + ", msg = " + errorMsg);
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<String> s) {
                        AppLogger.debug(TAG, "submitRegisterInfo data:" + s);
                        // Saving before setValue means that observers of the result already find
                        // the record in SharedPreferences.
                        saveEngineerRecord(serviceEngineer);
                        submitResultLiveData.setValue(s);
                    }
                }));
    }

    /**
     * 请求服务器信息
     */
    public void requestServerInfo() {
        // The CloudService stream is flatMapped through ServiceLoadFunction; observeOn moves the
        // callbacks to the main thread, where the setValue calls below are allowed.
        ServiceFacade.getServiceAsync(CloudService.class).flatMap(new ServiceLoadFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("requestServerInfo"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<ServerInfo>() {
                    @Override
                    public void onFailed(int errorCode, @io.reactivex.rxjava3.annotations.NonNull String errorMsg) {
                        // A failure publishes null instead of keeping the old value, so observers
                        // can tell that the last request failed.
                        serverInfoLiveData.setValue(null);
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<ServerInfo> baseResponse) {
                        // Only the payload is kept; the response wrapper is dropped.
                        serverInfoLiveData.setValue(baseResponse.getData());
                    }
                }));
    }

    /**
     * SaveEngineerRecord
     *
     * @param engineer engineer
     */
    public void saveEngineerRecord(ServiceEngineer engineer) {
        SharedPreferencesUtils sp = SharedPreferencesUtils.getInstances();
        String key = buildSpKey();
        List<ServiceEngineer> engineers = Optional.ofNullable(JsonUtil.jsonToList(ServiceEngineer.class, sp.getString(key, "")))
                .orElseGet(ArrayList::new);
        // The index of the first stored record with the same project id, or -1 if none matches.
        int index = -1;
        for (int i = 0; i < engineers.size(); i++) {
            if (engineers.get(i).getProjectId().equals(engineer.getProjectId())) {
                index = i;
                break;
            }
        }
        // A known project is replaced in place. A new one is appended, so it becomes the last
        // record, which loadEngineerRecord falls back to. Example: with [A, B] stored, saving B'
        // gives [A, B'] and saving C gives [A, B, C].
        if (index >= 0) {
            engineers.set(index, engineer);
            AppLogger.debug(TAG, " update a record" + engineer);
        } else {
            engineers.add(engineer);
            AppLogger.debug(TAG, "create a record" + engineer);
        }
        // The whole list is rewritten as one JSON string under the same key.
        sp.putString(key, JsonUtil.objectToJson(engineers));
    }

    /**
     * This setter and the other LiveData setters call setValue, so they must run on the main
     * thread.
     */
    public void setEngineerName(String engineerName) {
        engineerNameLiveData.setValue(engineerName);
    }

    public void setElectricianEffectiveDate(String electricianEffectiveDate) {
        certificateDateLiveData.setValue((electricianEffectiveDate));
    }

    public void setElectricianCertificateId(String electricianCertificateId) {
        certificateIdLiveData.setValue(electricianCertificateId);
    }

    /**
     * Replaces the list object that uploadFiles compares by reference; the list passed later as
     * idType must be this same object, not an equal copy.
     */
    public void setProjectIds(List<Long> projectIds) {
        this.projectIds = projectIds;
    }

    public void setElectricianPaths(List<String> electricianPaths) {
        this.electricianPathsLiveData.setValue(electricianPaths);
    }

    public void setCompany(String company) {
        companyNameLiveData.setValue(company);
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setEmployeeId(String employeeId) {
        companyLiveData.setValue(employeeId);
    }

    public void setEmployeeName(String employeeName) {
        nameLiveData.setValue(employeeName);
    }

    public void setHwCertificateEffectiveDate(String hwCertificateEffectiveDate) {
        hwCertificateDateLiveData.setValue(hwCertificateEffectiveDate);
    }

    public void setHwCertificateId(String hwCertificateId) {
        hwCertificateIdLiveData.setValue(hwCertificateId);
    }

    /**
     * The same reference rule as setProjectIds: uploadFiles routes to attachHwCertificate only
     * when idType is this exact list.
     */
    public void setElectricianIds(List<Long> electricianIds) {
        this.electricianIds = electricianIds;
    }

    public void setHwPaths(List<String> hwPaths) {
        this.hwPathsLiveData.setValue(hwPaths);
    }

    /**
     * Swapping the LiveData instance leaves observers registered on the old instance without later
     * results.
     */
    public void setProjectResultLiveData(MutableLiveData<BaseResponse<ProjectResult>> projectResultLiveData) {
        this.projectResultLiveData = projectResultLiveData;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * As with setProjectResultLiveData, observers on the previous instance stop receiving submit
     * results.
     */
    public void setSubmitResultLiveData(MutableLiveData<BaseResponse<String>> submitResultLiveData) {
        this.submitResultLiveData = submitResultLiveData;
    }

    /**
     * Attach Electrician Certificate
     *
     * @param fileList 上传后返回的文件ID
     * @param pathType 电工证或认证地址
     * @param serviceEngineer ServiceEngineer
     * @param electricianPaths 电工证地址
     * @param hwPaths 认证证书地址
     */
    private void attachElectricianCertificate(List<String> fileList, List<Long> pathType, ServiceEngineer serviceEngineer,
                                              List<String> electricianPaths, List<String> hwPaths) {
        // Each returned file id must parse as a long; a non-numeric id makes Long.parseLong throw
        // NumberFormatException.
        List<Long> electricianIdList = new ArrayList<>();
        for (String id : fileList) {
            electricianIdList.add(Long.parseLong(id));
        }
        // A null list ends the chain with the load state still at LOADING.
        if (pathType == null) {
            return;
        }
        // Appends to the view model's own projectIds list, so ids from earlier submissions remain
        // unless setProjectIds replaced the list in between.
        pathType.addAll(electricianIdList);
        serviceEngineer.setElectricianCertificate(pathType);
        // Second pass: passing getElectricianIds() makes uploadFiles convert hwPaths and then hand
        // the result to attachHwCertificate.
        uploadFiles(electricianPaths, hwPaths, getElectricianIds(), serviceEngineer);
    }

    /**
     * Upload Files
     *
     * @param electricianPaths 文件地址
     * @param hwPaths 认证证书地址
     * @param idType id类型
     * @param serviceEngineer 服务工程师信息
     */
    public void uploadFiles(List<String> electricianPaths, List<String> hwPaths, List<Long> idType, ServiceEngineer serviceEngineer) {
        // LOADING is set before the empty check, so an empty electrician path list returns with
        // the state left at LOADING and no request sent.
        getLoadStateLiveData().setValue(LoadState.LOADING);
        // Both passes test electricianPaths here; hwPaths is sent for conversion without an empty
        // check of its own.
        if (Kits.isEmpty(electricianPaths)) {
            AppLogger.debug(TAG, "picPaths = " + electricianPaths);
            return;
        }
        ServiceFacade.getServiceAsync(CommissioningService.class)
                .flatMap(api -> {
                    // Branches on reference identity, not content: an idType that is projectIds
                    // converts electricianPaths, and any other list converts hwPaths.
                    return idType == getProjectIds()
                            ? api.convertTaskIds(electricianPaths) : api.convertTaskIds(hwPaths);
                })
                .compose(mLifeComDisposable.createDisposable("upload files"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<String>>() {
                    @Override
                    public void onFailed(int code, @NonNull String msg) {
                        AppLogger.info(TAG, "uploadFiles onFailed, code = " + code + "  msg = " + msg);
                        ToastUtils.show(Kits.getString(R.string.upload_cer_fail));
                        getLoadStateLiveData().setValue(LoadState.ERROR);
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<List<String>> baseResponse) {
                        AppLogger.debug(TAG, "data = " + baseResponse);
                        List<String> fileList = baseResponse.getData();
                        // A null payload is handled like onFailed, with the toast and the ERROR
                        // state.
                        if (fileList == null) {
                            AppLogger.info(TAG, "upload filed, data = empty ");
                            ToastUtils.show(Kits.getString(R.string.upload_cer_fail));
                            getLoadStateLiveData().setValue(LoadState.ERROR);
                            return;
                        }
                        // The same identity test picks the next step: projectIds leads to the
                        // electrician attach and a second upload, electricianIds leads to the hw
                        // attach and the final submit, and any other list only sets ERROR. If both
                        // fields hold the same list, the first branch always wins.
                        if (idType == EngineerSubmitViewModel.this.getProjectIds()) {
                            attachElectricianCertificate(fileList, idType, serviceEngineer, electricianPaths, hwPaths);
                        } else if (idType == getElectricianIds()) {
                            attachHwCertificate(fileList, idType, serviceEngineer);
                        } else {
                            AppLogger.debug(TAG, "uploadFiles pathType error");
                            getLoadStateLiveData().setValue(LoadState.ERROR);
                        }
                    }
                }, false));
    }

    private void attachHwCertificate(List<String> fileList, List<Long> pathType, ServiceEngineer serviceEngineer) {
        // Parses ids the same way as attachElectricianCertificate; they are appended to the view
        // model's electricianIds list, which becomes the hw certificate list.
        List<Long> electricianIdList = new ArrayList<>();
        for (String id : fileList) {
            electricianIdList.add(Long.parseLong(id));
        }
        if (pathType == null) {
            return;
        }
        pathType.addAll(electricianIdList);
        serviceEngineer.setHwCertificate(pathType);
        // SUCCEED is set as soon as the submit request starts, not when it answers; its outcome
        // comes later through submitResultLiveData.
        submitRegisterInfo(serviceEngineer);
        getLoadStateLiveData().setValue(LoadState.SUCCEED);
    }

    public String getHwCertificateId() {
        return engineerNameLiveData.getValue();
    }

    public MutableLiveData<String> getCertificateDateLiveData() {
        return certificateDateLiveData;
    }

    public String getCertificateId() {
        return certificateIdLiveData.getValue();
    }

    /**
     * Returns the live list, not a copy; uploadFiles identifies the electrician pass by this exact
     * reference.
     */
    public List<Long> getProjectIds() {
        return projectIds;
    }

    public MutableLiveData<List<String>> getElectricianPaths() {
        return electricianPathsLiveData;
    }

    public String getCompany() {
        return companyNameLiveData.getValue();
    }

    /**
     * Keys the records by user name and server address, with empty text for a missing param. User
     * u1 on host srv gives u1-srv-EngineerSubmit, and no user param gives -srv-EngineerSubmit.
     * Each user and server therefore sees a separate list.
     */
    private String buildSpKey() {
        return Optional.ofNullable(ServiceFacade.getConnector().getUserParam()).map(UserParam::getUserName).orElse("") +
                "-" +
                Optional.ofNullable(ServiceFacade.getConnector().getConnParam()).map(ConnectParam::getAddress).orElse("") +
                "-EngineerSubmit";
    }

    public String getProjectId2() {
        return projectId;
    }

    /**
     * The employee id is stored in companyLiveData, which setEmployeeId writes.
     */
    public String getEmployeeId() {
        return companyLiveData.getValue();
    }

    public String getEmployeeName() {
        return nameLiveData.getValue();
    }

    public MutableLiveData<String> getNameLiveData() {
        return uploadMessage;
    }

    public MutableLiveData<String> getHwDateLiveData() {
        return hwCertificateDateLiveData;
    }

    public String getHwCertificateIdValue() {
        return hwCertificateIdLiveData.getValue();
    }

    /**
     * Returns the live list, not a copy; uploadFiles identifies the hw pass by this exact
     * reference.
     */
    public List<Long> getElectricianIds() {
        return electricianIds;
    }
}
