/*
 * Fills a power-flow screen's four groups of text views, named main, load, bypass and battery,
 * from four string lists and a title string. Each setter stores its value, sets its own dirty bit
 * and requests a rebind. executeBindings snapshots and clears the bits, then for each changed
 * group counts the list and works out which of the first three entries exist. It writes text and a
 * visibility flag for up to three value views per group, and labels for some rows. A missing entry
 * shows the title as its text and its view is passed false for visibility. Bit 0x20 stands for a
 * full rebind and is part of every mask, so invalidateAll refreshes every group.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;
import app.monitor.generated.MonitorCodes;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

import java.util.ArrayList;

public class BatteryFlowBinding extends BatteryFlowBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * 视图与id的映射
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids take slots 19 to 31 of the bindings array; slot 0 is the root and slots 1 to
        // 18 the tagged labels and values, which gives the count 32 passed to mapBindings.
        sViewsWithIds.put(R.id.flow_img_1, 19);
        sViewsWithIds.put(R.id.bypass_list_view, 20);
        sViewsWithIds.put(R.id.flow_img_2, 21);
        sViewsWithIds.put(R.id.flow_img_3, 22);
        sViewsWithIds.put(R.id.main_list_view, 23);
        sViewsWithIds.put(R.id.flow_img_4, 24);
        sViewsWithIds.put(R.id.flow_img_5, 25);
        sViewsWithIds.put(R.id.flow_img_6, 26);
        sViewsWithIds.put(R.id.load_list_view, 27);
        sViewsWithIds.put(R.id.flow_img_7, 28);
        sViewsWithIds.put(R.id.battery_list_view, 29);
        sViewsWithIds.put(R.id.battery_text_7, 30);
        sViewsWithIds.put(R.id.battery_text_8, 31);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark mainList, loadList, bypassList, batteryList and title,
     * and 0x20 marks a full rebind. The higher bits appear only in the local copy inside
     * executeBindings and are never stored back here.
     */
    public long mDirtyFlags = -1L;

    public BatteryFlowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }


    public BatteryFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot, so the argument order and slot numbers must match both the
        // base class constructor and the layout.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[29]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (RecyclerView) bindings[20]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[19]
                , (ImageView) bindings[21]
                , (ImageView) bindings[22]
                , (ImageView) bindings[24]
                , (ImageView) bindings[25]
                , (ImageView) bindings[26]
                , (ImageView) bindings[28]
                , (RecyclerView) bindings[27]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (RecyclerView) bindings[23]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        this.loadLabel1.setTag(null);
        this.loadValue1.setTag(null);
        this.loadLabel2.setTag(null);
        this.loadValue2.setTag(null);
        this.loadLabel3.setTag(null);
        this.loadValue3.setTag(null);
        this.mainLabel1.setTag(null);
        this.mainValue1.setTag(null);
        this.mainValue2.setTag(null);
        this.mainValue3.setTag(null);
        this.batteryLabel1.setTag(null);
        this.batteryValue1.setTag(null);
        this.batteryValue2.setTag(null);
        this.batteryValue3.setTag(null);
        this.bypassLabel1.setTag(null);
        this.bypassValue1.setTag(null);
        this.bypassValue2.setTag(null);
        this.bypassValue3.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough for a full rebind because 0x20 is in every mask that
            // executeBindings tests.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and leave all fields and flags unchanged.
        if (MonitorCodes.mainList == variableId) {
            setMainList((ArrayList<String>) variable);
        } else if (MonitorCodes.loadList == variableId) {
            setLoadList((ArrayList<String>) variable);
        } else if (MonitorCodes.bypassList == variableId) {
            setBypassList((ArrayList<String>) variable);
        } else if (MonitorCodes.batteryList == variableId) {
            setBatteryList((ArrayList<String>) variable);
        } else if (MonitorCodes.title == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMainList(@Nullable ArrayList<String> mainList) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // observers of the property, then request a rebind. A change that arrives while
        // executeBindings runs keeps its bit for the following pass.
        this.mainList = mainList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MonitorCodes.mainList);
        super.requestRebind();
    }

    @Override
    public void setLoadList(@Nullable ArrayList<String> loadList) {
        this.loadList = loadList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(MonitorCodes.loadList);
        super.requestRebind();
    }

    @Override
    public void setBypassList(@Nullable ArrayList<String> bypassList) {
        this.bypassList = bypassList;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(MonitorCodes.bypassList);
        super.requestRebind();
    }

    @Override
    public void setBatteryList(@Nullable ArrayList<String> batteryList) {
        this.batteryList = batteryList;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(MonitorCodes.batteryList);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // The title bit 0x10 is in the text masks 0x31, 0x32, 0x34 and 0x38 but in none of the
            // visibility masks. A new title therefore rewrites fallback texts without changing any
            // visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(MonitorCodes.title);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // Bits are copied and cleared together under the lock. All decisions below use this
            // local copy, which gains branch bits as the method runs.
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList<String> mainList = this.mainList;
        ArrayList<String> loadList = this.loadList;
        ArrayList<String> bypassList = this.bypassList;
        ArrayList<String> batteryList = this.batteryList;
        String title = this.title;

        // Example: mainList ["a", "b"] has size 2, so Gt0 and Gt1 become true and Gt2 false. That
        // sets branch bits 0x8000000 and 0x800000, which fetch entries 0 and 1, and 0x40, which
        // skips entry 2.
        boolean mainListSizeGt0 = false;
        boolean mainListSizeGt1 = false;
        boolean mainListSizeGt2 = false;
        // Runs when mainList (0x1), title (0x10) or a full rebind (0x20) is dirty. A null list
        // counts as size 0, so all three flags stay false.
        if ((dirtyFlag & 0x31L) != 0) {
            int mainListSize = 0;
            if (mainList != null) {
                mainListSize = mainList.size();
            }
            mainListSizeGt2 = mainListSize > 2;
            mainListSizeGt0 = mainListSize > 0;
            mainListSizeGt1 = mainListSize > 1;
            // This repeated mask test always holds inside the block. Each pair of branch bits
            // records whether one index exists, and only the set bit lets the matching get call
            // run further down.
            if ((dirtyFlag & 0x31L) != 0) {
                if (mainListSizeGt2) {
                    dirtyFlag |= 0x80L;
                } else {
                    dirtyFlag |= 0x40L;
                }
            }
            if ((dirtyFlag & 0x31L) != 0) {
                if (mainListSizeGt0) {
                    dirtyFlag |= 0x8000000L;
                } else {
                    dirtyFlag |= 0x4000000L;
                }
            }
            if ((dirtyFlag & 0x31L) != 0) {
                if (mainListSizeGt1) {
                    dirtyFlag |= 0x800000L;
                } else {
                    dirtyFlag |= 0x400000L;
                }
            }
        }

        boolean loadListSizeGt0 = false;
        boolean loadListSizeGt1 = false;
        boolean loadListSizeGt2 = false;
        // Same scheme for loadList under mask 0x32: 0x800 or 0x400 decides entry 2, 0x80000 or
        // 0x40000 entry 0, and 0x8000 or 0x4000 entry 1.
        if ((dirtyFlag & 0x32L) != 0) {
            int loadListSize = 0;
            if (loadList != null) {
                loadListSize = loadList.size();
            }
            loadListSizeGt2 = loadListSize > 2;
            loadListSizeGt0 = loadListSize > 0;
            loadListSizeGt1 = loadListSize > 1;
            if ((dirtyFlag & 0x32L) != 0) {
                if (loadListSizeGt2) {
                    dirtyFlag |= 0x800L;
                } else {
                    dirtyFlag |= 0x400L;
                }
            }
            if ((dirtyFlag & 0x32L) != 0) {
                if (loadListSizeGt0) {
                    dirtyFlag |= 0x80000L;
                } else {
                    dirtyFlag |= 0x40000L;
                }
            }
            if ((dirtyFlag & 0x32L) != 0) {
                if (loadListSizeGt1) {
                    dirtyFlag |= 0x8000L;
                } else {
                    dirtyFlag |= 0x4000L;
                }
            }
        }

        boolean bypassListSizeGt0 = false;
        boolean bypassListSizeGt1 = false;
        boolean bypassListSizeGt2 = false;
        // Same scheme for bypassList under mask 0x34: 0x200 or 0x100 decides entry 1, 0x2000000 or
        // 0x1000000 entry 0, and 0x20000 or 0x10000 entry 2.
        if ((dirtyFlag & 0x34L) != 0) {
            int bypassListSize = 0;
            if (bypassList != null) {
                bypassListSize = bypassList.size();
            }
            bypassListSizeGt1 = bypassListSize > 1;
            bypassListSizeGt0 = bypassListSize > 0;
            bypassListSizeGt2 = bypassListSize > 2;
            if ((dirtyFlag & 0x34L) != 0) {
                if (bypassListSizeGt1) {
                    dirtyFlag |= 0x200L;
                } else {
                    dirtyFlag |= 0x100L;
                }
            }
            if ((dirtyFlag & 0x34L) != 0) {
                if (bypassListSizeGt0) {
                    dirtyFlag |= 0x2000000L;
                } else {
                    dirtyFlag |= 0x1000000L;
                }
            }
            if ((dirtyFlag & 0x34L) != 0) {
                if (bypassListSizeGt2) {
                    dirtyFlag |= 0x20000L;
                } else {
                    dirtyFlag |= 0x10000L;
                }
            }
        }

        boolean batteryListSizeGt0 = false;
        boolean batteryListSizeGt1 = false;
        boolean batteryListSizeGt2 = false;
        String batteryListGet0 = null;
        // For batteryList, branch bits cover only entries 1 and 2 (0x2000 or 0x1000, and 0x200000
        // or 0x100000). Entry 0 is fetched inside this block.
        if ((dirtyFlag & 0x38L) != 0) {
            int batteryListSize = 0;
            if (batteryList != null) {
                batteryListSize = batteryList.size();
            }
            // This flag can be true only when the list (0x8) or a full rebind is dirty, because
            // only the 0x28 block uses entry 0. A title-only change leaves it false and reads no
            // entry.
            batteryListSizeGt0 = (dirtyFlag & 0x28L) != 0 && batteryListSize > 0;
            batteryListSizeGt1 = batteryListSize > 1;
            batteryListSizeGt2 = batteryListSize > 2;
            if ((dirtyFlag & 0x38L) != 0) {
                if (batteryListSizeGt1) {
                    dirtyFlag |= 0x2000L;
                } else {
                    dirtyFlag |= 0x1000L;
                }
            }
            if ((dirtyFlag & 0x38L) != 0) {
                if (batteryListSizeGt2) {
                    dirtyFlag |= 0x200000L;
                } else {
                    dirtyFlag |= 0x100000L;
                }
            }
            if (batteryListSizeGt0 && batteryList != null) {
                batteryListGet0 = batteryList.get(0);
            }
        }

        String mainListGet2 = null;
        // Each get runs only when its branch bit shows the index exists, so no read goes past the
        // end of a list. For example, 0x80 is set only when mainList has more than two entries.
        if ((dirtyFlag & 0x80L) != 0 && mainList != null) {
            mainListGet2 = mainList.get(2);
        }
        String bypassListGet2 = null;
        if ((dirtyFlag & 0x20000L) != 0 && bypassList != null) {
            bypassListGet2 = bypassList.get(2);
        }
        String bypassListGet1 = null;
        if ((dirtyFlag & 0x200L) != 0 && bypassList != null) {
            bypassListGet1 = bypassList.get(1);
        }
        String bypassListGet0 = null;
        if ((dirtyFlag & 0x2000000L) != 0 && bypassList != null) {
            bypassListGet0 = bypassList.get(0);
        }
        String mainListGet0 = null;
        if ((dirtyFlag & 0x8000000L) != 0 && mainList != null) {
            mainListGet0 = mainList.get(0);
        }
        String mainListGet1 = null;
        if ((dirtyFlag & 0x800000L) != 0 && mainList != null) {
            mainListGet1 = mainList.get(1);
        }
        String loadListGet0 = null;
        if ((dirtyFlag & 0x80000L) != 0 && loadList != null) {
            loadListGet0 = loadList.get(0);
        }
        String batteryListGet1 = null;
        if ((dirtyFlag & 0x2000L) != 0 && batteryList != null) {
            batteryListGet1 = batteryList.get(1);
        }
        String batteryListGet2 = null;
        if ((dirtyFlag & 0x200000L) != 0 && batteryList != null) {
            batteryListGet2 = batteryList.get(2);
        }
        String loadListGet2 = null;
        if ((dirtyFlag & 0x800L) != 0 && loadList != null) {
            loadListGet2 = loadList.get(2);
        }
        String loadListGet1 = null;
        if ((dirtyFlag & 0x8000L) != 0 && loadList != null) {
            loadListGet1 = loadList.get(1);
        }

        // Missing list entries fall back to the title text
        String mainText0 = null;
        String mainText1 = null;
        String mainText2 = null;
        // Example: with mainList ["a", "b"] and title "T", mainValue1 gets "a", mainValue2 gets
        // "b" and mainValue3 gets "T".
        if ((dirtyFlag & 0x31L) != 0) {
            mainText1 = mainListSizeGt1 ? mainListGet1 : title;
            mainText2 = mainListSizeGt2 ? mainListGet2 : title;
            mainText0 = mainListSizeGt0 ? mainListGet0 : title;
        }
        String bypassText0 = null;
        String bypassText1 = null;
        String bypassText2 = null;
        if ((dirtyFlag & 0x34L) != 0) {
            // The size flags were computed from the same snapshot as the fetched entries, so a
            // true flag always pairs with an entry that was read.
            bypassText0 = bypassListSizeGt0 ? bypassListGet0 : title;
            bypassText2 = bypassListSizeGt2 ? bypassListGet2 : title;
            bypassText1 = bypassListSizeGt1 ? bypassListGet1 : title;
        }
        String loadText0 = null;
        String loadText1 = null;
        String loadText2 = null;
        if ((dirtyFlag & 0x32L) != 0) {
            loadText2 = loadListSizeGt2 ? loadListGet2 : title;
            loadText1 = loadListSizeGt1 ? loadListGet1 : title;
            loadText0 = loadListSizeGt0 ? loadListGet0 : title;
        }
        String batteryText1 = null;
        String batteryText2 = null;
        if ((dirtyFlag & 0x38L) != 0) {
            batteryText2 = batteryListSizeGt2 ? batteryListGet2 : title;
            batteryText1 = batteryListSizeGt1 ? batteryListGet1 : title;
        }
        // Load visibility changes only with loadList or a full rebind. Each label and value pair
        // shares one size flag, so with one entry only the first pair is passed true.
        if ((dirtyFlag & 0x22L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.loadLabel1, loadListSizeGt0);
            AppBindingAdapter.bindVisibleOrGone(this.loadValue1, loadListSizeGt0);
            AppBindingAdapter.bindVisibleOrGone(this.loadLabel2, loadListSizeGt1);
            AppBindingAdapter.bindVisibleOrGone(this.loadValue2, loadListSizeGt1);
            AppBindingAdapter.bindVisibleOrGone(this.loadLabel3, loadListSizeGt2);
            AppBindingAdapter.bindVisibleOrGone(this.loadValue3, loadListSizeGt2);
        }
        if ((dirtyFlag & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.loadValue1, loadText0);
            TextViewBindingAdapter.setText(this.loadValue2, loadText1);
            TextViewBindingAdapter.setText(this.loadValue3, loadText2);
        }
        // The main group has a label for its first row only; rows two and three are controlled
        // through their value views alone.
        if ((dirtyFlag & 0x21L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.mainLabel1, mainListSizeGt0);
            AppBindingAdapter.bindVisibleOrGone(this.mainValue1, mainListSizeGt0);
            AppBindingAdapter.bindVisibleOrGone(this.mainValue2, mainListSizeGt1);
            AppBindingAdapter.bindVisibleOrGone(this.mainValue3, mainListSizeGt2);
        }
        if ((dirtyFlag & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mainValue1, mainText0);
            TextViewBindingAdapter.setText(this.mainValue2, mainText1);
            TextViewBindingAdapter.setText(this.mainValue3, mainText2);
        }
        // batteryValue1 takes entry 0 directly, without the title fallback the other rows use. An
        // empty or null list gives it null text and a false visibility flag.
        if ((dirtyFlag & 0x28L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.batteryLabel1, batteryListSizeGt0);
            AppBindingAdapter.bindVisibleOrGone(this.batteryValue1, batteryListSizeGt0);
            TextViewBindingAdapter.setText(this.batteryValue1, batteryListGet0);
            AppBindingAdapter.bindVisibleOrGone(this.batteryValue2, batteryListSizeGt1);
            AppBindingAdapter.bindVisibleOrGone(this.batteryValue3, batteryListSizeGt2);
        }

        // Battery rows two and three use the title fallback, so their text is rewritten on a title
        // change while their visibility is not.
        if ((dirtyFlag & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.batteryValue2, batteryText1);
            TextViewBindingAdapter.setText(this.batteryValue3, batteryText2);
        }
        // As with the other groups, bypass visibility depends only on the list bit or a full
        // rebind, not on the title.
        if ((dirtyFlag & 0x24L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.bypassLabel1, bypassListSizeGt0);
            AppBindingAdapter.bindVisibleOrGone(this.bypassValue1, bypassListSizeGt0);
            AppBindingAdapter.bindVisibleOrGone(this.bypassValue2, bypassListSizeGt1);
            AppBindingAdapter.bindVisibleOrGone(this.bypassValue3, bypassListSizeGt2);
        }
        // The texts were chosen in the 0x34 block above, so these three calls always see values
        // computed for this pass.
        if ((dirtyFlag & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.bypassValue1, bypassText0);
            TextViewBindingAdapter.setText(this.bypassValue2, bypassText1);
            TextViewBindingAdapter.setText(this.bypassValue3, bypassText2);
        }
    }

}
