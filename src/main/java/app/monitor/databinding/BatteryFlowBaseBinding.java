/*
 * Declares the views of the UPS energy flow screen and its five bindable variables, and leaves
 * their setters to a subclass. The subclass resolves every view and hands it in. This constructor
 * forwards localFieldCount to ViewDataBinding and stores each view in its final field. Each branch
 * has the same shape: a RecyclerView for details plus label and value texts. The public variable
 * fields sit beside abstract setters, so writing a field directly bypasses whatever the subclass
 * setter does.
 */
package app.monitor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Views and variables of mon_ups_hm_energy_flow, the UPS energy flow: the node icons flow_img_1 to
 * flow_img_7 (bypass source, bypass, mains, rectifier, inverter, load, battery), a detail list per
 * branch, a summary text group per branch bound from string lists, and the two battery buttons.
 */
public abstract class BatteryFlowBaseBinding extends ViewDataBinding {
    /**
     * Battery branch: this detail list, plus batteryLabel1 and its three value texts, which are
     * declared further down.
     */
    @NonNull
    public final RecyclerView batteryListView;
    /**
     * Load branch: three label/value pairs, one label per value. The other branches instead have a
     * single label over three values.
     */
    @NonNull
    public final TextView loadLabel1;
    @NonNull
    public final TextView loadValue1;
    @NonNull
    public final TextView loadLabel2;
    @NonNull
    public final TextView loadValue2;
    @NonNull
    public final TextView loadLabel3;
    @NonNull
    public final TextView loadValue3;
    @NonNull
    public final TextView batteryButton;
    @NonNull
    public final TextView batteryListButton;
    /**
     * Bypass branch: a detail list, one label and three value texts.
     */
    @NonNull
    public final RecyclerView bypassListView;
    @NonNull
    public final TextView bypassLabel1;
    @NonNull
    public final TextView bypassValue1;
    @NonNull
    public final TextView bypassValue2;
    @NonNull
    public final TextView bypassValue3;
    /**
     * These are seven ImageViews in a row. Swapping two of them in the constructor call would
     * still compile but would show an icon on the wrong node.
     */
    @NonNull
    public final ImageView bypassSourceIcon;
    @NonNull
    public final ImageView bypassIcon;
    @NonNull
    public final ImageView mainsIcon;
    @NonNull
    public final ImageView rectifierIcon;
    @NonNull
    public final ImageView inverterIcon;
    @NonNull
    public final ImageView loadIcon;
    @NonNull
    public final ImageView batteryIcon;
    /**
     * Load branch detail list. Its summary texts are the loadLabel/loadValue pairs above.
     */
    @NonNull
    public final RecyclerView loadListView;
    /**
     * Battery branch summary: one label and three value texts.
     */
    @NonNull
    public final TextView batteryLabel1;
    @NonNull
    public final TextView batteryValue1;
    @NonNull
    public final TextView batteryValue2;
    @NonNull
    public final TextView batteryValue3;
    /**
     * Main input branch: a detail list, one label and three value texts.
     */
    @NonNull
    public final RecyclerView mainListView;
    @NonNull
    public final TextView mainLabel1;
    @NonNull
    public final TextView mainValue1;
    @NonNull
    public final TextView mainValue2;
    @NonNull
    public final TextView mainValue3;

    @Bindable
    @Nullable
    public ArrayList<String> mainList;
    @Bindable
    @Nullable
    public ArrayList<String> loadList;
    @Bindable
    @Nullable
    public ArrayList<String> bypassList;
    @Bindable
    @Nullable
    public ArrayList<String> batteryList;
    @Bindable
    @Nullable
    public String title;

    /**
     * Views are positional, so a subclass must pass them in exactly this parameter order. That
     * order is not grouped by branch, and because many neighbouring parameters share a type, a
     * swap goes unnoticed by the compiler.
     */
    public BatteryFlowBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView batteryListView, TextView loadLabel1, TextView loadValue1, TextView loadLabel2,
            TextView loadValue2, TextView loadLabel3, TextView loadValue3, TextView batteryButton,
            TextView batteryListButton, RecyclerView bypassListView, TextView bypassLabel1,
            TextView bypassValue1, TextView bypassValue2, TextView bypassValue3, ImageView bypassSourceIcon,
            ImageView bypassIcon, ImageView mainsIcon, ImageView rectifierIcon, ImageView inverterIcon,
            ImageView loadIcon, ImageView batteryIcon, RecyclerView loadListView, TextView batteryLabel1,
            TextView batteryValue1, TextView batteryValue2, TextView batteryValue3, RecyclerView mainListView,
            TextView mainLabel1, TextView mainValue1, TextView mainValue2, TextView mainValue3) {
        super(bindingComponent, root, localFieldCount);
        this.batteryListView = batteryListView;
        this.loadLabel1 = loadLabel1;
        this.loadValue1 = loadValue1;
        this.loadLabel2 = loadLabel2;
        this.loadValue2 = loadValue2;
        this.loadLabel3 = loadLabel3;
        this.loadValue3 = loadValue3;
        this.batteryButton = batteryButton;
        this.batteryListButton = batteryListButton;
        this.bypassListView = bypassListView;
        this.bypassLabel1 = bypassLabel1;
        this.bypassValue1 = bypassValue1;
        this.bypassValue2 = bypassValue2;
        this.bypassValue3 = bypassValue3;
        this.bypassSourceIcon = bypassSourceIcon;
        this.bypassIcon = bypassIcon;
        this.mainsIcon = mainsIcon;
        this.rectifierIcon = rectifierIcon;
        this.inverterIcon = inverterIcon;
        this.loadIcon = loadIcon;
        this.batteryIcon = batteryIcon;
        this.loadListView = loadListView;
        this.batteryLabel1 = batteryLabel1;
        this.batteryValue1 = batteryValue1;
        this.batteryValue2 = batteryValue2;
        this.batteryValue3 = batteryValue3;
        this.mainListView = mainListView;
        this.mainLabel1 = mainLabel1;
        this.mainValue1 = mainValue1;
        this.mainValue2 = mainValue2;
        this.mainValue3 = mainValue3;
    }

    /**
     * Main input voltages, one text per phase.
     */
    public abstract void setMainList(@Nullable ArrayList<String> mainList);

    /**
     * Load rates, one text per phase.
     */
    public abstract void setLoadList(@Nullable ArrayList<String> loadList);

    /**
     * Bypass input voltages, one text per phase.
     */
    public abstract void setBypassList(@Nullable ArrayList<String> bypassList);

    /**
     * Battery voltage, current and status.
     */
    public abstract void setBatteryList(@Nullable ArrayList<String> batteryList);

    /**
     * The text a missing list entry shows.
     */
    public abstract void setTitle(@Nullable String title);
}
