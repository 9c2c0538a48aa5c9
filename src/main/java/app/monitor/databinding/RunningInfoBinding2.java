/*
 * Binds one real-time data entry of a panel. A RunningInfoData supplies a title template and up to
 * three detail entries, a Map of SignalValue by object id supplies the live values, and a label
 * string fills the title's unit. Each of the three setters sets one bit in mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears the bits, works out the title and
 * per-slot presence and value flags, and writes valueText with the title and nameText, unitText
 * and statusText with the first three detail values. Nothing is observed, so updates arrive only
 * through the setters.
 */
package app.monitor.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.MonitorData;
import app.monitor.generated.MonitorCodes;
import com.velrotia.app.monitor.ui.fragment.MonitorFragment;
import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.List;
import java.util.Map;

/**
 * 面板中实时数据展示控件的DataBinding类
 */
public class RunningInfoBinding2 extends RunningInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // guide_line, line1 and view_line are located by id at slots 5 to 7; slots 1 to 4 are the
        // tagged text views and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.view_line, 7);
    }

    @NonNull
    public final ConstraintLayout constraintRoot;

    /**
     * Input bits: 0x1 label, 0x2 signalMap, 0x4 runningInfo, 0x8 full refresh. executeBindings
     * adds derived pairs locally: 0x20/0x10 for an empty or non-empty label; 0x100/0x200,
     * 0x10000/0x20000 and 0x40/0x80 for the first, second and third entry absent or present; and
     * 0x4000/0x8000, 0x400/0x800 and 0x1000/0x2000 for those entries lacking or having a value.
     */
    public long mDirtyFlags = -1;

    public RunningInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RunningInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[7]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.valueText.setTag(null);
        this.nameText.setTag(null);
        this.unitText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRunningInfo(@Nullable MonitorData.RunningInfoData runningInfoData) {
        this.mRunningInfo = runningInfoData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(MonitorCodes.runningInfo);
        super.requestRebind();
    }

    @Override
    public void setSignalMap(@Nullable Map<String, SignalValue> signalValueMap) {
        this.mSignalMap = signalValueMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(MonitorCodes.signalMap);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String uniteLabel) {
        this.mLabel = uniteLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MonitorCodes.label);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The take-and-reset happens under the lock, so bits a setter adds during this pass remain
        // set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String label = this.mLabel;
        Map<String, SignalValue> signalMap = this.mSignalMap;
        MonitorData.RunningInfoData bindingData = this.mRunningInfo;
        // 0xd (label, runningInfo, full refresh) covers the title's inputs. 0xe (signalMap,
        // runningInfo, full refresh) gates the value texts, and 0xc (runningInfo, full refresh)
        // gates the visibility of the second and third texts.
        long labelDirty = dirtyFlags & 0xdL;
        boolean labelEmpty;
        if (labelDirty != 0L) {
            labelEmpty = TextUtils.isEmpty(label);
            if (labelDirty != 0L) {
                if (labelEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            labelEmpty = false;
        }
        String runningInfoName;
        List<MonitorData.RunningInfoData.RunningInfoDetailData> detailList;
        boolean hasThird;
        boolean hasSecond;
        boolean hasFirst;
        int secondVisibility;
        int thirdVisibility;
        if ((0xfL & dirtyFlags) != 0L) {
            // The title template is read only when a title input changed; a signal-map change by
            // itself leaves runningInfoName null and valueText untouched.
            if ((dirtyFlags & 0xdL) != 0L && bindingData != null) {
                runningInfoName = bindingData.getRunningInfoName();
            } else {
                runningInfoName = null;
            }
            long detailDirty = dirtyFlags & 0xeL;
            if (detailDirty != 0L) {
                if (bindingData != null) {
                    detailList = bindingData.getRunningInfoDetailData();
                } else {
                    detailList = null;
                }
                int detailSize;
                if (detailList != null) {
                    detailSize = detailList.size();
                } else {
                    detailSize = 0;
                }
                // Presence comes from the list size. Example: two entries make hasFirst and
                // hasSecond true and hasThird false; a null or empty list makes all three false.
                hasThird = detailSize >= 3;
                hasSecond = detailSize >= 2;
                hasFirst = detailSize >= 1;
                if (detailDirty != 0L) {
                    if (hasThird) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    dirtyFlags |= hasThird ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (hasSecond) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    dirtyFlags |= hasSecond ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (hasFirst) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    // Only the second and third texts are hidden when their entry is absent;
                    // nameText keeps its visibility even with an empty list.
                    secondVisibility = hasSecond ? View.VISIBLE : View.GONE;
                    thirdVisibility = hasThird ? View.VISIBLE : View.GONE;
                } else {
                    secondVisibility = View.VISIBLE;
                    thirdVisibility = View.VISIBLE;
                }
            } else {
                detailList = null;
                hasFirst = false;
                hasThird = false;
                hasSecond = false;
                secondVisibility = View.VISIBLE;
                thirdVisibility = View.VISIBLE;
            }
        } else {
            detailList = null;
            runningInfoName = null;
            hasFirst = false;
            hasThird = false;
            hasSecond = false;
            secondVisibility = View.VISIBLE;
            thirdVisibility = View.VISIBLE;
        }
        long secondDirty = dirtyFlags & 0x20000L;
        MonitorData.RunningInfoData.RunningInfoDetailData secondDetail;
        String secondObjId;
        // 0x20000 is set only when hasSecond is true, so get(1) is in range; the same holds for
        // 0x80 with get(2) and 0x200 with get(0) below.
        if (secondDirty != 0L) {
            if (detailList != null) {
                secondDetail = detailList.get(1);
            } else {
                secondDetail = null;
            }
            secondObjId = secondDetail != null ? secondDetail.getObjId() : null;
        } else {
            secondObjId = null;
            secondDetail = null;
        }
        long thirdDirty = dirtyFlags & 0x80L;
        MonitorData.RunningInfoData.RunningInfoDetailData thirdDetail;
        String thirdObjId;
        if (thirdDirty != 0L) {
            if (detailList != null) {
                thirdDetail = detailList.get(2);
            } else {
                thirdDetail = null;
            }
            thirdObjId = thirdDetail != null ? thirdDetail.getObjId() : null;
        } else {
            thirdObjId = null;
            thirdDetail = null;
        }
        boolean thirdHasValue;
        boolean secondHasValue;
        // Each present entry's objId is looked up in signalMap. The entry has a value only when a
        // SignalValue is found and its stringValue is non-empty, so a null map or an unknown id
        // yields false.
        if ((dirtyFlags & 0x20280L) != 0L) {
            if (thirdDirty != 0L) {
                SignalValue signalValue;
                if (signalMap != null) {
                    signalValue = signalMap.get(thirdObjId);
                } else {
                    signalValue = null;
                }
                thirdHasValue = !TextUtils.isEmpty(signalValue != null ? signalValue.stringValue() : null);
            } else {
                thirdHasValue = false;
            }
            if (secondDirty != 0L) {
                SignalValue signalValue;
                if (signalMap != null) {
                    signalValue = signalMap.get(secondObjId);
                } else {
                    signalValue = null;
                }
                secondHasValue = !TextUtils.isEmpty(signalValue != null ? signalValue.stringValue() : null);
            } else {
                secondHasValue = false;
            }
        } else {
            thirdHasValue = false;
            secondHasValue = false;
        }
        MonitorData.RunningInfoData.RunningInfoDetailData firstDetail;
        boolean firstHasValue;
        if ((0x200L & dirtyFlags) != 0L) {
            if (detailList != null) {
                firstDetail = detailList.get(0);
            } else {
                firstDetail = null;
            }
            String firstObjId = firstDetail != null ? firstDetail.getObjId() : null;
            SignalValue signalValue;
            if (signalMap != null) {
                signalValue = signalMap.get(firstObjId);
            } else {
                signalValue = null;
            }
            firstHasValue = !TextUtils.isEmpty(signalValue != null ? signalValue.stringValue() : null);
        } else {
            firstDetail = null;
            firstHasValue = false;
        }
        // 0x10 means a non-empty label. Example: runningInfoName "Voltage(unit)" with label "V"
        // gives "Voltage(V)". With an empty or null label the "(unit)" marker is removed instead,
        // giving "Voltage".
        String unitSuffix = (dirtyFlags & 0x10L) != 0L ? "(" + label + ")" : null;
        String infoTitle;
        if ((dirtyFlags & 0xdL) != 0L) {
            if (labelEmpty) {
                unitSuffix = "";
            }
            // A template without the "(unit)" marker is used unchanged, and a null name leaves the
            // title null.
            if (runningInfoName != null) {
                infoTitle = runningInfoName.replace("(unit)", unitSuffix);
            } else {
                infoTitle = null;
            }
        } else {
            infoTitle = null;
        }
        long valueDirty = dirtyFlags & 0xeL;
        if (valueDirty != 0L) {
            // Value flags are forced false for absent entries, so their texts become empty strings
            // below.
            if (!hasThird) {
                thirdHasValue = false;
            }
            if (!hasFirst) {
                firstHasValue = false;
            }
            if (!hasSecond) {
                secondHasValue = false;
            }
            if (valueDirty != 0L) {
                if (thirdHasValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                if (firstHasValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                if (secondHasValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            firstHasValue = false;
            thirdHasValue = false;
            secondHasValue = false;
        }
        long secondValueDirty = dirtyFlags & 0x800L;
        // 0x800 implies the second entry has a value and therefore exists, so get(1) is in range;
        // 0x2000 and get(2) work the same way.
        MonitorData.RunningInfoData.RunningInfoDetailData secondValueDetail = secondValueDirty != 0L && detailList != null
                ? detailList.get(1) : secondDetail;
        long thirdValueDirty = dirtyFlags & 0x2000L;
        MonitorData.RunningInfoData.RunningInfoDetailData thirdValueDetail = thirdValueDirty != 0L && detailList != null
                ? detailList.get(2) : thirdDetail;
        String thirdValue;
        String secondValue;
        if ((dirtyFlags & 0xa800L) != 0L) {
            // Each slot's text comes from MonitorFragment.getSignalValueText, given the detail
            // entry and the whole map, and is computed only for slots that have a value.
            thirdValue = thirdValueDirty != 0L ? MonitorFragment.getSignalValueText(thirdValueDetail, signalMap) : null;
            secondValue = secondValueDirty != 0L ? MonitorFragment.getSignalValueText(secondValueDetail, signalMap) : null;
        } else {
            secondValue = null;
            thirdValue = null;
        }
        String firstValue = (dirtyFlags & 0x8000L) != 0L
                ? MonitorFragment.getSignalValueText(detailList != null ? detailList.get(0) : firstDetail, signalMap) : null;
        long textDirty = dirtyFlags & 0xeL;
        String thirdText;
        String secondText;
        if (textDirty != 0L) {
            // Slots without a value get "" rather than null, which clears text from an earlier
            // binding. Example: with three entries where only the second id has a non-empty value,
            // nameText and statusText are cleared and unitText shows that value.
            secondText = !secondHasValue ? "" : secondValue;
            thirdText = thirdHasValue ? thirdValue : "";
            if (!firstHasValue) {
                firstValue = "";
            }
        } else {
            firstValue = null;
            secondText = null;
            thirdText = null;
        }
        if ((0xdL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, infoTitle);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameText, firstValue);
            TextViewBindingAdapter.setText(this.unitText, secondText);
            TextViewBindingAdapter.setText(this.statusText, thirdText);
        }
        // Example: with one entry, unitText and statusText are set to GONE; with three entries,
        // both are set to VISIBLE.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.unitText.setVisibility(secondVisibility);
            this.statusText.setVisibility(thirdVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls within each of 0xd, 0xe and 0xc, so a full refresh recomputes the title,
            // the texts and the visibility.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id is routed to its setter; any other id returns false.
        if (MonitorCodes.label == variableId) {
            setLabel((String) variable);
        } else if (MonitorCodes.signalMap == variableId) {
            setSignalMap((Map) variable);
        } else {
            if (MonitorCodes.runningInfo != variableId) {
                return false;
            }
            setRunningInfo((MonitorData.RunningInfoData) variable);
        }
        return true;
    }
}
