/*
 * Runs an Android screen where a service engineer registers either as a vendor employee or as an
 * authorized engineer, then validates the form and submits a ServiceEngineer through
 * EngineerSubmitViewModel. initView reads an optional ServiceEngineerDetail from the intent, sets
 * a default effective date and builds every dialog. initObserver then wires LiveData: choosing an
 * attribute switches the visible fields and, for authorized engineers, requests server info. The
 * project list comes from the view model, or is fixed to the detail's single project when a detail
 * was passed in. On submit, the label held in the name LiveData picks the vendor or authorized
 * path, and the authorized path may first upload certificate photos collected through two photo
 * dialogs.
 */
package com.velrotia.app.login.ui.login;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import app.login.databinding.EngineerSubmitBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.ImageUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import app.log.AppLogger;
import app.login.adapters.EngineerSubmitViewModel;
import app.login.adapters.ServerChinaFunction;
import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;
import app.dalvilia.DialogFactory;
import app.dalvilia.DialogListBuilder;
import app.dalvilia.PicShowBottomDialog;
import app.dalvilia.SingleChooseDialog;
import app.dalvilia.TakePhotoDialog;
import com.velrotia.app.platform.commissioningmanager.bean.ProjectBean;
import com.velrotia.app.platform.commissioningmanager.bean.ProjectResult;
import com.velrotia.app.platform.commissioningmanager.bean.ServiceEngineer;
import com.velrotia.app.platform.commissioningmanager.bean.ServiceEngineerDetail;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import app.timepicker.TimePickerDialog2;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.VerifyEditTextWatcher;
import com.velrotia.app.uikit.bean.dialogbean.ChooseDialogBaseItem;
import com.velrotia.app.uikit.bean.dialogbean.PicShowBottomMenuBean;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.app.uikit.views.CommonDialog2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Engineer verification activity.
 */
@Router(path = "/login/ui/login/EngineerSubmitActivity")
public class EngineerSubmitActivity extends MVVMBaseActivity<EngineerSubmitViewModel, EngineerSubmitBinding> {
    public static final String TAG = "EngineerSubmitActivity";

    public static final String VENDOR_TIME_PICKER_TAG = "hwTimePickerDialog";

    /**
     * Used by checkInput through Pattern.matches, so the whole string must fit: 1 to 32 word
     * characters or hyphens. "AB-12_x" passes, while "AB 12" and the empty string fail. By default
     * Java's \w covers only ASCII letters, digits and underscore.
     */
    public static final String CODE_PATTERN = "[\\w-]{1,32}";

    /**
     * Rule for company and person names, 1 to 64 characters. showPatternError also uses it as the
     * key for the 64-character name message.
     */
    public static final String NAME_PATTERN = "[\\w-\\u4E00-\\u9FA5()（）]{1,64}";

    public static final String LONG_NAME_PATTERN = "[\\w- \\u4E00-\\u9FA5]{1,256}";

    /**
     * Rule for the application reason and codeEdit: one negated character class repeated 0 to 128
     * times, so any longer text fails. The count starts at 0, so the pattern accepts empty text,
     * and callers also skip the check for empty input.
     */
    public static final String REMARK_PATTERN =
            "^[^\\s|[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]|[\uD83E\uDD00-\uD83E\uDFFF]]"
                    + "{0,128}$";

    /**
     * Minimum number of electrician certificate pictures that submitWithPics requires in
     * rightPicView.
     */
    public static final int PIC_MIN_COUNT = 2;

    /**
     * Intent extra key; initView keeps the value only when it is a ServiceEngineerDetail.
     */
    public static final String PROJECT_BEAN_KEY = "project_bean";

    /**
     * engineerAttribute value sent by registerVendorEmployee; AUTHORIZED_ATTR below is the value
     * registerAuthorizedEngineer sends.
     */
    public static final String VENDOR_EMPLOYEE_ATTR = "HW_EMPLOYEE";

    public static final String AUTHORIZED_ATTR = "AUTHORIZED";

    /**
     * Company value fixed for vendor employees; the authorized path sends the company typed into
     * the form instead.
     */
    public static final String COMPANY_NAME = "Fabrikam";

    /**
     * Territory sent by both submit paths, whatever domain the domain dialog shows.
     */
    public static final String TERRITORY_DC = "DC";

    public static final String TIME_PICKER_TAG = "timePickerDialog";

    /**
     * The picker opened from helpRow; its validator writes the vendor certificate date.
     * vendorTimePickerDialog, opened from accountRow, writes the electrician certificate date.
     */
    public TimePickerDialog2 timePickerDialog;

    public TimePickerDialog2 vendorTimePickerDialog;

    /**
     * Project the form submits. onProjectSelected sets it from the dialog, and initObserver and
     * refreshProjectName rebuild it from engineerDetail. Null means no project yet, which
     * checkProjectSelected reports with a toast.
     */
    public ProjectBean selectedProject;

    public CommonDialog2 authorizeDialog;

    /**
     * Set once the user confirms authorizeDialog, so later rightPicView clicks open the photo
     * dialog directly; initPhotoDialogs resets it to false.
     */
    public boolean takePhotoRequested;

    public TakePhotoDialog takePhotoDialog;

    /**
     * Record passed in through PROJECT_BEAN_KEY. When non-null, the project is fixed to its
     * project and its id is sent as the engineer id. Otherwise the id is empty and the project
     * list is loaded from the view model.
     */
    public ServiceEngineerDetail engineerDetail;

    /**
     * Date string sent as effectiveDate by both submit paths. Only initDefaultEffectiveDate
     * assigns it; the date pickers write to view model LiveData instead.
     */
    public String effectiveDate;

    public CommonDialog2 vendorAuthorizeDialog;

    /**
     * Same role as takePhotoRequested, but for vendorAuthorizeDialog and leftPicView clicks.
     */
    public boolean vendorPhotoRequested;

    public TakePhotoDialog vendorTakePhotoDialog;

    public PicShowBottomDialog vendorCertificateTipDialog;

    public SingleChooseDialog domainDialog;

    public SingleChooseDialog projectDialog;

    public SingleChooseDialog attributeDialog;

    /**
     * One-item list holding the example certificate drawable, shown by vendorCertificateTipDialog
     * from two different click targets.
     */
    public DialogListBuilder<PicShowBottomMenuBean> dalviLiaItems;

    public DialogListBuilder<ChooseDialogBaseItem> domainItems;

    /**
     * Index 0 is the vendor-employee label and index 1 the authorized-engineer label, in the order
     * initPickerDialogs adds them; the two show...Fields methods select by these indexes.
     */
    public DialogListBuilder<ChooseDialogBaseItem> attributeItems;

    /**
     * Validity check attached to codeEdit: empty text counts as valid, and anything else must
     * match REMARK_PATTERN.
     */
    public static class RemarkTextWatcher extends VerifyEditTextWatcher {
        public RemarkTextWatcher(EditText editText) {
            super(editText);
        }

        @Override
        public boolean isValidityStr(String str) {
            return Kits.isEmptySting(str) || RegexUtils.regexMatch(REMARK_PATTERN, str);
        }
    }

    /**
     * Input filter that takes CJK ideographs, general and CJK punctuation, and halfwidth/fullwidth
     * forms out of typed or pasted text by turning them into spaces and trimming.
     */
    public static class InputCharFilter implements InputFilter {
        public final ArrayList<Character.UnicodeBlock> unicodeBlocks = new ArrayList<>();

        public InputCharFilter() {
            // 中文字符及全角标点
            unicodeBlocks.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS);
            unicodeBlocks.add(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS);
            unicodeBlocks.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A);
            unicodeBlocks.add(Character.UnicodeBlock.GENERAL_PUNCTUATION);
            unicodeBlocks.add(Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION);
            unicodeBlocks.add(Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
        }

        /**
         * Returns null, keeping the input as is, when source between start and end holds no blocked
         * character. Otherwise returns the filtered text of that range. A null source becomes "".
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source == null) {
                return "";
            }
            // Only the inserted range is checked; dest is not examined, so text already in the
            // field stays as it is.
            CharSequence range = source.subSequence(start, end);
            for (int index = 0; index < range.length(); index++) {
                if (isFilteredChar(range.charAt(index))) {
                    // Inserting "ab中c" returns "ab c". Inserting "中ab" returns "ab", because the
                    // space left by the replacement is trimmed.
                    return filterText(toText(range));
                }
            }
            // Returning null tells Android to accept the source range unchanged, with its spans.
            return null;
        }

        public static String toText(CharSequence source) {
            return source.toString();
        }

        /**
         * Null or empty input is returned as it is. Blocked characters become spaces in place, so
         * only leading or trailing ones shorten the result.
         */
        public String filterText(String source) {
            if (Kits.isEmptySting(source)) {
                return source;
            }
            char[] charArray = source.toCharArray();
            for (int index = 0; index < charArray.length; index++) {
                char currentChar = charArray[index];
                if (isFilteredChar(currentChar)) {
                    charArray[index] = ' ';
                }
            }
            return String.valueOf(charArray).trim();
        }

        /**
         * Looks the char up by Unicode block. Each half of a supplementary character falls in a
         * surrogate block, which is not in the list, so such characters pass.
         */
        public boolean isFilteredChar(char character) {
            Character.UnicodeBlock ub = Character.UnicodeBlock.of(character);
            if (unicodeBlocks.contains(ub)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public Class<EngineerSubmitViewModel> getDefaultVMClass() {
        return EngineerSubmitViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_engineer_submit;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // 服务工程师认证，工程师界面设置
        return ToolbarViewModel.fromActivity(this).setRoundBottom(false)
                .setTitleSequence(getString(R.string.login_engineer_submit_title));
    }

    /**
     * True only for a non-empty path that names an existing entry which is not a directory.
     * isValidFilePath, isFilePath and isExistingFileChecked apply this same test.
     */
    public static boolean isExistingFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists() && !new File(path).isDirectory();
    }

    public static boolean isValidFilePath(String str) {
        return isExistingFile(str);
    }

    /**
     * Creates every dialog the screen uses, so it must run before initObserver fills projectDialog
     * and before any click handler opens a dialog.
     */
    public final void initViews() {
        initPickerDialogs();

        // 厂商证书示例图片弹窗
        vendorCertificateTipDialog = new PicShowBottomDialog(this, true, true)
                .addTitle(getString(R.string.login_engineer_submit_upload_hw_certificate))
                .addBottomButtons(getString(R.string.know), null);

        dalviLiaItems = new DialogListBuilder<PicShowBottomMenuBean>().addListItem(
                new PicShowBottomMenuBean(Collections.singletonList(R.drawable.login_hw_certificate_about)));

        // Project chooser. initObserver fills it when a detail was passed in; otherwise
        // onProjectListResponse fills it after each load.
        projectDialog = DialogFactory.createChooseDialog(this, true, true)
                .setTitle(getString(R.string.login_engineer_submit_project_name))
                .addBottomButtons(getString(R.string.cancel), this::onProjectDialogCancel)
                .setListItemCallback(this::onProjectSelected);

        // 电子证书拍照
        takePhotoDialog = new TakePhotoDialog();
        // Album and camera results are both compressed first. The compressed path goes into
        // rightPicView, the electrician picture list that submitWithPics reads as its first list.
        takePhotoDialog.setCallback(new TakePhotoDialog.PhotoCallback() {
            @Override
            public void onAlbumSelected(String path) {
                // 添加电子证书图片
                mDataBinding.rightPicView.addPicPath(compressImage(path));
            }

            @Override
            public void onCameraCaptured(String path) {
                mDataBinding.rightPicView.addPicPath(compressImage(path));
            }
        }).setListener(this::dismissTakePhotoDialog);

        // 厂商证书拍照
        vendorTakePhotoDialog = new TakePhotoDialog();
        // Same flow for vendor certificate pictures, which go into leftPicView and become the
        // second upload list.
        vendorTakePhotoDialog.setCallback(new TakePhotoDialog.PhotoCallback() {
            @Override
            public void onAlbumSelected(String path) {
                // 添加厂商证书图片
                mDataBinding.leftPicView.addPicPath(compressImage(path));
            }

            @Override
            public void onCameraCaptured(String path) {
                mDataBinding.leftPicView.addPicPath(compressImage(path));
            }
        }).setListener(this::dismissVendorTakePhotoDialog);

        // 拍照等权限
        initPhotoDialogs();
    }

    public final void dismissTakePhotoDialog() {
        takePhotoDialog.dismiss();
    }

    public final void dismissVendorTakePhotoDialog() {
        vendorTakePhotoDialog.dismiss();
    }

    /**
     * Returns whatever path ImageUtil.compressImage gives back; this is the path the picture views
     * store and later upload.
     */
    public final String compressImage(String path) {
        String finalPath = ImageUtil.compressImage(path);
        AppLogger.debug(TAG, "final path:" + finalPath);
        return finalPath;
    }

    public final void initInputFilters() {
        List<View> inputList = new ArrayList<>();
        inputList.add(mDataBinding.emailEdit);
        inputList.add(mDataBinding.phoneEdit);
        inputList.add(mDataBinding.accountEdit);
        inputList.add(mDataBinding.codeEdit);
        inputList.add(mDataBinding.confirmEdit);
        inputList.add(mDataBinding.passwordEdit);
        inputList.add(mDataBinding.captchaEdit);
        for (View editText : inputList) {
            // Each listed field keeps its parent from intercepting a gesture that starts on it, so
            // a scrolling parent does not take the touch over.
            editText.setOnTouchListener(EngineerSubmitActivity::onTouchDisallowIntercept);
        }

        // Filters run in array order, so blocked characters are removed before the 32-character
        // cap applies. One array instance is set on all three fields.
        InputFilter[] inputFilters = new InputFilter[]{new InputCharFilter(), new InputFilter.LengthFilter(32)};
        mDataBinding.emailEdit.setFilters(inputFilters);
        mDataBinding.passwordEdit.setFilters(inputFilters);
        mDataBinding.captchaEdit.setFilters(inputFilters);
    }

    @Override
    public void initLifecycleObserver() {
        LoginLifeCycleObserver loginLifeCycleObserver = new LoginLifeCycleObserver();
        addObserver(loginLifeCycleObserver);
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initObserver() {
        // 默认领域为数据中心
        mViewModel.setProjectId(getString(R.string.login_data_center));
        mDataBinding.setEngineerSubmitViewModel(mViewModel);

        // 没有指定具体项目，获取项目列表
        if (this.engineerDetail == null) {
            // Without a detail, the dialog is filled only after loadProjectList answers. With one,
            // the dialog gets a single preselected item and selectedProject is set at once, so
            // checkProjectSelected passes without user action.
            mViewModel.getProjectResultLiveData().observe(this, this::onProjectListResponse);
        } else {
            // 提前选择上具体项目信息
            List<ChooseDialogBaseItem> chooseDialogBaseItems = new ArrayList<>();
            // Both ids in the detail must be decimal integer strings; see convertToProjectBean.
            this.selectedProject = convertToProjectBean(this.engineerDetail);
            ChooseDialogBaseItem selectedProjectInfo =
                    new ChooseDialogBaseItem(this.selectedProject.getProjectName(), true)
                            .setObj(this.selectedProject);
            chooseDialogBaseItems.add(selectedProjectInfo);
            projectDialog.updateAllData(chooseDialogBaseItems);
        }

        // 请求中
        mViewModel.getLoadStateLiveData().observe(this, this::onLoadStateChanged);

        // 请求响应
        mViewModel.getSubmitResultLiveData().observe(this, this::onRegisterResponse);

        initViewModelObservers();
    }

    /**
     * The observers registered here react to type changes and to loaded picture paths.
     * loadEngineerRecord is given the detail's id, or "" when no detail was passed in.
     */
    public final void initViewModelObservers() {
        // 类型选择是厂商员工还是授权工程师
        mViewModel.getNameLiveData().observe(this, this::onEmployeeTypeChanged);

        // 授权工程师：电子证书信息
        mViewModel.getElectricianPaths().observe(this, this::updateElectricianPics);

        // 授权工程师：厂商证书信息
        mViewModel.getHwPaths().observe(this, this::updateVendorPics);

        // 请求备案记录
        mViewModel.loadEngineerRecord(Optional.ofNullable(this.engineerDetail)
                .map(ServiceEngineerDetail::getId)
                .orElse(""));
    }

    /**
     * Code 0 counts as success: the caller gets RESULT_OK and the screen closes. Any other code
     * only shows a failure toast and leaves the form filled in.
     */
    public final void onRegisterResponse(BaseResponse response) {
        if (response.getCode() == 0) {
            setResult(RESULT_OK);
            // 提交备案信息成功
            finish();
            ToastUtils.show(R.string.login_register_success_tip);
        } else {
            // 提交备案信息失败
            ToastUtils.show(R.string.login_tip_register_failed);
        }
    }

    /**
     * engineerDetail must be read before initViews and the later initObserver, because both branch
     * on it.
     */
    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra(PROJECT_BEAN_KEY);
            // Any other extra type, or no extra at all, leaves engineerDetail null, and the screen
            // then loads the project list itself.
            if (serializable instanceof ServiceEngineerDetail) {
                this.engineerDetail = (ServiceEngineerDetail) serializable;
            } else {
                AppLogger.debug(TAG, "init data error: get serializableBean failed");
            }
        }
        initDefaultEffectiveDate();

        initViews();
        initInputFilters();
    }

    public final void initDefaultEffectiveDate() {
        // 当前日期 + 3个月
        Calendar instance = Calendar.getInstance();
        // Calendar.add moves the month forward and clamps the day, so the 31st becomes the 30th
        // when the target month has 30 days. The result is formatted as yyyy-MM-dd.
        instance.add(Calendar.MONTH, 3);
        long timeInMillis = instance.getTimeInMillis();
        // yyyy-MM-dd
        effectiveDate = DateUtils.getDatetime("yyyy-MM-dd",timeInMillis);
        AppLogger.debug(TAG, "defaultEffectiveDate:" + effectiveDate);
    }

    /**
     * Each certificate gets a one-button bottom message dialog whose confirm opens that
     * certificate's photo dialog. Resetting both flags here makes the message show again on the
     * next first picture click.
     */
    public final void initPhotoDialogs() {
        vendorPhotoRequested = false;
        // 拍照选择的弹窗
        CommonDialog2.Builder vendorBuilder = new CommonDialog2.BottomBuilder();
        vendorBuilder.msgCentered = true;
        vendorBuilder.message = Kits.getString(R.string.login_engineer_submit_certificate_authorize1);
        vendorBuilder.hideLeftButton = true;
        vendorBuilder.confirmListener = this::onVendorCertificateAuthorizeSelected;
        vendorAuthorizeDialog = vendorBuilder.buildMsgDialog();

        takePhotoRequested = false;
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.msgCentered = true;
        builder.message = Kits.getString(R.string.login_engineer_submit_certificate_authorize2);
        builder.hideLeftButton = true;
        builder.confirmListener = this::onCertificateAuthorizeSelected;
        authorizeDialog = builder.buildMsgDialog();
    }

    /**
     * The order of the addListItem calls fixes indexes 0 and 1 of attributeItems. Each date
     * validator returns true to accept the picked date.
     */
    public final void initPickerDialogs() {
        domainDialog = DialogFactory.createChooseDialog(this, true, true)
                .setLeftButton(getString(R.string.cancel), this::onDomainCancel)
                .setListItemCallback(this::onDomainConfirm);

        attributeDialog = DialogFactory.createChooseDialog(this, true, true)
                .setLeftButton(getString(R.string.cancel), this::onAttributeCancel)
                .setListItemCallback(this::onAttributeSelected);

        DialogListBuilder<ChooseDialogBaseItem> attributeBuilder = new DialogListBuilder<>();
        attributeBuilder.title = getString(R.string.login_employee_attributes);
        attributeItems = attributeBuilder
                .addListItem(new ChooseDialogBaseItem<>(getString(R.string.login_huawei_employees)))
                .addListItem(new ChooseDialogBaseItem<>(getString(R.string.login_authorized_engineer)));

        DialogListBuilder<ChooseDialogBaseItem> domainBuilder = new DialogListBuilder<>();
        domainBuilder.title = getString(R.string.login_engineer_submit_domain);
        domainItems = domainBuilder
                .addListItem(new ChooseDialogBaseItem<>(getString(R.string.login_data_center), true));

        this.timePickerDialog = new TimePickerDialog2();
        this.timePickerDialog.rangeValidator = this::onStartDateSelected;

        this.vendorTimePickerDialog = new TimePickerDialog2();
        this.vendorTimePickerDialog.rangeValidator = this::onEffectiveDateSelected;

        this.timePickerDialog.setBottomAnimation(false);
        this.timePickerDialog.setDateSelectionEnabled(false);
    }

    /**
     * Without a detail, every click requests a fresh list, and onProjectListResponse shows the
     * dialog when it arrives. With a detail, the single preloaded item is shown at once.
     */
    private void loadProjectOrShowDialog() {
        // 没有指定具体的项目信息，需要选择
        if (this.engineerDetail == null) {
            mViewModel.loadProjectList();
        } else {
            // 否则直接弹出
            projectDialog.show();
        }
    }

    /**
     * Acts only on ACTION_DOWN, which starts a gesture. Returning false leaves the event
     * unconsumed, so the field still handles it itself.
     */
    public static boolean disallowParentIntercept(View v, MotionEvent event) {
        // 按下时禁止父布局拦截触摸事件
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = v.getParent();
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    public static boolean onTouchDisallowIntercept(View view, MotionEvent event) {
        return disallowParentIntercept(view, event);
    }

    private void onProjectClick(View view) {
        loadProjectOrShowDialog();
    }

    private void onEffectiveDateClick(View view) {
        // 日历展开
        DialogHelper.showDialogIfAbsent(getSupportFragmentManager(), timePickerDialog, TIME_PICKER_TAG);
    }

    private void onVendorEffectiveDateClick(View view) {
        // 日历展开
        DialogHelper.showDialogIfAbsent(getSupportFragmentManager(), vendorTimePickerDialog, VENDOR_TIME_PICKER_TAG);
    }

    /**
     * A null result or an empty project list shows a toast and leaves the dialog unchanged.
     * Otherwise each project becomes an item that carries its bean. The item whose projectId
     * equals selectedProject's is preselected; with no selection, each bean is compared against a
     * new ProjectBean's default id.
     */
    public final void onProjectListResponse(BaseResponse response) {
        ProjectResult projectResultBean = (ProjectResult) response.getData();
        if (projectResultBean == null || CollectionUtil.isEmpty(projectResultBean.getProjectModelList())) {
            AppLogger.debug(TAG, "initObserver getProjectListResponse failed, error : data = null" + projectResultBean);
            ToastUtils.show(R.string.login_get_project_empty_list_tip);
            return;
        }

        List<ProjectBean> projectModelList = projectResultBean.getProjectModelList();
        List<ChooseDialogBaseItem> items = new ArrayList<>();
        for (ProjectBean bean : projectModelList) {
            ChooseDialogBaseItem item = new ChooseDialogBaseItem<>(bean.getProjectName()).setObj(bean);
            ProjectBean projectBean = Optional.ofNullable(selectedProject).orElse(new ProjectBean());
            if (projectBean.getProjectId() == bean.getProjectId()) {
                item.setSelected(true);
            }
            items.add(item);
        }
        // updateAllData replaces any earlier items before the dialog is shown.
        projectDialog.updateAllData(items).show();
    }

    /**
     * Every state other than LOADING hides the loading indicator.
     */
    public final void onLoadStateChanged(LoadState loadState) {
        if (loadState == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    public final void onVendorCertificateHelpClick(View view) {
        vendorCertificateTipDialog.setDialogBean(dalviLiaItems).show();
    }

    public final void onVendorCertificateImageClick(View view) {
        vendorCertificateTipDialog.setDialogBean(dalviLiaItems).show();
    }

    public final void onDomainClick(View view) {
        domainDialog.setDialogBean(domainItems).show();
    }

    public final void onAttributeClick(View view) {
        attributeDialog.setDialogBean(attributeItems).show();
    }

    /**
     * Vendor-employee layout: topBar hidden and bottomBar shown. Index 0 of the attribute list is
     * marked selected so that reopening the chooser reflects the current type.
     */
    public final void showVendorEmployeeFields() {
        mDataBinding.topBar.setVisibility(View.GONE);
        mDataBinding.bottomBar.setVisibility(View.VISIBLE);
        mDataBinding.errorRow.setVisibility(View.VISIBLE);
        mDataBinding.tipRow.setVisibility(View.VISIBLE);
        mDataBinding.submitButton.setVisibility(View.VISIBLE);

        attributeItems.getListData().get(0).setSelected(true);
        attributeItems.getListData().get(1).setSelected(false);
    }

    /**
     * Mirror of showVendorEmployeeFields: topBar shown, bottomBar hidden, and index 1 marked
     * selected.
     */
    public final void showAuthorizedEngineerFields() {
        // 授权工程师
        mDataBinding.topBar.setVisibility(View.VISIBLE);
        mDataBinding.bottomBar.setVisibility(View.GONE);
        mDataBinding.errorRow.setVisibility(View.VISIBLE);
        mDataBinding.tipRow.setVisibility(View.VISIBLE);
        mDataBinding.submitButton.setVisibility(View.VISIBLE);

        attributeItems.getListData().get(0).setSelected(false);
        attributeItems.getListData().get(1).setSelected(true);
    }

    public final void registerAuthorizedEngineer() {
        String id;
        if (this.engineerDetail != null) {
            id = this.engineerDetail.getId();
        } else {
            id = "";
        }

        EngineerSubmitViewModel viewModel = mViewModel;

        // Validation runs before the ServiceEngineer is built. Building it dereferences
        // selectedProject, which validation has confirmed is non-null.
        if (!validateAuthorizedInputs()) {
            AppLogger.debug(TAG, "registerAuthorizedEngineer  params error");
            return;
        }

        // The name field below takes getHwCertificateId, the same value validateAuthorizedInputs
        // checks as the employee name against NAME_PATTERN.
        ServiceEngineer serviceEngineer = new ServiceEngineer();
        // 领域固定为DC
        serviceEngineer.setTerritory(TERRITORY_DC);

        serviceEngineer.setCompany(viewModel.getCompany());

        // 工程师姓名
        serviceEngineer.setName(mViewModel.getHwCertificateId());

        // 申请项目
        serviceEngineer.setProjectId(String.valueOf(this.selectedProject.getProjectId()));

        // 授权日期
        serviceEngineer.setEffectiveDate(this.effectiveDate);

        // 电子证书编号
        serviceEngineer.setElectricianCertificateId(viewModel.getCertificateId());

        // 电子证书有效期
        serviceEngineer.setElectricianEffectiveDate(
                viewModel.getCertificateDateLiveData().getValue());

        // 厂商证书编号
        serviceEngineer.setHwCertificateId(viewModel.getHwCertificateIdValue());

        // 厂商证书有效期
        serviceEngineer.setHwCertificateEffectiveDate(viewModel.getHwDateLiveData().getValue());

        // 服务工程师id
        serviceEngineer.setId(id);

        // The view model's project name text is sent as the application reason; an empty or null
        // value becomes "".
        String projectName = mViewModel.getProjectName();
        String applicationReason = "";
        if (!Kits.isEmptySting(projectName)) {
            applicationReason = projectName;
        }

        serviceEngineer.setApplicationReason(applicationReason);

        // 被授权工程师 AUTHORIZED
        serviceEngineer.setEngineerAttribute(AUTHORIZED_ATTR);

        // When isServerSupported is true, pictures are required and uploaded first through
        // submitWithPics. Otherwise the engineer is submitted without pictures.
        if (isServerSupported()) {
            submitWithPics(serviceEngineer);
        } else {
            viewModel.submitRegisterInfo(serviceEngineer);
        }
    }

    /**
     * Reads the latest server info. While it is still null, such as before requestServerInfo has
     * answered, this returns true, which turns on the certificate checks and the picture upload.
     */
    public final boolean isServerSupported() {
        ServerInfo value = mViewModel.getServerInfoLiveData().getValue();

        return Optional.ofNullable(value)
                .map(value2 -> (Boolean) new ServerChinaFunction().apply(value2))
                .orElse(Boolean.TRUE);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast, so the
     * user sees one problem at a time. Certificate numbers and dates are required only when
     * isServerSupported is true.
     */
    public final boolean validateAuthorizedInputs() {
        EngineerSubmitViewModel viewModel = mViewModel;

        // 公司名称
        String company = viewModel.getCompany();
        // 电子证书编号
        String certificateId = viewModel.getCertificateId();
        // 电子证书有效期
        String certificateDate = viewModel.getCertificateDateLiveData().getValue();
        // 厂商证书编号
        String vendorCertificateIdValue = viewModel.getHwCertificateIdValue();
        // 厂商证书有效期
        String vendorDate = viewModel.getHwDateLiveData().getValue();
        // 授权工程师姓名
        String engineerName = viewModel.getHwCertificateId();
        String projectName = mViewModel.getProjectName();

        if (checkInput(getString(R.string.login_engineer_submit_company_name), company, NAME_PATTERN)) {
            return false;
        }

        if (checkInput(getString(R.string.login_engineer_submit_employee_name), engineerName, NAME_PATTERN)) {
            return false;
        }

        if (isServerSupported()) {
            if (checkInput(getString(R.string.login_engineer_submit_certificate_number),
                    certificateId,
                    CODE_PATTERN)) {
                return false;
            }

            // A null pattern makes checkInput test only that the value is present.
            if (checkInput(getString(R.string.login_engineer_submit_certificate_date1), certificateDate, null)) {
                return false;
            }

            if (checkInput(getString(R.string.login_hw_verification_certificate_number),
                    vendorCertificateIdValue, CODE_PATTERN)) {
                return false;
            }

            if (checkInput(getString(R.string.login_engineer_submit_certificate_date1), vendorDate, null)) {
                return false;
            }
        }

        if (!checkProjectSelected()) {
            return false;
        }

        // The application reason is optional; only non-empty text must match REMARK_PATTERN.
        if (Kits.isEmptySting(projectName)) {
            return true;
        }

        return !checkInput(getString(R.string.login_response_for_application), projectName, REMARK_PATTERN);
    }

    /**
     * String.valueOf of an int is never empty, so once selectedProject is non-null this returns
     * true.
     */
    public final boolean checkProjectSelected() {
        if (this.selectedProject == null) {
            ToastUtils.show(R.string.login_tip_add_project);
            return false;
        }

        int projectId = this.selectedProject.getProjectId();
        return !checkInput(getString(R.string.login_engineer_submit_project_name), String.valueOf(projectId), null);
    }

    /**
     * Returns true when the input fails, which callers use as a stop signal. Empty input fails
     * with a fill-in toast that names the tip. An empty or null pattern accepts any non-empty
     * input. Otherwise the whole string must match: "a b" fails CODE_PATTERN, while "a-b" passes.
     */
    public boolean checkInput(String tip, String inputStr, String pattern) {
        if (Kits.isEmptySting(inputStr)) {
            ToastUtils.show(getString(R.string.login_fill_input) + ":" + tip);
            return true;
        } else if (Kits.isEmptySting(pattern)) {
            return false;
        } else if (!Pattern.matches(pattern, inputStr)) {
            showPatternError(pattern, tip);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Picks the message by equality, comparing pattern with the constants and tip with resource
     * strings, so callers must pass those exact values. A pattern that matches none of them is
     * only logged.
     */
    public final void showPatternError(String pattern, String tip) {
        if (CODE_PATTERN.equals(pattern)) {
            if (getString(R.string.login_engineer_submit_employee_id).equals(tip)
                    || getString(R.string.login_engineer_submit_certificate_number).equals(tip)
                    || getString(R.string.login_hw_verification_certificate_number).equals(tip)) {

                ToastUtils.show(String.format("%s:%s", tip,
                        getString(R.string.login_code_format_tip_without_chinese)));
            } else {
                String messageStr = String.format("%s:%s", tip, getString(R.string.login_code_format_tip));
                ToastUtils.show(messageStr);
            }

        } else if (NAME_PATTERN.equals(pattern)) {
            ToastUtils.show(String.format("%s:%s", tip, getString(R.string.login_name_format_tip_64)));
        } else if (LONG_NAME_PATTERN.equals(pattern)) {
            ToastUtils.show(String.format("%s:%s", tip, getString(R.string.login_name_format_tip_256)));
        } else if (REMARK_PATTERN.equals(pattern)) {
            ToastUtils.show(String.format("%s:%s", tip, getString(R.string.login_remark_format_tip_256)));
        } else {
            AppLogger.debug(TAG, "pattern = " + pattern + ", attrName = " + tip);
        }
    }

    /**
     * Confirming the message dialog marks it as seen, so later leftPicView clicks skip it.
     */
    public final void onVendorCertificateAuthorizeSelected() {
        vendorPhotoRequested = true;
        DialogHelper.showDialogIfAbsent(getSupportFragmentManager(), vendorTakePhotoDialog, "hwTakePhotoDialog");
    }

    public final void onCertificateAuthorizeSelected() {
        takePhotoRequested = true;
        DialogHelper.showDialogIfAbsent(getSupportFragmentManager(), takePhotoDialog, "takePhotoDialog");
    }

    /**
     * The first click shows the message dialog; after it is confirmed, clicks go straight to the
     * photo dialog. The tag string must match the one in onCertificateAuthorizeSelected.
     */
    public final void showCertificatePhotoChooser() {
        if (!takePhotoRequested) {
            authorizeDialog.show(getSupportFragmentManager(),
                    getClass().getSimpleName());
        } else {
            DialogHelper.showDialogIfAbsent(getSupportFragmentManager(), takePhotoDialog,
                    "takePhotoDialog");
        }
    }

    public final void showVendorCertificatePhotoChooser() {
        if (!vendorPhotoRequested) {
            vendorAuthorizeDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
        } else {
            DialogHelper.showDialogIfAbsent(getSupportFragmentManager(), vendorTakePhotoDialog,
                    "hwTakePhotoDialog");
        }
    }

    /**
     * Setting the name LiveData triggers onEmployeeTypeChanged through the observer from
     * initViewModelObservers, which switches the visible fields. refreshProjectName then runs
     * again here and yields the same result.
     */
    public final void onAttributeSelected(View view, ChooseDialogBaseItem projectBaseItem) {
        String attrName = projectBaseItem.getAttrName();

        // 设置工程师属性，厂商员工或授权工程师
        mViewModel.getNameLiveData().setValue(attrName);
        attributeDialog.dismiss();

        refreshProjectName();
    }

    /**
     * Acts only when a detail was passed in: it restores selectedProject from the detail,
     * replacing any other choice, and shows the project name in errorText.
     */
    public final void refreshProjectName() {
        // 刷新下
        if (this.engineerDetail == null) {
            return;
        }

        ProjectBean projectBean = convertToProjectBean(this.engineerDetail);
        // 刷新下选择的项目
        this.selectedProject = projectBean;

        String projectName = this.selectedProject.getProjectName();
        if (!Kits.isEmptySting(projectName)) {
            mDataBinding.errorText.setText(projectName);
        }
    }

    /**
     * Both the detail id and its project id must be decimal integer strings, since
     * Integer.parseInt throws NumberFormatException for anything else.
     */
    public final ProjectBean convertToProjectBean(ServiceEngineerDetail engineerDetailBean) {
        String projectName = engineerDetailBean.getProjectName();
        String projectId = engineerDetailBean.getProjectId();
        String engineerId = engineerDetailBean.getId();
        ProjectBean projectBean = new ProjectBean();
        projectBean.setId(Integer.parseInt(engineerId));
        projectBean.setProjectId(Integer.parseInt(projectId));
        projectBean.setProjectName(projectName);
        return projectBean;
    }

    /**
     * An item without a ProjectBean is only logged, and selectedProject and the unbind LiveData
     * keep their earlier values. The dialog closes in both cases.
     */
    public final void onProjectSelected(View v, ChooseDialogBaseItem item) {
        Object obj = item.getObj();
        if (obj instanceof ProjectBean) {
            ProjectBean projectModelListBean = (ProjectBean) obj;
            String projectName = projectModelListBean.getProjectName();
            mViewModel.getUnbindLiveData().setValue(projectName);
            this.selectedProject = projectModelListBean;
        } else {
            AppLogger.debug(TAG, "error instance obj was not instanceof ProjectListResultBean.ProjectModelListBean");
        }
        projectDialog.dismiss();
    }

    public final void onProjectDialogCancel(View v, ChooseDialogBaseItem item) {
        projectDialog.dismiss();
    }

    public final void onDomainCancel(View view, ChooseDialogBaseItem item) {
        domainDialog.dismiss();
    }

    /**
     * The chosen domain label is stored through setProjectId, the same call initObserver uses for
     * the default.
     */
    public final void onDomainConfirm(View view, ChooseDialogBaseItem item) {
        mViewModel.setProjectId(item.getAttrName());
        domainDialog.dismiss();
    }

    public final void onAttributeCancel(View view, ChooseDialogBaseItem item) {
        attributeDialog.dismiss();
    }

    /**
     * Only the start array is read. The date goes into the HwDate LiveData with setValue, which
     * must be called on the main thread.
     */
    public final boolean onStartDateSelected(int[] start, int[] end) {
        String proxiedFormatDate = formatDate(start);
        mViewModel.getHwDateLiveData().setValue(proxiedFormatDate);
        return true;
    }

    /**
     * Expects start as year, month, day. Months and days from 1 to 9 get a leading zero, so {y, 3,
     * 5} gives "y-03-05" and {y, 12, 25} gives "y-12-25"; zero or negative values are not padded.
     */
    public final String formatDate(int[] start) {
        int year = start[0];
        int month = start[1];
        int day = start[2];

        StringBuilder sb = new StringBuilder(String.valueOf(year));

        sb.append("-");

        if (month > 0 && month < 10) {
            sb.append("0").append(month).append("-");
        } else {
            sb.append(month).append("-");
        }

        if (day > 0 && day < 10) {
            sb.append("0").append(day);
        } else {
            sb.append(day);
        }

        return sb.toString();
    }

    public static boolean isFilePath(String path) {
        return isExistingFileChecked(path);
    }

    public static boolean isExistingFileChecked(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists() && !new File(path).isDirectory();
    }

    /**
     * Uses postValue, which hands the value to observers later on the main thread, unlike the
     * setValue used for HwDate.
     */
    public final boolean onEffectiveDateSelected(int[] start, int[] end) {
        String formatDate = formatDate(start);
        mViewModel.getCertificateDateLiveData().postValue(formatDate);
        return true;
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.clearAccountIcon.setOnClickListener(this::onVendorCertificateHelpClick);
        mDataBinding.eyeIcon.setOnClickListener(this::onVendorCertificateImageClick);
        mDataBinding.confirmExtraRow.setOnClickListener(this::onDomainClick);
        mDataBinding.hintRow.setOnClickListener(this::onAttributeClick);
        mDataBinding.errorRow.setOnClickListener(this::onProjectClick);
        mDataBinding.helpRow.setOnClickListener(this::onEffectiveDateClick);
        mDataBinding.accountRow.setOnClickListener(this::onVendorEffectiveDateClick);

        // The stored type label is compared with the two resource strings to pick the submit path;
        // an empty or unknown label only logs.
        mDataBinding.submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                String type = mViewModel.getNameLiveData().getValue();
                if (Kits.isEmptySting(type)) {
                    AppLogger.debug(TAG, "type was empty");
                    return;
                }

                if (type.equals(getString(R.string.login_authorized_engineer))) {
                    registerAuthorizedEngineer();
                } else if (type.equals(getString(R.string.login_huawei_employees))) {
                    registerVendorEmployee();
                } else {
                    AppLogger.debug(TAG, "error type!");
                }
            }
        });

        mDataBinding.rightPicView.setClickListener(this::showCertificatePhotoChooser);

        mDataBinding.leftPicView.setClickListener(this::showVendorCertificatePhotoChooser);

        // The watcher checks codeEdit text against REMARK_PATTERN as the user types.
        mDataBinding.codeEdit.addTextChangedListener(new RemarkTextWatcher(mDataBinding.codeEdit));
    }

    /**
     * Vendor employees need an employee id, a name, a project and, if given, a reason that matches
     * REMARK_PATTERN. No pictures are sent, and the request goes straight to submitRegisterInfo.
     */
    public final void registerVendorEmployee() {
        EngineerSubmitViewModel viewModel = mViewModel;
        String employeeId = viewModel.getEmployeeId();
        String employeeName = viewModel.getEmployeeName();
        String appReason = mViewModel.getProjectName();

        // With no project selected, projectId is "", so the project check below fails with a
        // fill-in toast.
        String projectId;
        if (this.selectedProject != null) {
            projectId = String.valueOf(this.selectedProject.getProjectId());
        } else {
            projectId = "";
        }

        String serviceEngId = "";
        if (this.engineerDetail != null) {
            serviceEngId = this.engineerDetail.getId();
        }

        if (checkInput(getString(R.string.login_engineer_submit_employee_id), employeeId, CODE_PATTERN)) {
            return;
        }

        if (checkInput(getString(R.string.login_engineer_submit_employee_name), employeeName, NAME_PATTERN)) {
            return;
        }

        if (checkInput(getString(R.string.login_engineer_submit_project_name),
                projectId,
                null)) {
            return;
        }

        if (!Kits.isEmptySting(appReason) && checkInput(getString(R.string.login_response_for_application),
                appReason, REMARK_PATTERN)) {
            return;
        }

        ServiceEngineer serviceEngineer = new ServiceEngineer();
        // 名字
        serviceEngineer.setName(employeeName);
        // 雇员编号
        serviceEngineer.setEmployeeId(employeeId);
        // 项目编号
        serviceEngineer.setProjectId(projectId);
        // 授权日期
        serviceEngineer.setEffectiveDate(effectiveDate);
        // 公司名称
        serviceEngineer.setCompany(COMPANY_NAME);
        serviceEngineer.setTerritory(TERRITORY_DC);
        // 服务工程师id
        serviceEngineer.setId(serviceEngId);
        // 申请理由
        if (!Kits.isEmptySting(appReason)) {
            // The reason is left unset when empty, whereas the authorized path always sets a
            // value, "" at least.
            serviceEngineer.setApplicationReason(appReason);
        }
        // 是厂商员工
        serviceEngineer.setEngineerAttribute(VENDOR_EMPLOYEE_ATTR);

        viewModel.submitRegisterInfo(serviceEngineer);
    }

    /**
     * Called whenever the electrician path LiveData changes. Only paths that still name existing
     * files are added to rightPicView; a null or empty list is only logged.
     */
    public final void updateElectricianPics(List<String> mPicPaths) {
        String tag = "updateCertifiateRealPic";
        if (CollectionUtil.isEmpty(mPicPaths)) {
            AppLogger.debug(TAG, tag + " list was empty!");
            return;
        }

        List<String> storedPicPaths = mPicPaths.stream()
                .filter(EngineerSubmitActivity::isFilePath).collect(Collectors.toList());

        for (String mPath : storedPicPaths) {
            mDataBinding.rightPicView.addPicPath(mPath);
        }
    }

    /**
     * Same as updateElectricianPics, but for vendor paths, which are added to leftPicView.
     */
    public final void updateVendorPics(List<String> vendorPicPaths) {
        String tag = "updateHwCertifiateRealPic";
        if (CollectionUtil.isEmpty(vendorPicPaths)) {
            AppLogger.debug(TAG, tag + " list was empty!");
            return;
        }

        List<String> storedVendorPicPaths = vendorPicPaths.stream()
                .filter(EngineerSubmitActivity::isValidFilePath).collect(Collectors.toList());

        for (String mPath : storedVendorPicPaths) {
            mDataBinding.leftPicView.addPicPath(mPath);
        }
    }

    /**
     * Any value other than the vendor-employee label, null included, is treated as authorized
     * engineer and requests fresh server info, which isServerSupported reads later.
     */
    public final void onEmployeeTypeChanged(String type) {
        if (Kits.getString(R.string.login_huawei_employees).equals(type)) {
            showVendorEmployeeFields();
        } else {
            // 授权工程师
            mViewModel.requestServerInfo();
            showAuthorizedEngineerFields();
        }

        refreshProjectName();
    }

    /**
     * Needs at least PIC_MIN_COUNT electrician pictures and at least one vendor picture; otherwise
     * it shows a toast and returns.
     */
    public final void submitWithPics(ServiceEngineer serviceEngineer) {
        List<String> paths = mDataBinding.rightPicView.getPicPaths();
        List<String> vendorPaths = mDataBinding.leftPicView.getPicPaths();

        // With one electrician picture, paths.size() is 1, which is below 2, so submission stops
        // here.
        if (CollectionUtil.isEmpty(paths) || paths.size() < PIC_MIN_COUNT) {
            ToastUtils.show(R.string.login_tip_add_electirc_license);
            return;
        }

        if (CollectionUtil.isEmpty(vendorPaths)) {
            ToastUtils.show(R.string.login_tip_add_hw_license);
            return;
        }

        // Both view model id lists are cleared so the upload starts from empty lists. The cleared
        // projectIds list is then passed to uploadFiles together with both path lists and the
        // engineer.
        mViewModel.getProjectIds().clear();
        mViewModel.getElectricianIds().clear();
        serviceEngineer.setElectricianCertificateNativePath(paths);
        serviceEngineer.setHwCertificateNativePath(vendorPaths);
        mViewModel.uploadFiles(paths, vendorPaths, mViewModel.getProjectIds(),
                serviceEngineer);
    }
}
