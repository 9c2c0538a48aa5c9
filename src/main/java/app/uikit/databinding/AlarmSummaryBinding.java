/*
 * Binds an alarm summary card. An AlarmBean supplies a site count and per-severity alarm counts,
 * which are written as text into six TextViews. An acknowledged Boolean shows or hides an inner
 * LinearLayout. Each setter stores its value, sets a dirty bit (0x1 for alarm, 0x2 for
 * acknowledged) and requests a rebind, and invalidateAll sets 0x4. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose inputs changed;
 * severity counts above 99 appear as "99+", while the total and site counts appear as they are.
 */
package app.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.BR;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.saas.bean.AlarmBean;
import com.velrotia.app.uikit.R;

public class AlarmSummaryBinding extends AlarmCardItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that have ids but no binding expression fill slots 8 to 18 of the bindings array;
        // slots 0 to 7 hold the root card, the inner LinearLayout and the six text views.
        sViewsWithIds.put(R.id.nav_detail_layout, 8);
        sViewsWithIds.put(R.id.tv_detail, 9);
        sViewsWithIds.put(R.id.rl_urgent, 10);
        sViewsWithIds.put(R.id.iv_urgent, 11);
        sViewsWithIds.put(R.id.tss, 12);
        sViewsWithIds.put(R.id.rl_important, 13);
        sViewsWithIds.put(R.id.ic_import, 14);
        sViewsWithIds.put(R.id.rl_minor, 15);
        sViewsWithIds.put(R.id.ic_minor, 16);
        sViewsWithIds.put(R.id.rl_tips, 17);
        sViewsWithIds.put(R.id.public_ic_public_detail_filled, 18);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Every bit starts set; the constructor then calls invalidateAll, which replaces them with 0x4
     * so that the first executeBindings fills every view.
     */
    public long mDirtyFlags = -1L;
    public AlarmSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout under root and returns a 19-slot array, one slot for each
        // index used in the map above and in the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public AlarmSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the looked-up views to the superclass in the order its constructor expects; a
        // wrong index would pass the wrong view or throw ClassCastException at the cast.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags that mapBindings used to find the views the expressions write to.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.ownerText.setTag(null);
        this.detailText.setTag(null);
        this.locationText.setTag(null);
        this.level.setTag(null);
        // Ties this binding to root, then schedules the first full pass through invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the catch-all bit: both masks 0x5 and 0x6 test it, so both the count pass and
            // the visibility pass run.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, whether from a setter or from invalidateAll, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the alarm and acknowledged ids are accepted, and any other id returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.alarm == variableId) {
            setAlarm((AlarmBean) variable);
        } else if (BR.acknowledged == variableId) {
            setAcknowledged((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlarm(@Nullable AlarmBean Alarm) {
        // The field is written before the bit is set, so a pass triggered by the bit reads the new
        // bean.
        this.mAlarm = Alarm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alarm);
        super.requestRebind();
    }

    @Override
    public void setAcknowledged(@Nullable Boolean Acknowledged) {
        // Bit 0x2 feeds only the visibility pass guarded by mask 0x6; the count texts are left
        // unchanged.
        this.mAcknowledged = Acknowledged;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.acknowledged);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a setter that runs during this pass
            // sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AlarmAlarmCountInfoTotalNumString = null;
        java.lang.String AlarmAlarmCountInfoCriticalNumString = null;
        AlarmBean Alarm = mAlarm;
        java.lang.Boolean Acknowledged = mAcknowledged;
        int AlarmAlarmCountInfoCriticalNum = 0;
        boolean flag_AlarmAlarmCountInfoCriticalNum = false;
        java.lang.String AlarmAlarmCountInfoMinorNumString = null;
        java.lang.String AlarmAlarmCountInfoMajorNumString = null;
        java.lang.String AlarmAlarmCountInfoWarningNumString = null;
        int Acknowledged_VISIBLE_GONE = 0;
        int AlarmAlarmSiteNum = 0;
        java.lang.String AlarmAlarmSiteNumString = null;
        java.lang.String flag_AlarmAlarmCountInfoCriticalNumInt99__99 = null;
        java.lang.String flag_AlarmAlarmCountInfoMinorNumInt99__99 = null;
        java.lang.String flag_AlarmAlarmCountInfoMajorNumInt99__99 = null;
        java.lang.String flag_AlarmAlarmCountInfoWarningNumInt99__99 = null;
        boolean flag_AlarmAlarmCountInfoMinorNum = false;
        int AlarmAlarmCountInfoMajorNum = 0;
        boolean flag_AlarmAlarmCountInfoWarningNum = false;
        boolean flag_AlarmAlarmCountInfoMajorNum = false;
        int AlarmAlarmCountInfoWarningNum = 0;
        int AlarmAlarmCountInfoMinorNum = 0;
        int AlarmAlarmCountInfoTotalNum = 0;

        // Runs when the alarm changed (0x1) or after invalidateAll (0x4). A null alarm or a null
        // count info leaves every count at 0, so each text view then shows "0".
        if ((dirtyFlags & 0x5L) != 0) {



                if (Alarm != null) {
                    // read Alarm.alarmCountInfo
                    AlarmCountInfo AlarmAlarmCountInfo = Alarm.getAlarmCountInfo();
                    // read Alarm.alarmSiteNum
                    AlarmAlarmSiteNum = Alarm.getAlarmSiteNum();


                    if (AlarmAlarmCountInfo != null) {
                        // read Alarm.alarmCountInfo.criticalNum
                        AlarmAlarmCountInfoCriticalNum = AlarmAlarmCountInfo.getCriticalNum();
                        // read Alarm.alarmCountInfo.minorNum
                        AlarmAlarmCountInfoMinorNum = AlarmAlarmCountInfo.getMinorNum();
                        // read Alarm.alarmCountInfo.totalNum
                        AlarmAlarmCountInfoTotalNum = AlarmAlarmCountInfo.getTotalNum();
                        // read Alarm.alarmCountInfo.majorNum
                        AlarmAlarmCountInfoMajorNum = AlarmAlarmCountInfo.getMajorNum();
                        // read Alarm.alarmCountInfo.warningNum
                        AlarmAlarmCountInfoWarningNum = AlarmAlarmCountInfo.getWarningNum();
                    }
                }


                // read Alarm.alarmCountInfo.criticalNum > 99
                flag_AlarmAlarmCountInfoCriticalNum = (AlarmAlarmCountInfoCriticalNum) > (99);
                // read Alarm.alarmCountInfo.minorNum > 99
                flag_AlarmAlarmCountInfoMinorNum = (AlarmAlarmCountInfoMinorNum) > (99);
                // read Alarm.alarmCountInfo.majorNum > 99
                flag_AlarmAlarmCountInfoMajorNum = (AlarmAlarmCountInfoMajorNum) > (99);
                // read Alarm.alarmCountInfo.warningNum > 99
                flag_AlarmAlarmCountInfoWarningNum = (AlarmAlarmCountInfoWarningNum) > (99);
            // Each count records which branch of its "> 99" test is taken: critical uses 0x1000
            // when above 99 and 0x800 otherwise, minor uses 0x10/0x8, major 0x400/0x200 and
            // warning 0x40/0x20. Only the not-above-99 bit leads to the String.valueOf call below.
            if((dirtyFlags & 0x5L) != 0) {
                if(flag_AlarmAlarmCountInfoCriticalNum) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(flag_AlarmAlarmCountInfoMinorNum) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(flag_AlarmAlarmCountInfoMajorNum) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(flag_AlarmAlarmCountInfoWarningNum) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read String.valueOf(Alarm.alarmCountInfo.totalNum)
                AlarmAlarmCountInfoTotalNumString = String.valueOf(AlarmAlarmCountInfoTotalNum);


                // read String.valueOf(Alarm.alarmSiteNum)
                AlarmAlarmSiteNumString = String.valueOf(AlarmAlarmSiteNum);
        }
        // safeUnbox turns a null Boolean into false, so a null acknowledged value gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read safeUnbox(Acknowledged)
            boolean Acknowledged_unbox = androidx.databinding.ViewDataBinding.safeUnbox(Acknowledged);
        // Records the branch taken: 0x100 for true, 0x80 for false.
        if((dirtyFlags & 0x6L) != 0) {
            if(Acknowledged_unbox) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
            // read safeUnbox(Acknowledged) ? View.VISIBLE : View.GONE
            Acknowledged_VISIBLE_GONE = ((Acknowledged_unbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The plain number text is built only when the count is 99 or less. For example, majorNum
        // 42 sets 0x200 and yields "42", while 150 sets 0x400, leaves this string null, and the
        // choice below picks "99+".
        if ((dirtyFlags & 0x200L) != 0) {

                // read String.valueOf(Alarm.alarmCountInfo.majorNum)
                AlarmAlarmCountInfoMajorNumString = String.valueOf(AlarmAlarmCountInfoMajorNum);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read String.valueOf(Alarm.alarmCountInfo.warningNum)
                AlarmAlarmCountInfoWarningNumString = String.valueOf(AlarmAlarmCountInfoWarningNum);
        }
        if ((dirtyFlags & 0x800L) != 0) {

                // read String.valueOf(Alarm.alarmCountInfo.criticalNum)
                AlarmAlarmCountInfoCriticalNumString = String.valueOf(AlarmAlarmCountInfoCriticalNum);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read String.valueOf(Alarm.alarmCountInfo.minorNum)
                AlarmAlarmCountInfoMinorNumString = String.valueOf(AlarmAlarmCountInfoMinorNum);
        }
        // The null string left by a skipped branch is never selected, because the same flag that
        // skipped it chooses "99+" here.
        if ((dirtyFlags & 0x5L) != 0) {

                // read flag ? "99+" : String.valueOf(Alarm.alarmCountInfo.majorNum)
                flag_AlarmAlarmCountInfoMajorNumInt99__99 = ((flag_AlarmAlarmCountInfoMajorNum) ? ("99+") : (AlarmAlarmCountInfoMajorNumString));
                // read flag ? "99+" : String.valueOf(Alarm.alarmCountInfo.warningNum)
                flag_AlarmAlarmCountInfoWarningNumInt99__99 = ((flag_AlarmAlarmCountInfoWarningNum) ? ("99+") : (AlarmAlarmCountInfoWarningNumString));
                // read flag ? "99+" : String.valueOf(Alarm.alarmCountInfo.criticalNum)
                flag_AlarmAlarmCountInfoCriticalNumInt99__99 = ((flag_AlarmAlarmCountInfoCriticalNum) ? ("99+") : (AlarmAlarmCountInfoCriticalNumString));
                // read flag ? "99+" : String.valueOf(Alarm.alarmCountInfo.minorNum)
                flag_AlarmAlarmCountInfoMinorNumInt99__99 = ((flag_AlarmAlarmCountInfoMinorNum) ? ("99+") : (AlarmAlarmCountInfoMinorNumString));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility is applied only when acknowledged changed or after invalidateAll.
            this.mboundView1.setVisibility(Acknowledged_VISIBLE_GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Views are filled by content, not by their names: nameText gets the site count,
            // timeText major, ownerText minor, detailText warning, locationText the uncapped total
            // (250 shows as "250"), and level critical.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, AlarmAlarmSiteNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, flag_AlarmAlarmCountInfoMajorNumInt99__99);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerText, flag_AlarmAlarmCountInfoMinorNumInt99__99);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, flag_AlarmAlarmCountInfoWarningNumInt99__99);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, AlarmAlarmCountInfoTotalNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.level, flag_AlarmAlarmCountInfoCriticalNumInt99__99);
        }
    }
}
