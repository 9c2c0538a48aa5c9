/*
 * Binds an EnvCardInfo object to an environment card layout. Each assignment through
 * setEnvCardInfo or setVariable records a dirty bit and schedules a rebind. executeBindings later
 * reads the info's smoke, water sensor and pue strings plus twelve temperature and humidity
 * readings from its EnvInfoResult, then writes them into nine TextViews and into the visibility of
 * rootLayout. The constructors locate the views once through mapBindings and hand them to
 * ItemCardEnvBinding, which holds the text and image fields and mEnvCardInfo. mDirtyFlags is the
 * state shared by the setters and executeBindings, and it is read and written only inside
 * synchronized blocks.
 */
package app.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

/**
 * The bound views and the stored info live in ItemCardEnvBinding; this class adds the two
 * container views and the dirty-flag logic that decides when views are refreshed.
 */
public class EnvCardBinding extends ItemCardEnvBinding  {

    /**
     * This card has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag: each entry maps an id to its slot in
     * the bindings array, and every slot must stay below the 18 slots requested by the first
     * constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 11 to 17 are filled by id. Slots 0 to 10 hold the views the layout marks with
        // binding tags: the card in slot 0, rootLayout in slot 9 and the nine bound TextViews.
        sViewsWithIds.put(R.id.ts, 11);
        sViewsWithIds.put(R.id.temperature, 12);
        sViewsWithIds.put(R.id.humidity, 13);
        sViewsWithIds.put(R.id.view_line, 14);
        sViewsWithIds.put(R.id.iv_pue, 15);
        sViewsWithIds.put(R.id.iv_somke, 16);
        sViewsWithIds.put(R.id.iv_waker, 17);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * cardView is slot 0, the root of the card's view tree.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    /**
     * Walks the view tree under root once through mapBindings, collecting tagged and id-listed
     * views into an array of 18 slots that the second constructor then unpacks.
     */
    public EnvCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type and passed to the superclass in the order its constructor
     * declares. Swapping two TextView slots would compile and run but bind text to the wrong view.
     * The 0 is the number of observable fields this binding watches, which is why onFieldChange
     * has nothing to handle.
     */
    public EnvCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tag removes the binding marker the layout used to locate this view. Each
        // tagged view below gets the same treatment, while the id-found views in slots 11 to 17
        // are left untouched.
        this.cardView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[9];
        this.rootLayout.setTag(null);
        this.tvDevice.setTag(null);
        this.tvDevice1.setTag(null);
        this.tvDevice2.setTag(null);
        this.tvDeviceStatus1.setTag(null);
        this.tvDeviceStatus2.setTag(null);
        this.tvDeviceStatus3.setTag(null);
        this.tvDeviceStatus.setTag(null);
        this.tvDeviceStatus4.setTag(null);
        this.tvSpot.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first binding pass so the views show the current, possibly null, info
        // without any setter call.
        invalidateAll();
    }

    /**
     * Resets the flags to 0x2, the bit for a full rebind, and schedules a pass. Because
     * executeBindings tests the mask 0x3, a full rebind refreshes every view just as a new
     * EnvCardInfo does. mDirtyFlags starts as all ones and is reduced to 0x2 by the constructor's
     * call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a pass is still owed; the bits are cleared only when executeBindings
     * copies them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.envCardInfo is handled; any other id is left alone and reported with false. A value
     * that is not an EnvCardInfo fails the cast, while null passes it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.envCardInfo == variableId) {
            setEnvCardInfo((com.velrotia.app.platform.saas.bean.EnvCardInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 0x1 is set under the lock, so a pass that later takes the
     * lock also sees the new info. notifyPropertyChanged informs registered listeners, and
     * requestRebind schedules executeBindings.
     */
    @Override
    public void setEnvCardInfo(@Nullable com.velrotia.app.platform.saas.bean.EnvCardInfo EnvCardInfo) {
        this.mEnvCardInfo = EnvCardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.envCardInfo);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes the shared field in one locked step. The rest of the pass
        // works on the copy, so setter calls that arrive meanwhile set fresh bits and cause
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // envCardInfo
        com.velrotia.app.platform.saas.bean.EnvCardInfo envCardInfo = this.mEnvCardInfo;
        // envCardInfo.envInfoResult.leftValue(envCardInfoEnvInfoResultLeftAvgTemp,envCardInfoEnvInfoResultLeftAvgHumi)
        java.lang.String envCardInfoEnvInfoResultLeftValueEnvCardInfoEnvInfoResultLeftAvgTempEnvCardInfoEnvInfoResultLeftAvgHumi = null;
        // envCardInfo.envInfoResult.leftValue(envCardInfoEnvInfoResultLeftMaxTemp,envCardInfoEnvInfoResultLeftMaxHumi)
        java.lang.String envCardInfoEnvInfoResultLeftValueEnvCardInfoEnvInfoResultLeftMaxTempEnvCardInfoEnvInfoResultLeftMaxHumi = null;
        // envCardInfo.envInfoResult.rightValue(envCardInfoEnvInfoResultRightAvgTemp,envCardInfoEnvInfoResultRightAvgHumi)
        java.lang.String envCardInfoEnvInfoResultRightValueEnvCardInfoEnvInfoResultRightAvgTempEnvCardInfoEnvInfoResultRightAvgHumi = null;
        // isEmpty(envCardInfo.waterSensorStatus)
        boolean isEmptyEnvCardInfoWaterSensorStatus = false;
        // envCardInfo
        com.velrotia.app.platform.saas.bean.EnvCardInfo envCardInfo1 = null;
        // envCardInfo.smokeStatus
        java.lang.String envCardInfoSmokeStatus = null;
        // envCardInfo.envInfoResult
        com.velrotia.app.platform.saas.bean.EnvInfoResult envCardInfoEnvInfoResult = null;
        // envCardInfo.envInfoResult.rightMinTemp
        java.lang.String envCardInfoEnvInfoResultRightMinTemp = null;
        // envCardInfo.envInfoResult.rightValue(envCardInfoEnvInfoResultRightMinTemp,envCardInfoEnvInfoResultRightMinHumi)
        java.lang.String envCardInfoEnvInfoResultRightValueEnvCardInfoEnvInfoResultRightMinTempEnvCardInfoEnvInfoResultRightMinHumi = null;
        // envCardInfo.envInfoResult.rightAvgHumi
        java.lang.String envCardInfoEnvInfoResultRightAvgHumi = null;
        // envCardInfo.envInfoResult.leftAvgTemp
        java.lang.String envCardInfoEnvInfoResultLeftAvgTemp = null;
        // isEmpty(envCardInfo.waterSensorStatus) ? View.GONE : View.VISIBLE
        int isEmptyEnvCardInfoWaterSensorStatusViewGONEViewVISIBLE = 0;
        // envCardInfo.envInfoResult.leftMaxTemp
        java.lang.String envCardInfoEnvInfoResultLeftMaxTemp = null;
        // envCardInfo.envInfoResult.leftMaxHumi
        java.lang.String envCardInfoEnvInfoResultLeftMaxHumi = null;
        // envCardInfo.envInfoResult.leftMinHumi
        java.lang.String envCardInfoEnvInfoResultLeftMinHumi = null;
        // envCardInfo.envInfoResult.leftValue(envCardInfoEnvInfoResultLeftMinTemp,envCardInfoEnvInfoResultLeftMinHumi)
        java.lang.String envCardInfoEnvInfoResultLeftValueEnvCardInfoEnvInfoResultLeftMinTempEnvCardInfoEnvInfoResultLeftMinHumi = null;
        // envCardInfo.envInfoResult.rightValue(envCardInfoEnvInfoResultRightMaxTemp,envCardInfoEnvInfoResultRightMaxHumi)
        java.lang.String envCardInfoEnvInfoResultRightValueEnvCardInfoEnvInfoResultRightMaxTempEnvCardInfoEnvInfoResultRightMaxHumi = null;
        // envCardInfo.envInfoResult.rightAvgTemp
        java.lang.String envCardInfoEnvInfoResultRightAvgTemp = null;
        // envCardInfo.pue
        java.lang.String envCardInfoPue = null;
        // envCardInfo.envInfoResult.rightMaxTemp
        java.lang.String envCardInfoEnvInfoResultRightMaxTemp = null;
        // envCardInfo.envInfoResult.rightMaxHumi
        java.lang.String envCardInfoEnvInfoResultRightMaxHumi = null;
        // envCardInfo.envInfoResult.rightMinHumi
        java.lang.String envCardInfoEnvInfoResultRightMinHumi = null;
        // envCardInfo.envInfoResult.leftAvgHumi
        java.lang.String envCardInfoEnvInfoResultLeftAvgHumi = null;
        // envCardInfo.waterSensorStatus
        java.lang.String envCardInfoWaterSensorStatus = null;
        // envCardInfo.envInfoResult.leftMinTemp
        java.lang.String envCardInfoEnvInfoResultLeftMinTemp = null;

        // The mask 0x3 covers both a new info (0x1) and a full rebind (0x2). For example, after
        // only setEnvCardInfo the flags are 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so the values are
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
            envCardInfo1 = envCardInfo;
            // With a null info none of the four getters runs, so the strings and the result
            // reference keep their null defaults.
            if (envCardInfo1 != null) {
                // read envCardInfo.smokeStatus
                envCardInfoSmokeStatus = envCardInfo1.getSmokeStatus();
                // read envCardInfo.envInfoResult
                envCardInfoEnvInfoResult = envCardInfo1.getEnvInfoResult();
                // read envCardInfo.waterSensorStatus
                envCardInfoWaterSensorStatus = envCardInfo1.getWaterSensorStatus();
                // read envCardInfo.pue
                envCardInfoPue = envCardInfo1.getPue();
            }
            // read isEmpty(envCardInfo.waterSensorStatus)
            isEmptyEnvCardInfoWaterSensorStatus = android.text.TextUtils.isEmpty(envCardInfoWaterSensorStatus);
            // TextUtils.isEmpty counts null as empty, so a null info or a missing status also
            // takes the empty branch. The branch taken is recorded in the local copy of the flags
            // as 0x8 for empty or 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyEnvCardInfoWaterSensorStatus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The twelve readings are fetched only when the info carries an EnvInfoResult;
            // otherwise they stay null, and so do all six combined strings.
            if (envCardInfoEnvInfoResult != null) {
                // read envCardInfo.envInfoResult.leftAvgTemp
                envCardInfoEnvInfoResultLeftAvgTemp = envCardInfoEnvInfoResult.getLeftAvgTemp();
                // read envCardInfo.envInfoResult.leftAvgHumi
                envCardInfoEnvInfoResultLeftAvgHumi = envCardInfoEnvInfoResult.getLeftAvgHumi();
                // read envCardInfo.envInfoResult.leftMaxTemp
                envCardInfoEnvInfoResultLeftMaxTemp = envCardInfoEnvInfoResult.getLeftMaxTemp();
                // read envCardInfo.envInfoResult.leftMaxHumi
                envCardInfoEnvInfoResultLeftMaxHumi = envCardInfoEnvInfoResult.getLeftMaxHumi();
                // read envCardInfo.envInfoResult.rightAvgTemp
                envCardInfoEnvInfoResultRightAvgTemp = envCardInfoEnvInfoResult.getRightAvgTemp();
                // read envCardInfo.envInfoResult.rightAvgHumi
                envCardInfoEnvInfoResultRightAvgHumi = envCardInfoEnvInfoResult.getRightAvgHumi();
                // read envCardInfo.envInfoResult.leftMinTemp
                envCardInfoEnvInfoResultLeftMinTemp = envCardInfoEnvInfoResult.getLeftMinTemp();
                // read envCardInfo.envInfoResult.leftMinHumi
                envCardInfoEnvInfoResultLeftMinHumi = envCardInfoEnvInfoResult.getLeftMinHumi();
                // read envCardInfo.envInfoResult.rightMinTemp
                envCardInfoEnvInfoResultRightMinTemp = envCardInfoEnvInfoResult.getRightMinTemp();
                // read envCardInfo.envInfoResult.rightMinHumi
                envCardInfoEnvInfoResultRightMinHumi = envCardInfoEnvInfoResult.getRightMinHumi();
                // read envCardInfo.envInfoResult.rightMaxTemp
                envCardInfoEnvInfoResultRightMaxTemp = envCardInfoEnvInfoResult.getRightMaxTemp();
                // read envCardInfo.envInfoResult.rightMaxHumi
                envCardInfoEnvInfoResultRightMaxHumi = envCardInfoEnvInfoResult.getRightMaxHumi();
            }
            // Each combined string comes from the result's own getLeftValue or getRightValue,
            // applied to one temperature and humidity pair (average, maximum and minimum for each
            // side). Each pair is read from this same result just above.
            if (envCardInfoEnvInfoResult != null) {
                envCardInfoEnvInfoResultLeftValueEnvCardInfoEnvInfoResultLeftAvgTempEnvCardInfoEnvInfoResultLeftAvgHumi = envCardInfoEnvInfoResult.getLeftValue(envCardInfoEnvInfoResultLeftAvgTemp, envCardInfoEnvInfoResultLeftAvgHumi);
                envCardInfoEnvInfoResultLeftValueEnvCardInfoEnvInfoResultLeftMaxTempEnvCardInfoEnvInfoResultLeftMaxHumi = envCardInfoEnvInfoResult.getLeftValue(envCardInfoEnvInfoResultLeftMaxTemp, envCardInfoEnvInfoResultLeftMaxHumi);
                envCardInfoEnvInfoResultRightValueEnvCardInfoEnvInfoResultRightAvgTempEnvCardInfoEnvInfoResultRightAvgHumi = envCardInfoEnvInfoResult.getRightValue(envCardInfoEnvInfoResultRightAvgTemp, envCardInfoEnvInfoResultRightAvgHumi);
                envCardInfoEnvInfoResultRightValueEnvCardInfoEnvInfoResultRightMinTempEnvCardInfoEnvInfoResultRightMinHumi = envCardInfoEnvInfoResult.getRightValue(envCardInfoEnvInfoResultRightMinTemp, envCardInfoEnvInfoResultRightMinHumi);
                envCardInfoEnvInfoResultLeftValueEnvCardInfoEnvInfoResultLeftMinTempEnvCardInfoEnvInfoResultLeftMinHumi = envCardInfoEnvInfoResult.getLeftValue(envCardInfoEnvInfoResultLeftMinTemp, envCardInfoEnvInfoResultLeftMinHumi);
                envCardInfoEnvInfoResultRightValueEnvCardInfoEnvInfoResultRightMaxTempEnvCardInfoEnvInfoResultRightMaxHumi = envCardInfoEnvInfoResult.getRightValue(envCardInfoEnvInfoResultRightMaxTemp, envCardInfoEnvInfoResultRightMaxHumi);
            }
            // read isEmpty(envCardInfo.waterSensorStatus) ? View.GONE : View.VISIBLE
            isEmptyEnvCardInfoWaterSensorStatusViewGONEViewVISIBLE = isEmptyEnvCardInfoWaterSensorStatus ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // rootLayout gets GONE when the water sensor status is null or empty, and VISIBLE
            // otherwise. For example, a null info gives GONE, while any non-empty status gives
            // VISIBLE and is also written to tvSpot.
            this.rootLayout.setVisibility(isEmptyEnvCardInfoWaterSensorStatusViewGONEViewVISIBLE);
                // The left-side strings go to tvDevice (average), tvDevice1 (maximum) and
                // tvDevice2 (minimum). The right-side strings go to tvDeviceStatus2,
                // tvDeviceStatus3 and tvDeviceStatus in the same average, maximum, minimum order.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevice, envCardInfoEnvInfoResultLeftValueEnvCardInfoEnvInfoResultLeftAvgTempEnvCardInfoEnvInfoResultLeftAvgHumi);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevice1, envCardInfoEnvInfoResultLeftValueEnvCardInfoEnvInfoResultLeftMaxTempEnvCardInfoEnvInfoResultLeftMaxHumi);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevice2, envCardInfoEnvInfoResultLeftValueEnvCardInfoEnvInfoResultLeftMinTempEnvCardInfoEnvInfoResultLeftMinHumi);
                // The pue and smoke status are written unchanged to tvDeviceStatus1 and
                // tvDeviceStatus4. A null info passes null to every setText call in this block.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceStatus1, envCardInfoPue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceStatus2, envCardInfoEnvInfoResultRightValueEnvCardInfoEnvInfoResultRightAvgTempEnvCardInfoEnvInfoResultRightAvgHumi);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceStatus3, envCardInfoEnvInfoResultRightValueEnvCardInfoEnvInfoResultRightMaxTempEnvCardInfoEnvInfoResultRightMaxHumi);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceStatus, envCardInfoEnvInfoResultRightValueEnvCardInfoEnvInfoResultRightMinTempEnvCardInfoEnvInfoResultRightMinHumi);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceStatus4, envCardInfoSmokeStatus);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpot, envCardInfoWaterSensorStatus);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): envCardInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): isEmpty(envCardInfo.waterSensorStatus) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): isEmpty(envCardInfo.waterSensorStatus) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
