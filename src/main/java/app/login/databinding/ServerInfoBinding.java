/*
 * Binds a screen with server address, ip and port fields to a SeverInfoBean and several plain
 * variables, and drives two included layouts. Each setter stores a value, sets one dirtyFlags bit
 * and requests a rebind. executeBindings snapshots and clears the bits, updates the views tied to
 * set bits, then runs the pending bindings of both included layouts. Ip and port are two-way: the
 * bean's values are written into etPort and etUsername, and text typed there flows back through
 * ipListener and portListener. Boolean flags and a null check on appInfo set view visibility, and
 * appInfo is also handed to the included app icon binding.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.login.BR;
import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.SeverInfoBean;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 * Dirty bits: 0x1 included select layout, 0x2 sslEnabled, 0x4 httpsEnabled, 0x8 severInfo, 0x10
 * serverAddress, 0x20 appInfo, 0x40 checkingServer, 0x80 full rebind. Each mask below is 0x80 plus
 * the bit its block depends on; for example 0xa0 is for appInfo.
 */
public class ServerInfoBinding extends ActivitySeverAddressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // 12 matches the bindings array size. setIncludes(0, ...) says the view in slot 0 holds
        // the two included layouts, whose bindings go into slots 8 and 9.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0,
                new String[] {"app_icon_name_layout", "select_app_or_history"},
                new int[] {8, 9},
                new int[] {R.layout.app_icon_name_layout, R.layout.select_app_or_history});
        viewIdMap = new SparseIntArray();
        // Id-mapped views take slots 10 and 11.
        viewIdMap.put(R.id.iv_ip_clear, 10);
        viewIdMap.put(R.id.btn_next, 11);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final AppIconNameLayoutBinding appIconBinding;
    @NonNull
    public final TextView titleView;
    /**
     * Copies etPort's text into severInfo's ip, and executeBindings fills etPort from getIp, so
     * the ip goes both ways through that field. With no bean set, typed text is not stored.
     */
    public InverseBindingListener ipListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                // Inverse of severInfo.ip
                //         is severInfo.setIp((String) callbackArg_0)
                String callbackArg0 = TextViewBindingAdapter.getTextString(etPort);
                // localize variables for thread safety
                SeverInfoBean severInfo = ServerInfoBinding.this.severInfo;
                // severInfo != null
                boolean severInfoJavaLangObjectNull = false;



                severInfoJavaLangObjectNull = (severInfo) != (null);
                if (severInfoJavaLangObjectNull) {




                    severInfo.setIp(callbackArg0);
                }
            }
    };
    /**
     * Copies etUsername's text into severInfo's port, matching the getPort value that
     * executeBindings writes into etUsername.
     */
    public InverseBindingListener portListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                // Inverse of severInfo.port
                //         is severInfo.setPort((String) callbackArg_0)
                String callbackArg0 = TextViewBindingAdapter.getTextString(etUsername);
                // localize variables for thread safety
                SeverInfoBean severInfo = ServerInfoBinding.this.severInfo;
                // severInfo != null
                boolean severInfoJavaLangObjectNull = false;



                severInfoJavaLangObjectNull = (severInfo) != (null);
                if (severInfoJavaLangObjectNull) {




                    severInfo.setPort(callbackArg0);
                }
            }
    };

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x80 and also
     * invalidates both included bindings.
     */
    public long dirtyFlags = -1L;

    public ServerInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }

    public ServerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; onFieldChange treats id 0 as the select
        // layout binding.
        super(bindingComponent, root, 1,
                (SelectAppOrHistoryBinding)bindings[9],
                (android.widget.Button)bindings[11],
                (android.widget.EditText)bindings[6],
                (android.widget.EditText)bindings[3],
                (android.widget.EditText)bindings[4],
                (android.widget.ImageView)bindings[10],
                (android.widget.LinearLayout)bindings[2],
                (android.widget.LinearLayout)bindings[5],
                (androidx.recyclerview.widget.RecyclerView)bindings[7]);
        // Attaches the select layout binding to this one as its parent; the app icon binding is
        // attached the same way once it is read from slot 8 below.
        setContainedBinding(this.selectAppOrHistory);
        this.etServerAddress.setTag(null);
        this.etPort.setTag(null);
        this.etUsername.setTag(null);
        this.llSslOptions.setTag(null);
        this.llHttpsOptions.setTag(null);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        appIconBinding = (AppIconNameLayoutBinding)bindings[8];
        setContainedBinding(this.appIconBinding);
        titleView = (TextView)bindings[1];
        titleView.setTag(null);
        this.rvServerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCheckingServer(@Nullable java.lang.Boolean checkingServer) {
        // The value is stored before bit 0x40 is set under the lock, so the next pass reads it.
        this.checkingServer = checkingServer;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.checkingServer);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes the pending bits and clears them under the lock, so bits set during this pass stay
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean httpsEnabled = this.httpsEnabled;
        java.lang.Boolean sslEnabled = this.sslEnabled;
        boolean httpsEnabledBoolean = false;
        com.velrotia.app.login.data.bean.SeverInfoBean severInfo = this.severInfo;
        java.lang.String serverAddress = this.serverAddress;
        com.velrotia.app.base.appinfo.AppInfo appInfo = this.appInfo;
        java.lang.String severInfoPort = null;
        java.lang.Boolean checkingServer = this.checkingServer;
        int appInfoMTitleVisibility = 0;
        int sslEnabledBooleanInt0 = 0;
        int checkingServerBooleanInt0 = 0;
        int sslEnabledBooleanInt = 0;
        boolean appInfoJavaLangObjectNull = false;
        boolean sslEnabledBoolean = false;
        boolean checkingServerBoolean = false;
        java.lang.String severInfoIp = null;

        // Worked case: sslEnabled true gives 8 (View.GONE) for llSslOptions and 0 (View.VISIBLE)
        // for rvServerList. False or null unboxes to false and swaps the two.
        if ((dirtyFlags & 0x82L) != 0) {
            // 基础布尔JAVA运算
            sslEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(sslEnabled);
            if ((dirtyFlags & 0x82L) != 0) {
                if (sslEnabledBoolean) {
                    dirtyFlags |= 0xa000L;
                }
                else {
                    dirtyFlags |= 0x5000L;
                }
            }
            // 基础布尔JAVA运算
            sslEnabledBooleanInt0 = ((sslEnabledBoolean) ? (8) : (0));
            // 基础布尔JAVA运算
            sslEnabledBooleanInt = ((sslEnabledBoolean) ? (0) : (8));
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // 基础布尔JAVA运算
            httpsEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(httpsEnabled);
        }
        // A null severInfo leaves ip and port null, so the 0x88 block sets null text on both
        // fields.
        if ((dirtyFlags & 0x88L) != 0) {
            // 数据绑定
            if (severInfo != null) {
                // severInfo.getPort()
                severInfoPort = severInfo.getPort();
                // severInfo.getIp()
                severInfoIp = severInfo.getIp();
            }
        }
        // A null appInfo makes titleView VISIBLE, and any appInfo makes it GONE.
        if ((dirtyFlags & 0xa0L) != 0) {
            // 基础布尔JAVA运算
            appInfoJavaLangObjectNull = (appInfo) == (null);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (appInfoJavaLangObjectNull) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // 基础布尔JAVA运算
            appInfoMTitleVisibility = ((appInfoJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        // checkingServer true gives 0 and shows the select layout's root; false or null gives 8
        // and hides it.
        if ((dirtyFlags & 0xc0L) != 0) {
            // 基础布尔JAVA运算
            checkingServerBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checkingServer);
            if ((dirtyFlags & 0xc0L) != 0) {
                if (checkingServerBoolean) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // 基础布尔JAVA运算
            checkingServerBooleanInt0 = ((checkingServerBoolean) ? (0) : (8));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // view显示隐藏
            this.selectAppOrHistory.getRoot().setVisibility(checkingServerBooleanInt0);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // 文本内容设置
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etServerAddress, serverAddress);
        }
        // setText skips a field whose text already matches, so values that came from the inverse
        // listeners do not set off another change.
        if ((dirtyFlags & 0x88L) != 0) {
            // 文本内容设置
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPort, severInfoIp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, severInfoPort);
        }
        // Text watchers are attached only on a full pass.
        if ((dirtyFlags & 0x80L) != 0) {
            // 双向数据绑定
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPort, null, null, null, ipListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, null, null, null, portListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // view显示隐藏
            this.llSslOptions.setVisibility(sslEnabledBooleanInt0);
            this.rvServerList.setVisibility(sslEnabledBooleanInt);
        }
        // The unboxed httpsEnabled flag goes straight to bindVisibleOrGone; null counts as false.
        if ((dirtyFlags & 0x84L) != 0) {
            // view显示隐藏
            AppBindingAdapter.bindVisibleOrGone(this.llHttpsOptions, httpsEnabledBoolean);
        }
        // The child receives appInfo before its own pending bindings run at the end of this pass,
        // so it uses the new value in the same pass.
        if ((dirtyFlags & 0xa0L) != 0) {
            // 参数设置
            this.appIconBinding.setAppInfo(appInfo);
            // view显示隐藏
            this.titleView.setVisibility(appInfoMTitleVisibility);
        }
        // These run on every pass, whatever bits were set. No mask above tests bit 0x1, so a pass
        // started only by a select layout change does its work here.
        executeBindingsOn(appIconBinding);
        executeBindingsOn(selectAppOrHistory);
    }

    /**
     * 服务器地址包含 ip & 端口号
     */
    @Override
    public void setSeverInfo(@Nullable com.velrotia.app.login.data.bean.SeverInfoBean severInfo) {
        this.severInfo = severInfo;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.severInfo);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock and the children outside it; a pending child
            // binding makes this binding pending too.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (appIconBinding.hasPendingBindings()) {
            return true;
        }
        if (selectAppOrHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough because every mask in executeBindings includes it, and both
                // children are invalidated so their views are fully rebound as well.
                dirtyFlags = 0x80L;
        }
        appIconBinding.invalidateAll();
        selectAppOrHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public void setAppInfo(@Nullable com.velrotia.app.base.appinfo.AppInfo appInfo) {
        this.appInfo = appInfo;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.appInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the select layout binding, is handled.
        switch (localFieldId) {
            case 0 :
                return onSelectChanged((SelectAppOrHistoryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For BR.all it sets bit 0x1 and returns true so that a rebind is scheduled.
     */
    private boolean onSelectChanged(SelectAppOrHistoryBinding selectAppOrHistory, int fieldId) {
        switch (fieldId) {
            case BR.all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both included bindings, so they observe with the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        appIconBinding.setLifecycleOwner(lifecycleOwner);
        selectAppOrHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles six variable ids; any other id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.sslEnabled == variableId) {
            setSslEnabled((java.lang.Boolean) variable);
        }
        else if (BR.httpsEnabled == variableId) {
            setHttpsEnabled((java.lang.Boolean) variable);
        }
        else if (BR.severInfo == variableId) {
            setSeverInfo((com.velrotia.app.login.data.bean.SeverInfoBean) variable);
        }
        else if (BR.serverAddress == variableId) {
            setServerAddress((java.lang.String) variable);
        }
        else if (BR.appInfo == variableId) {
            setAppInfo((com.velrotia.app.base.appinfo.AppInfo) variable);
        }
        else if (BR.checkingServer == variableId) {
            setCheckingServer((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServerAddress(@Nullable java.lang.String serverAddress) {
        this.serverAddress = serverAddress;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.serverAddress);
        super.requestRebind();
    }

    @Override
    public void setSslEnabled(@Nullable java.lang.Boolean sslEnabled) {
        this.sslEnabled = sslEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sslEnabled);
        super.requestRebind();
    }

    @Override
    public void setHttpsEnabled(@Nullable java.lang.Boolean httpsEnabled) {
        this.httpsEnabled = httpsEnabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.httpsEnabled);
        super.requestRebind();
    }
}
