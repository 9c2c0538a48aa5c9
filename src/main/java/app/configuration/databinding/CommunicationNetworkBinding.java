/*
 * Binds the communication-network fragment layout: a check box, left and right panels, and left,
 * middle and right groups of list, header, icon and value views, with a footer group below. A
 * single CommunicationNetworkViewModel is the bindable data source, set through the abstract
 * setItem and read back by getItem. Construction goes through inflate or bind, both resolving
 * cfg_fragment_communication_network. Every view field is final and set once in the constructor,
 * so the references stay fixed for the life of the binding.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.communication.network.CommunicationNetworkViewModel;

import com.velrotia.app.configuration.R;

public abstract class CommunicationNetworkBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    /**
     * leftPanel and rightPanel are distinct from leftBody and rightBody further down; all four are
     * LinearLayouts, so the constructor's types cannot tell them apart.
     */
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    /**
     * Left group: list, title, icon, header, arrow, body and value, seven views. The right group
     * repeats this shape and adds rightStatusIcon.
     */
    @NonNull
    public final RecyclerView leftList;
    @NonNull
    public final TextView leftTitle;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final RelativeLayout leftHeader;
    @NonNull
    public final ImageView leftArrow;
    @NonNull
    public final LinearLayout leftBody;
    @NonNull
    public final AppCompatTextView leftValue;
    /**
     * The middle group has no arrow or body; it carries middlePanel and middleLabel in their
     * place.
     */
    @NonNull
    public final RecyclerView middleList;
    @NonNull
    public final TextView middleTitle;
    @NonNull
    public final RelativeLayout middleHeader;
    @NonNull
    public final ImageView middleIcon;
    @NonNull
    public final LinearLayout middlePanel;
    @NonNull
    public final TextView middleLabel;
    @NonNull
    public final AppCompatTextView middleValue;
    @NonNull
    public final RecyclerView rightList;
    @NonNull
    public final TextView rightTitle;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RelativeLayout rightHeader;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final ImageView rightStatusIcon;
    @NonNull
    public final LinearLayout rightBody;
    @NonNull
    public final AppCompatTextView rightValue;
    /**
     * The footer group sits next to rightFooter and, unlike the three columns, has no list.
     */
    @NonNull
    public final RelativeLayout rightFooter;
    @NonNull
    public final ImageView footerIcon;
    @NonNull
    public final AppCompatTextView footerTitle;
    @NonNull
    public final ImageView footerArrow;
    @NonNull
    public final LinearLayout footerPanel;
    @NonNull
    public final AppCompatTextView footerValue;
    /**
     * Stays null until setItem stores a view model; any code reading it through getItem must
     * handle null.
     */
    @Bindable
    public CommunicationNetworkViewModel mItem;

    /**
     * Takes 31 views by position, each assigned to the field of the same name. Eight parameters
     * are ImageView and four are TextView, so swapping two of one type still compiles and only
     * shows up at run time as the wrong view being updated.
     */
    public CommunicationNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, LinearLayout leftPanel, LinearLayout rightPanel, RecyclerView leftList, TextView leftTitle, ImageView leftIcon, RelativeLayout leftHeader, ImageView leftArrow, LinearLayout leftBody, AppCompatTextView leftValue, RecyclerView middleList, TextView middleTitle, RelativeLayout middleHeader, ImageView middleIcon, LinearLayout middlePanel, TextView middleLabel, AppCompatTextView middleValue, RecyclerView rightList, TextView rightTitle, ImageView rightIcon, RelativeLayout rightHeader, ImageView rightArrow, ImageView rightStatusIcon, LinearLayout rightBody, AppCompatTextView rightValue, RelativeLayout rightFooter, ImageView footerIcon, AppCompatTextView footerTitle, ImageView footerArrow, LinearLayout footerPanel, AppCompatTextView footerValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leftList = leftList;
        this.leftTitle = leftTitle;
        this.leftIcon = leftIcon;
        this.leftHeader = leftHeader;
        this.leftArrow = leftArrow;
        this.leftBody = leftBody;
        this.leftValue = leftValue;
        this.middleList = middleList;
        this.middleTitle = middleTitle;
        this.middleHeader = middleHeader;
        this.middleIcon = middleIcon;
        this.middlePanel = middlePanel;
        this.middleLabel = middleLabel;
        this.middleValue = middleValue;
        this.rightList = rightList;
        this.rightTitle = rightTitle;
        this.rightIcon = rightIcon;
        this.rightHeader = rightHeader;
        this.rightArrow = rightArrow;
        this.rightStatusIcon = rightStatusIcon;
        this.rightBody = rightBody;
        this.rightValue = rightValue;
        this.rightFooter = rightFooter;
        this.footerIcon = footerIcon;
        this.footerTitle = footerTitle;
        this.footerArrow = footerArrow;
        this.footerPanel = footerPanel;
        this.footerValue = footerValue;
    }

    @Nullable
    public CommunicationNetworkViewModel getItem() {
        return this.mItem;
    }

    /**
     * getItem returns only mItem, so an implementation must store the argument there for the
     * getter to see it; passing null clears the item.
     */
    public abstract void setItem(@Nullable CommunicationNetworkViewModel communicationNetworkViewModel);

    @NonNull
    public static CommunicationNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunicationNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z) {
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunicationNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z, @Nullable Object dataBindingComponent) {
        // With z true and a non-null root, the inflated fragment view is added to root
        // immediately; the cast relies on this layout id's binding being this type.
        return (CommunicationNetworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_fragment_communication_network, root, z, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static CommunicationNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (CommunicationNetworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_fragment_communication_network, null, false, dataBindingComponent);
    }

    public static CommunicationNetworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunicationNetworkBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Binds a view already inflated from cfg_fragment_communication_network.
        return (CommunicationNetworkBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.cfg_fragment_communication_network);
    }
}
