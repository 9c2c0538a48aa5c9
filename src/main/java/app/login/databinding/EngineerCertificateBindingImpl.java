/*
 * Connects the engineer certificate form to an EngineerSubmitViewModel in both directions. Values
 * reach the screen in executeBindings, which reads plain getters and five LiveData sources from
 * the model and writes them into text fields, a hint label, an error label and the visibility of
 * four layouts. Text the user types goes back through the InverseBindingListener fields, each
 * attached as a text watcher to one view. The long dirtyFlags is shared state: setters, LiveData
 * callbacks and invalidateAll set bits in it under the object lock, and executeBindings takes and
 * clears them, so a pass refreshes only the views whose inputs changed.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import binding.BR;
import com.velrotia.app.login.R;
import app.login.adapters.EngineerSubmitViewModel;
import com.velrotia.app.login.ui.view.PicDisplayView;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class EngineerCertificateBindingImpl extends EngineerSubmitBinding {
    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled once in the static block; mapBindings uses it to place views that carry an id but no
     * binding expression into fixed slots of the bindings array.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Two-way half for accountEdit: on each text change the current text is read and passed to
     * setEngineerName. While no model is set, the typed text stays in the view and nothing else
     * happens.
     */
    public InverseBindingListener nameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 接受来自UI的数据
            String unboxed = TextViewBindingAdapter.getTextString(accountEdit);
            // 将数据传递给model
            EngineerSubmitViewModel engineer = EngineerCertificateBindingImpl.this.mEngineerSubmitViewModel;
            if (engineer != null) {
                engineer.setEngineerName(unboxed);
            }
        }
    };
    /**
     * Writes accountLabel's text straight into the certificate date LiveData rather than through a
     * setter, so a null model or a null LiveData drops it. That LiveData is observed in slot 0, so
     * setting it marks bit 0x1 and a later pass writes the value back into accountLabel.
     */
    public InverseBindingListener domainInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 接受来自UI的数据
            String unboxed = TextViewBindingAdapter.getTextString(accountLabel);
            // 将数据传递给model
            EngineerSubmitViewModel engineer = EngineerCertificateBindingImpl.this.mEngineerSubmitViewModel;
            if (engineer != null) {
                MutableLiveData<String> certificateDateLiveData = engineer.getCertificateDateLiveData();
                if (certificateDateLiveData != null) {
                certificateDateLiveData.setValue(unboxed);
                }
            }
        }
    };
    /**
     * passwordEdit text goes to setElectricianCertificateId.
     */
    public InverseBindingListener employeeInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 接受来自UI的数据
            String unboxed = TextViewBindingAdapter.getTextString(passwordEdit);
            // 将数据传递给model
            EngineerSubmitViewModel engineer = EngineerCertificateBindingImpl.this.mEngineerSubmitViewModel;
            if (engineer != null) {
                engineer.setElectricianCertificateId(unboxed);
            }
        }
    };
    /**
     * confirmEdit text goes to setCompany; the forward side fills confirmEdit from getCompany.
     */
    public InverseBindingListener certificateInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 接受来自UI的数据
            String unboxed = TextViewBindingAdapter.getTextString(confirmEdit);
            // 将数据传递给model
            EngineerSubmitViewModel engineer = EngineerCertificateBindingImpl.this.mEngineerSubmitViewModel;
            if (engineer != null) {
                engineer.setCompany(unboxed);
            }
        }
    };
    /**
     * confirmLabel text goes to setProjectId; the forward side fills confirmLabel from
     * getProjectId2.
     */
    public InverseBindingListener projectInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 接受来自UI的数据
            String unboxed = TextViewBindingAdapter.getTextString(confirmLabel);
            // 将数据传递给model
            EngineerSubmitViewModel engineer = EngineerCertificateBindingImpl.this.mEngineerSubmitViewModel;
            if (engineer != null) {
                engineer.setProjectId(unboxed);
            }
        }
    };
    /**
     * Same pattern as the certificate date listener, for helpText and the hw date LiveData
     * observed in slot 3: both the model and the LiveData must be non-null for the text to be
     * stored.
     */
    public InverseBindingListener reasonInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 接受来自UI的数据
            String unboxed = TextViewBindingAdapter.getTextString(helpText);
            // 将数据传递给model
            EngineerSubmitViewModel engineer = EngineerCertificateBindingImpl.this.mEngineerSubmitViewModel;
            if (engineer != null) {
                MutableLiveData<String> hwDateLiveDataLiveData = engineer.getHwDateLiveData();
                if (hwDateLiveDataLiveData != null) {
                hwDateLiveDataLiveData.setValue(unboxed);
                }
            }
        }
    };
    /**
     * captchaEdit text goes to setHwCertificateId; the forward side fills captchaEdit from
     * getHwCertificateIdValue.
     */
    public InverseBindingListener certificateIdInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 接受来自UI的数据
            String unboxed = TextViewBindingAdapter.getTextString(captchaEdit);
            // 将数据传递给model
            EngineerSubmitViewModel engineer = EngineerCertificateBindingImpl.this.mEngineerSubmitViewModel;
            if (engineer != null) {
                engineer.setHwCertificateId(unboxed);
            }
        }
    };
    /**
     * emailEdit text goes to setEmployeeId, paired with getEmployeeId on the forward side.
     */
    public InverseBindingListener hwCertificateIdInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 接受来自UI的数据
            String unboxed = TextViewBindingAdapter.getTextString(emailEdit);
            // 将数据传递给model
            EngineerSubmitViewModel engineer = EngineerCertificateBindingImpl.this.mEngineerSubmitViewModel;
            if (engineer != null) {
                engineer.setEmployeeId(unboxed);
            }
        }
    };
    /**
     * phoneEdit text goes to setEmployeeName.
     */
    public InverseBindingListener hwNameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 接受来自UI的数据
            String unboxed = TextViewBindingAdapter.getTextString(phoneEdit);
            // 将数据传递给model
            EngineerSubmitViewModel engineer = EngineerCertificateBindingImpl.this.mEngineerSubmitViewModel;
            if (engineer != null) {
                engineer.setEmployeeName(unboxed);
            }
        }
    };
    /**
     * codeEdit text goes to setProjectName, paired with getProjectName on the forward side.
     */
    public InverseBindingListener companyInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 接受来自UI的数据
            String unboxed = TextViewBindingAdapter.getTextString(codeEdit);
            // 将数据传递给model
            EngineerSubmitViewModel engineer = EngineerCertificateBindingImpl.this.mEngineerSubmitViewModel;
            if (engineer != null) {
                engineer.setProjectName(unboxed);
            }
        }
    };
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * These four layouts sit at slots 11, 12, 7 and 8 and are only ever shown or hidden in
     * executeBindings, all by the same server flag.
     */
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final LinearLayout fourthLayout;

    /**
     * One bit per input: 0x1 to 0x10 are LiveData slots 0 to 4 (certificate date, server info,
     * unbind, hw date, name), 0x20 is the model variable, 0x40 is a full invalidate. The -1 start
     * value is replaced with 0x40 by invalidateAll in the constructor before any pass runs.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 17 to 41 are for views that only need to be found by id; slots 0 to 16 belong to
        // views with binding expressions, which mapBindings finds by their binding tags. These ids
        // and numbers must agree with the indices read in the constructor.
        viewIdToIndex.put(R.id.domain_rlt, 17);
        viewIdToIndex.put(R.id.domain_name_arrow, 18);
        viewIdToIndex.put(R.id.engineer_attr_rlt, 19);
        viewIdToIndex.put(R.id.employee_type_arrow, 20);
        viewIdToIndex.put(R.id.hw_employee_normal_llt, 21);
        viewIdToIndex.put(R.id.hw_employee_id_rlt, 22);
        viewIdToIndex.put(R.id.hw_employee_name_rlt, 23);
        viewIdToIndex.put(R.id.employee_normal_llt, 24);
        viewIdToIndex.put(R.id.company_name_rlt, 25);
        viewIdToIndex.put(R.id.certificate_about_img, 26);
        viewIdToIndex.put(R.id.certificate_id_rlt, 27);
        viewIdToIndex.put(R.id.certificate_date_rlt, 28);
        viewIdToIndex.put(R.id.certificate_date_img, 29);
        viewIdToIndex.put(R.id.pic_select_layout, 30);
        viewIdToIndex.put(R.id.hw_certificate_about_img, 31);
        viewIdToIndex.put(R.id.hw_certificate_id_rlt, 32);
        viewIdToIndex.put(R.id.hw_certificate_date_rlt, 33);
        viewIdToIndex.put(R.id.hw_certificate_date_img, 34);
        viewIdToIndex.put(R.id.hw_pic_select_layout, 35);
        viewIdToIndex.put(R.id.project_rlt, 36);
        viewIdToIndex.put(R.id.project_attr, 37);
        viewIdToIndex.put(R.id.project_arrow, 38);
        viewIdToIndex.put(R.id.reason_rlt, 39);
        viewIdToIndex.put(R.id.reason_attr, 40);
        viewIdToIndex.put(R.id.submit_btn, 41);
    }

    public EngineerCertificateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the total slot count, 0 through 41; every index read in the other constructor must
        // be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, includes, viewIdToIndex));
    }
    public EngineerCertificateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields, matching slots 0 to 4 passed to
        // updateLiveDataRegistration. Each cast must fit the view in that slot, and the argument
        // order must follow the superclass constructor's parameters; otherwise inflation throws
        // ClassCastException or a view lands in the wrong field.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (PicDisplayView) bindings[35]
            , (PicDisplayView) bindings[30]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.EditText) bindings[16]
            , (android.widget.Button) bindings[41]
            );
        // The binding tags have been read by mapBindings at this point; clearing them leaves each
        // view's tag free.
        this.accountEdit.setTag(null);
        this.accountLabel.setTag(null);
        this.passwordEdit.setTag(null);
        this.confirmEdit.setTag(null);
        this.confirmLabel.setTag(null);
        this.hintLabel.setTag(null);
        this.helpText.setTag(null);
        this.captchaEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstLayout = (android.widget.LinearLayout) bindings[11];
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[12];
        this.secondLayout.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[7];
        this.thirdLayout.setTag(null);
        this.fourthLayout = (android.widget.LinearLayout) bindings[8];
        this.fourthLayout.setTag(null);
        this.errorText.setTag(null);
        this.codeEdit.setTag(null);
        // setRootTag ties this binding to the root view so a later bind on that root finds it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: 0x40 is part of every mask tested in executeBindings, so the next
        // pass rereads every value and attaches all text watchers, which covers any bits set
        // before.
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit waits, including right after construction.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.engineerInfo is accepted; any other id returns false so the caller learns this
        // layout has no such variable. A non-null value of another type fails the cast with
        // ClassCastException.
        if (BR.engineerInfo == variableId) {
            setEngineerSubmitViewModel((app.login.adapters.EngineerSubmitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEngineerSubmitViewModel(@Nullable app.login.adapters.EngineerSubmitViewModel EngineerInfo) {
        // The field is set before the bit so the pass triggered by requestRebind sees the new
        // model. Bit 0x20 is in every value mask but not in the 0x40 watcher block, so a new model
        // rereads all values and re-registers all five LiveData slots without reattaching
        // watchers. A null model is allowed: the next pass writes null to every bound text, passes
        // null for each slot and hides the four layouts.
        this.mEngineerSubmitViewModel = EngineerInfo;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.engineerInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed slot N to its handler; slot numbers are those used with
        // updateLiveDataRegistration in executeBindings, so slot 2 is the unbind LiveData and slot
        // 4 the name LiveData. Any other id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onDomainDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onServerInfoChanged((androidx.lifecycle.LiveData<com.velrotia.app.platform.generalmanager.bean.ServerInfo>) object, fieldId);
            case 2 :
                return onProjectDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onCertificateDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onEmployeeDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the slot's bit only when fieldId is BR.__all, the id for a change of the whole value,
     * and returns true so the base class schedules a rebind; any other fieldId returns false and
     * marks nothing. Slot 0 sets 0x1.
     */
    public final boolean onDomainDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DomainData, int fieldId) {
        if (fieldId == BR.__all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which drives the visibility of the four layouts.
     */
    public final boolean onServerInfoChanged(androidx.lifecycle.LiveData<com.velrotia.app.platform.generalmanager.bean.ServerInfo> ServerInfo, int fieldId) {
        if (fieldId == BR.__all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which refreshes errorText.
     */
    public final boolean onProjectDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProjectData, int fieldId) {
        if (fieldId == BR.__all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which refreshes helpText.
     */
    public final boolean onCertificateDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CertificateData, int fieldId) {
        if (fieldId == BR.__all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which refreshes hintLabel.
     */
    public final boolean onEmployeeDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> EmployeeData, int fieldId) {
        if (fieldId == BR.__all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Read and clear under the lock, then work on the local copy: a change that arrives while
        // views are being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String hwCertificateIdEmployeeInfoProjectNameLiveData = null;
        java.lang.String certificateIdEmployeeInfoCertificateDataGetValue = null;
        java.lang.String electricianCertificateIdEmployeeInfoProjectDataGetValue = null;
        java.lang.String employeeIdEmployeeInfoEmployeeDataGetValue = null;
        com.velrotia.app.platform.generalmanager.bean.ServerInfo ServerInfoGetValue = null;
        // The model is read once for the whole pass; a model set meanwhile raises 0x20 again and
        // is bound on the next pass.
        app.login.adapters.EngineerSubmitViewModel engineerInfo = this.mEngineerSubmitViewModel;
        java.lang.String unbindingEngineerInfoUnbindingLiveDataGetValue = null;
        java.lang.String projectNameEmployeeInfoDomainDataGetValue = null;
        java.lang.String companyEmployeeInfoProjectDataGetValue = null;
        java.lang.String hwCertificateIdValueEmployeeInfoCertificateDataGetValue = null;
        java.lang.String hwDateLiveDataEngineerInfoProjectDateData = null;
        java.lang.String certificateDateLiveDataGetValue = null;
        java.lang.String projectIdEngineerInfo = null;
        boolean deployInChinaPageContentServerInfoGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> projectDateData = null;
        java.lang.String hint = null;
        androidx.lifecycle.LiveData<java.lang.String> nameLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> unbindingLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> certificateData = null;
        androidx.lifecycle.LiveData<com.velrotia.app.platform.generalmanager.bean.ServerInfo> serverInfoLiveData = null;

        // 0x7f is the union of all bits; with none of them set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Plain getters are not observed by this binding, so these values are refreshed only
            // on a new model (0x20) or a full invalidate (0x40); a model setter call alone does
            // not update the screen.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (engineerInfo != null) {
                        // read engineerInfo.projectName
                        projectNameEmployeeInfoDomainDataGetValue = engineerInfo.getProjectName();
                        // read engineerInfo.hwCertificateId
                        hwCertificateIdEmployeeInfoProjectNameLiveData = engineerInfo.getHwCertificateId();
                        // read engineerInfo.certificateId
                        certificateIdEmployeeInfoCertificateDataGetValue = engineerInfo.getCertificateId();
                        // read engineerInfo.employeeName
                        electricianCertificateIdEmployeeInfoProjectDataGetValue = engineerInfo.getEmployeeName();
                        // read engineerInfo.employeeId
                        employeeIdEmployeeInfoEmployeeDataGetValue = engineerInfo.getEmployeeId();
                        // read engineerInfo.company
                        companyEmployeeInfoProjectDataGetValue = engineerInfo.getCompany();
                        // read engineerInfo.hwCertificateIdValue
                        hwCertificateIdValueEmployeeInfoCertificateDataGetValue = engineerInfo.getHwCertificateIdValue();
                        // read engineerInfo.projectId
                        projectIdEngineerInfo = engineerInfo.getProjectId2();
                    }
            }
            // Example: after the certificate date LiveData changes, flags are 0x1, so only this
            // block and the accountLabel write below run, and the getter block above is skipped.
            if ((dirtyFlags & 0x61L) != 0) {



                    if (engineerInfo != null) {
                        // read engineerInfo.certificateDateLiveData
                        certificateData = engineerInfo.getCertificateDateLiveData();
                    }

                    // Re-registers slot 0 against the LiveData the current model returns, so after
                    // a model change its LiveData is observed instead of the previous one; with a
                    // null model, null is passed.
                    updateLiveDataRegistration(0, certificateData);


                    if (certificateData != null) {
                        certificateDateLiveDataGetValue = certificateData.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (engineerInfo != null) {
                        // read engineerInfo.serverInfoLiveData
                        serverInfoLiveData = engineerInfo.getServerInfoLiveData();
                    }

                    // With no LiveData or no value in it, the deploy flag stays false, and false
                    // is what the four layouts then get.
                    updateLiveDataRegistration(1, serverInfoLiveData);


                    if (serverInfoLiveData != null) {
                        ServerInfoGetValue = serverInfoLiveData.getValue();
                    }

                    if (ServerInfoGetValue != null) {
                        deployInChinaPageContentServerInfoGetValue = ServerInfoGetValue.isDeployInChina();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                    if (engineerInfo != null) {
                        // read engineerInfo.unbindingLiveData
                        unbindingLiveData = engineerInfo.getUnbindLiveData();
                    }

                    // Slot 2 observes the unbind LiveData, whose value becomes errorText's text.
                    updateLiveDataRegistration(2, unbindingLiveData);


                    if (unbindingLiveData != null) {
                        unbindingEngineerInfoUnbindingLiveDataGetValue = unbindingLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (engineerInfo != null) {
                        // read engineerInfo.hwDateLiveData
                        projectDateData = engineerInfo.getHwDateLiveData();
                    }

                    // Slot 3 observes the hw date LiveData; its value goes to helpText, whose
                    // inverse listener writes user edits back into the same LiveData.
                    updateLiveDataRegistration(3, projectDateData);


                    if (projectDateData != null) {
                        hwDateLiveDataEngineerInfoProjectDateData = projectDateData.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (engineerInfo != null) {
                        // read engineerInfo.nameLiveData
                        nameLiveData = engineerInfo.getNameLiveData();
                    }

                    // Slot 4 observes the name LiveData, shown as hintLabel's text; hintLabel has
                    // no watcher, so this direction is one-way.
                    updateLiveDataRegistration(4, nameLiveData);


                    if (nameLiveData != null) {
                        hint = nameLiveData.getValue();
                    }
            }
        }
        // Views are written only after all reads, each under the same mask that guarded its value,
        // so a value left null by a skipped block is never written.
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.accountEdit, hwCertificateIdEmployeeInfoProjectNameLiveData);
            TextViewBindingAdapter.setText(this.passwordEdit, certificateIdEmployeeInfoCertificateDataGetValue);
            TextViewBindingAdapter.setText(this.confirmEdit, companyEmployeeInfoProjectDataGetValue);
            TextViewBindingAdapter.setText(this.confirmLabel, projectIdEngineerInfo);
            TextViewBindingAdapter.setText(this.captchaEdit, hwCertificateIdValueEmployeeInfoCertificateDataGetValue);
            TextViewBindingAdapter.setText(this.emailEdit, employeeIdEmployeeInfoEmployeeDataGetValue);
            TextViewBindingAdapter.setText(this.phoneEdit, electricianCertificateIdEmployeeInfoProjectDataGetValue);
            TextViewBindingAdapter.setText(this.codeEdit, projectNameEmployeeInfoDomainDataGetValue);
        }
        // Watchers are attached only on a full invalidate, which the constructor always requests
        // once. The three null arguments mean no before, on or after callbacks; only the inverse
        // listener is notified.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, nameInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.accountLabel, null, null, null, domainInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, employeeInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmEdit, null, null, null, certificateInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmLabel, null, null, null, projectInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.helpText, null, null, null, reasonInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.captchaEdit, null, null, null, certificateIdInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, hwCertificateIdInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, hwNameInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, companyInverseListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.accountLabel, certificateDateLiveDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.hintLabel, hint);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.helpText, hwDateLiveDataEngineerInfoProjectDateData);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // All four layouts take the same flag, so they always appear or disappear together.
            AppBindingAdapter.bindVisibleOrGone(this.firstLayout, deployInChinaPageContentServerInfoGetValue);
            AppBindingAdapter.bindVisibleOrGone(this.secondLayout, deployInChinaPageContentServerInfoGetValue);
            AppBindingAdapter.bindVisibleOrGone(this.thirdLayout, deployInChinaPageContentServerInfoGetValue);
            AppBindingAdapter.bindVisibleOrGone(this.fourthLayout, deployInChinaPageContentServerInfoGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // errorText shows the value of the unbind LiveData from slot 2.
            TextViewBindingAdapter.setText(this.errorText, unbindingEngineerInfoUnbindingLiveDataGetValue);
        }
    }
}
