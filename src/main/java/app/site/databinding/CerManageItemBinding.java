/*
 * Ties the site_hm_cer_manage_item layout to a card cell, an icon and text views for name, size,
 * time, status, type and an action label. Two bindable values are kept: a FileSelectItem in mItem
 * and a path string in mFilePath. setFileItem and setFilePath are left to the concrete subclass,
 * while getFileItem and getFilePath read those fields directly. Each bind and inflate overload
 * reaches ViewDataBinding with this layout id, using the default component when none is given.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;

public abstract class CerManageItemBinding extends ViewDataBinding {

    /**
     * card.
     */
    @NonNull
    public final DPCardBaseCell card;

    /**
     * icon.
     */
    @NonNull
    public final ImageView icon;

    /**
     * nameText.
     */
    @NonNull
    public final TextView nameText;

    /**
     * sizeText.
     */
    @NonNull
    public final TextView sizeText;

    /**
     * timeText.
     */
    @NonNull
    public final TextView timeText;

    /**
     * statusText.
     */
    @NonNull
    public final TextView statusText;

    /**
     * typeText.
     */
    @NonNull
    public final TextView typeText;

    /**
     * actionText.
     */
    @NonNull
    public final TextView actionText;

    /**
     * item.
     */
    @Bindable
    public FileSelectItem mItem;

    /**
     * filePath.
     */
    @Bindable
    public String mFilePath;

    /**
     * All six TextViews are positional, so the order nameText, sizeText, timeText, statusText,
     * typeText, actionText must match the caller's; swapping two still compiles.
     */
    public CerManageItemBinding(Object obj, View view, int localFieldCount, DPCardBaseCell card, ImageView icon, TextView nameText, TextView sizeText, TextView timeText, TextView statusText, TextView typeText, TextView actionText) {
        super(obj, view, localFieldCount);
        this.card = card;
        this.icon = icon;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.typeText = typeText;
        this.actionText = actionText;
    }

    public static CerManageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CerManageItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // A null obj binds without any component, whereas the one-argument bind supplies the
        // default one.
        return (CerManageItemBinding) ViewDataBinding.bind(obj, view, R.layout.site_hm_cer_manage_item);
    }

    @NonNull
    public static CerManageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CerManageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (CerManageItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_cer_manage_item, viewGroup, attachToParent, obj);
    }

    /**
     * Named setFileItem though the field is mItem; getFileItem reads mItem, so it returns the
     * value given here only if the implementation assigns that field.
     */
    public abstract void setFileItem(@Nullable FileSelectItem fileSelectItem);

    public abstract void setFilePath(@Nullable String str);

    @NonNull
    public static CerManageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CerManageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and attachToParent false, so the root gets no layout parameters from a
        // container.
        return (CerManageItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_cer_manage_item, null, false, obj);
    }

    @Nullable
    public FileSelectItem getFileItem() {
        return this.mItem;
    }

    @Nullable
    public String getFilePath() {
        // Null until a path is stored in mFilePath; whatever string was stored, empty or not, is
        // returned as is.
        return this.mFilePath;
    }
}
