/*
 * Two-way binds a Wi-Fi network form to a NetConfigViewModel. The SSID and password edit texts
 * mirror the model's ssid and password ObservableFields, and thirdText shows the model's message
 * LiveData. setConfig, the observable callbacks and invalidateAll each OR a bit into dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose mask matches. The two InverseBindingListeners carry user edits back
 * into the model, and they are attached to the edit texts only on a full invalidation.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import binding.BR;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.netconfig.NetConfigViewModel;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 * 用于网络配置wifi方式的数据绑定类
 */
public class WifiNetConfigBinding extends ModifyWifiSecretBinding {

    /**
     * 可以为空的 {@link IncludedLayouts} 对象
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    //views
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 4 to 7 of the array built by mapBindings; slots 0 to 3 hold the
        // root and the views the constructor casts as bound views.
        sViewsWithIds.put(R.id.ll_wifi_name, 4);
        sViewsWithIds.put(R.id.tv_mention_name, 5);
        sViewsWithIds.put(R.id.tv_mention_secret, 6);
        sViewsWithIds.put(R.id.ll_content_secret, 7);
    }

    /**
     * 记录当前视图待绑定状态的标识
     */
    public long dirtyFlags = -1L;

    /**
     * 必须非空的 {@link ConstraintLayout}
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * 新wifi名称
     */
    @NonNull
    public final EditText etWifiName;

    /**
     * 新wifi密码
     */
    @NonNull
    public final EditText etWifiSecret;

    /**
     * WiFi 名称变化监听器
     */
    public InverseBindingListener nameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of etWifiName.getText()
            String currentName = TextViewBindingAdapter.getTextString(etWifiName);
            // viewModel is read once into a local, so the null check and the write use the same
            // object even if setConfig runs in between.
            NetConfigViewModel viewModelLocal = create;
            // Skips the write-back when no model is set or the model has no ssid field, so text
            // typed before setConfig is dropped.
            if (viewModelLocal != null) {
                ObservableField<String> ssid = viewModelLocal.getSsid();
                if (ssid != null) {
                    ssid.set(currentName);
                }
            }
        }
    };

    /**
     * WiFi 密码变化监听器
     */
    public InverseBindingListener secretChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of etWifiSecret.getText()
            String currentSecret = TextViewBindingAdapter.getTextString(etWifiSecret);
            // Same write-back as for the name, into the model's password field; reading create
            // once keeps the null check and the set on one object.
            NetConfigViewModel viewModelLocal = create;
            if (viewModelLocal != null) {
                ObservableField<String> password = viewModelLocal.getPassword();
                if (password != null) {
                    password.set(currentSecret);
                }
            }
        }
    };

    /**
     * 构造函数
     *
     * @param component 绑定组件
     * @param root      根视图
     * @param bindings  绑定集合
     */
    public WifiNetConfigBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count of 3 matches the observer slots used in executeBindings: 0 for the
        // message LiveData, 1 for ssid and 2 for password.
        super(component, root, 3, (LinearLayout) bindings[7],
                (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags the layout placed on the bound views are cleared once the views are held in fields.
        this.rootLayout.setTag(null);
        this.etWifiName = (EditText) bindings[2];
        this.etWifiName.setTag(null);
        this.etWifiSecret = (EditText) bindings[3];
        this.etWifiSecret.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x10, the only bit that installs the text watchers, so the first
        // executeBindings wires the listeners and pushes all three values.
        invalidateAll();
    }

    /**
     * 构造函数
     *
     * @param component 绑定组件或空
     * @param root      根视图
     */
    public WifiNetConfigBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 8 is the size of the view array: the root, three bound views and the four ids in
        // sViewsWithIds.
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 8, includes, sViewsWithIds));
    }

    /**
     * 设置网络配置视图模型
     *
     * @param viewModel 网络配置视图模型
     * @see WifiNetConfigBinding#viewModel
     */
    @Override
    public void setConfig(@Nullable NetConfigViewModel viewModel) {
        // Bit 0x8 is part of all three masks in executeBindings, so a new model makes the next
        // pass re-read message, ssid and password and re-register observers on the new model's
        // fields.
        this.create = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * WiFi名称字段变化时回调
     *
     * @param observable WiFi名称字段
     * @param fieldId 变化的属性 ID
     * @return WiFi名称发生变化
     */
    public final boolean onChangeNameObservable(ObservableField<String> observable, int fieldId) {
        // Only a whole-value change (BR._all) counts; it sets 0x2, which only the 0x1a mask tests,
        // so the next pass updates just etWifiName.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * WiFi密码字段变化时回调
     *
     * @param viewModel WiFi密码字段
     * @param fieldId 变化的属性 ID
     * @return wifi密码发生变化
     */
    public final boolean onChangeSecretObservable(ObservableField<String> viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 is tested only by the 0x1c mask, so a password change refreshes just
                // etWifiSecret.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 该方法用于处理数据绑定
     */
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes arriving during the view
        // updates set fresh bits and cause another pass instead of being lost.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        NetConfigViewModel viewModelLocal = create;
        String value = null;
        ObservableField<String> password0Ssid = null;
        String viewModelMessageGetValue = null;
        String viewModelPasswordGet = null;
        LiveData<String> viewModelMessage = null;

        // Bits are 0x1 message, 0x2 ssid, 0x4 password, 0x8 model replaced and 0x10 full
        // invalidate. For example, after setConfig only 0x8 is set: 0x19, 0x1a and 0x1c all match
        // but 0x10 does not, so the values are reloaded and the watchers are not reinstalled.
        if ((dirtyFlagsLocal & 0x1fL) != 0) {

            if ((dirtyFlagsLocal & 0x19L) != 0) {
                if (viewModelLocal != null) {
                    // read viewModel.message
                    viewModelMessage = viewModelLocal.getMessage();
                }
                // Registration runs even with a null LiveData, so an observer left on a previous
                // model's message is dropped.
                updateLiveDataRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
            if ((dirtyFlagsLocal & 0x1aL) != 0) {
                if (viewModelLocal != null) {
                    // read viewModel.ssid
                    password0Ssid = viewModelLocal.getSsid();
                }
                updateRegistration(1, password0Ssid);

                if (password0Ssid != null) {
                    // read viewModel.ssid.get()
                    value = password0Ssid.get();
                }
            }
            // password0Ssid is reused here; with a model set it is overwritten by the password
            // field before slot 2 is registered, and without one both blocks leave it null.
            if ((dirtyFlagsLocal & 0x1cL) != 0) {
                if (viewModelLocal != null) {
                    // read viewModel.password
                    password0Ssid = viewModelLocal.getPassword();
                }
                updateRegistration(2, password0Ssid);

                if (password0Ssid != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = password0Ssid.get();
                }
            }
        }
        if ((dirtyFlagsLocal & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // a value that came from the user's typing through nameChangedListener does not reset
            // the cursor.
            TextViewBindingAdapter.setText(this.etWifiName, value);
        }
        // Only a full invalidate reaches this block: it turns on bindNoCopy for both edit texts
        // and attaches the inverse listeners, so they are set once rather than on every value
        // change.
        if ((dirtyFlagsLocal & 0x10L) != 0) {
            AppBindingAdapter.bindNoCopy(this.etWifiName, true);
            TextViewBindingAdapter.setTextWatcher(this.etWifiName, null, null, null, nameChangedListener);
            AppBindingAdapter.bindNoCopy(this.etWifiSecret, true);
            TextViewBindingAdapter.setTextWatcher(this.etWifiSecret, null, null, null, secretChangedListener);
        }
        if ((dirtyFlagsLocal & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.etWifiSecret, viewModelPasswordGet);
        }
        if ((dirtyFlagsLocal & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, viewModelMessageGetValue);
        }
    }

    /**
     * 运行时数据变化时回调
     *
     * @param viewModel 提示信息数据
     * @param fieldId 变化的属性 ID
     * @return 数据发生变化
     */
    public final boolean onChangeLiveDataValue(LiveData<String> viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Message changes set 0x1, which only the 0x19 mask tests, so just thirdText is
                // refreshed.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 是否存在待绑定的任务
     *
     * @return 是否存在待绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x10 left by invalidateAll, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置所有字段为脏数据并标记需要重新绑定
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * 判断参数指定的字段发生了变化
     *
     * @param localFieldId 变化的字段 ID
     * @param object 数据对象
     * @param fieldId 触发绑定的属性变化 ID
     * @return 数据是否发生变化
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateLiveDataRegistration and updateRegistration; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLiveDataValue((LiveData<String>) object, fieldId);
            case 1:
                return onChangeNameObservable((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSecretObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * 根据 mapper 对 binding 的参数进行设置
     *
     * @param variableId 变量 ID
     * @param variable   变量
     * @return 设置变量是否成功
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; other ids return false so the caller can tell
        // the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setConfig((NetConfigViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
