/*
 * Shows a RecyclerView list of InfoFillItem rows of several view types (fill item, header,
 * sub-header, summary, description); each type is created and bound by a factory held in
 * holderFactories, and the constructor registers those factories before it submits the first list.
 * A header expands or collapses by inserting or removing its children in a copy of the current
 * list and submitting that copy. ItemDiffCallback decides which rows are rebound, and the item's
 * updated flag forces a rebind. A fill row is built from optional extension functions taken from
 * its model (input, picture, choice, switch, text click) and reports user changes through
 * InfoFillListener, while SwitchListener can stop a switch toggle. Tips appear as a bottom message
 * dialog, as a picture dialog, or as a popup under the row's subtitle.
 */
package app.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.ScreenUtil;
import com.velrotia.app.platform.set.bean.ParamConfigInfoBean;
import com.velrotia.app.platform.set.extend.InfoFillChoiceFun;
import com.velrotia.app.platform.set.extend.InfoFillInputFun;
import com.velrotia.app.platform.set.extend.InfoFillSelectPicFun;
import com.velrotia.app.platform.set.extend.InfoFillSwitchFun;
import com.velrotia.app.platform.set.extend.InfoFillTextClickFun;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.ChoiceAdapter;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.ImagePickerAdapter;
import com.velrotia.app.uikit.adapter.LayoutItemFactory;
import com.velrotia.app.uikit.adapter.ViewHolderAdapter;
import com.velrotia.app.uikit.bean.CheckBean;
import com.velrotia.app.uikit.bean.RadiusType;
import com.velrotia.app.uikit.bean.VerifyEditTextWatcher;
import com.velrotia.app.uikit.bean.dialogbean.PicShowBottomMenuBean;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.PreventSwitchCompatView;

import databinding.InfoFillDescBinding;
import app.uikit.databinding.InfoFillHeaderBinding;
import app.uikit.databinding.InfoFillItemBinding2;
import app.uikit.databinding.InfoFillSubHeaderBinding;
import app.uikit.databinding.InfoFillSummaryBinding;
import app.log.AppLogger;
import app.dalvilia.DialogListBuilder;
import app.dalvilia.PicShowBottomDialog;
import app.startup.OptionalListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 参数设置通用填写界面适配器，用于参数设置常用的文本，切换，编辑，选择的填写，配置方式为ParamConfigInfoBean，InfoFillItem
 * 注意ParamConfigInfoBean和InfoFillItem是不同类
 */
public class InfoFillAdapter extends ListAdapter<InfoFillItem, DataBindingViewHolder> {
    /**
     * 填写项类型
     */
    public static final int TYPE_ITEM = 0;

    /**
     * 头部类型，可点击展开或收起子项
     */
    public static final int TYPE_HEADER = 1;

    /**
     * 次级头部类型
     */
    public static final int TYPE_SUB_HEADER = 2;

    /**
     * 预留位
     */
    public static final int TYPE_RESERVED_3 = 3;

    /**
     * 总结类型
     */
    public static final int TYPE_SUMMARY = 4;

    /**
     * 预留位
     */
    public static final int TYPE_RESERVED_5 = 5;

    /**
     * 描述内容
     */
    public static final int TYPE_DESC = 6;

    /**
     * Log tag used by AppLogger calls here and by the default InfoFillListener.onTextClick.
     */
    public static final String TAG = "w";

    /**
     * Maps a view type to the factory that creates and binds its holder. onCreateViewHolder throws
     * IllegalArgumentException for a type with no factory, so items of TYPE_RESERVED_3 or
     * TYPE_RESERVED_5 cannot be shown as things stand. onBindViewHolder skips binding for such a
     * type.
     */
    public final Map<Integer, ViewHolderAdapter<DataBindingViewHolder>> holderFactories = new HashMap<>();

    /**
     * May be null. Every event path wraps it in Optional.ofNullable, and the field is read when
     * the event fires, so setting it after binding still takes effect.
     */
    public InfoFillListener listener;
    /**
     * May be null. It is captured into a PreventSwitchInterceptor when a row is bound, so a new
     * value only reaches rows bound after it is set.
     */
    public SwitchListener switchListener;

    /**
     * 构造函数
     *
     * @param list list
     */
    public InfoFillAdapter(List<InfoFillItem> list) {
        super(new ItemDiffCallback());
        // Factories must be registered before any list is submitted, because onCreateViewHolder
        // looks them up by view type.
        registerViewTypes();
        updateData(list);
    }

    /**
     * 注册每种类型的ViewHolder创建渲染工厂
     *
     * @param type    类型
     * @param factory 工厂
     */
    public void registerFactory(int type, ViewHolderAdapter<DataBindingViewHolder> factory) {
        // Registering a type that is already present replaces its earlier factory.
        holderFactories.put(type, factory);
    }

    /**
     * Builds a new ChoiceAdapter on every bind, so a recycled holder never keeps the previous
     * row's choices. Without a choice function the grid adapter is cleared.
     */
    public final void bindChoices(InfoFillItemBinding2 holder, InfoFillItem parsed) {
        InfoFillChoiceFun choiceFun = parsed.getModel().getExtendFun(InfoFillChoiceFun.class);
        holder.setChoiceFun(choiceFun);
        if (choiceFun == null) {
            holder.choiceList.setAdapter(null);
            return;
        }
        Map<String, String> map = choiceFun.enumMap();
        // A null selected set counts as empty, so every option starts unchecked. Example: enumMap
        // {a=A, b=B} with selected {b} gives a unchecked and b checked.
        Set<String> selected = Optional.ofNullable(choiceFun.selectedValues()).orElse(new HashSet<>());
        // Options keep the iteration order of the map returned by enumMap.
        List<CheckBean<Map.Entry<String, String>>> existData = map.entrySet()
            .stream()
            .map(one -> new CheckBean<>(selected.contains(one.getKey()), one))
            .collect(Collectors.toList());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.getRoot().getContext(), 3);
        holder.choiceList.setLayoutManager(gridLayoutManager);
        // The single-choice flag comes from the model, and each option is labelled by passing the
        // map value through toDisplayTextEntry.
        ChoiceAdapter<Map.Entry<String, String>> adapter = new ChoiceAdapter<>(choiceFun.isSingleChoice(),
            InfoFillAdapter::toDisplayTextEntry, existData);
        adapter.interceptor = new ChoiceAdapter.ItemCheckInterceptor<Map.Entry<String, String>>() {
            @Override
            public boolean shouldChangeCheck(Map.Entry<String, String> bean, boolean checked) {
                // Passes the option key and its new state to the listener, and returns true
                // whether or not a listener is set.
                Optional.ofNullable(listener).ifPresent(it -> it.onChoiceChanged(parsed, bean.getKey(), checked));
                return true;
            }
        };
        holder.choiceList.setAdapter(adapter);
    }

    public final void bindDescriptionBlock(DataBindingViewHolder holder, InfoFillItem parsed) {
        holder.bindingAs(InfoFillDescBinding.class).setItem(parsed);
    }

    /**
     * A tap on the icon expands or collapses the header's children, and a tap on the title shows
     * its tips.
     */
    public final void bindHeader(@NonNull DataBindingViewHolder holder, InfoFillItem parsed) {
        InfoFillHeaderBinding section = holder.bindingAs(InfoFillHeaderBinding.class);
        section.setItemData(parsed);
        section.ivIcon.setOnClickListener(view -> toggleExpand(parsed, view));
        section.tvTitle.setOnClickListener(view -> onTipsClick(parsed, view));
    }

    /**
     * The bottom divider is visible only when the model is disabled. The two ParamConfigInfoBean
     * texts are bound before setViewModel, and then each extension function is bound in turn.
     */
    public final void bindItem(@NonNull DataBindingViewHolder holder, InfoFillItem parsed) {
        InfoFillItemBinding2 item = holder.bindingAs(InfoFillItemBinding2.class);
        if (!parsed.getModel().enable()) {
            item.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            item.bottomDivider.setVisibility(View.GONE);
        }
        bindDescriptionText(item, parsed);
        bindBottomDescription(item, parsed);
        item.setViewModel(parsed);
        bindInput(item, parsed);
        bindSelectPic(item, parsed);
        bindChoices(item, parsed);
        bindSwitch(item, parsed);
        bindTextClick(item, parsed);
        // Holders are recycled, so the touch listener that attachTipsTouch may have left from an
        // earlier row is removed first.
        item.subtitleText.setOnTouchListener(null);
        if (parsed.getModel().tips() != null) {
            // With popup tips, only a touch on the subtitle's right-hand icon area opens the
            // popup. Otherwise a tap on the subtitle opens the tips dialog.
            if (parsed.getModel().showTipsAsPopupWindow()) {
                attachTipsTouch(item.subtitleText, parsed);
            } else {
                item.subtitleText.setOnClickListener(view -> onTipsIconClick(parsed, view));
            }
        } else {
            item.subtitleText.setClickable(false);
        }

        // Clears the row click unless the model has a text-click function that reports clickable,
        // so a recycled row does not keep an earlier row's click handler.
        InfoFillTextClickFun textClickFun = parsed.getModel().getExtendFun(InfoFillTextClickFun.class);
        item.setTextClickFun(textClickFun);
        if (textClickFun == null) {
            item.getRoot().setOnClickListener(null);
            return;
        }
        if (textClickFun.clickable()) {
            item.getRoot().setOnClickListener(view -> onTextClick(parsed, view));
        } else {
            item.getRoot().setOnClickListener(null);
        }
    }

    /**
     * The EditText's tag holds the watcher added by the previous bind. That watcher is removed
     * first so a recycled field does not report input for its old row. Rows without an input
     * function end with no watcher at all.
     */
    public final void bindInput(InfoFillItemBinding2 holder, InfoFillItem parsed) {
        InfoFillInputFun inputFun = parsed.getModel().getExtendFun(InfoFillInputFun.class);
        holder.setInputFun(inputFun);
        // ClassCastUtils.cast yields an empty Optional when the tag is not a
        // VerifyEditTextWatcher, and in that case nothing is removed.
        ClassCastUtils.cast(holder.inputEdit.getTag(), VerifyEditTextWatcher.class)
            .ifPresent(holder.inputEdit::removeTextChangedListener);
        if (inputFun == null) {
            return;
        }
        VerifyEditTextWatcher verifyEditTextWatcher = new VerifyEditTextWatcher(holder.inputEdit) {
            /**
             *  编辑框改变后通知绑定的对象
             *
             * @param content 内容
             */
            public final void notifyInput(String content) {
                Optional.ofNullable(listener)
                    .ifPresent(member -> member.onInputChanged(parsed, content));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppLogger.info(TAG, "afterTextChanged:" + editable.toString());
                if (Kits.isEmptySting(editable.toString())) {
                    notifyInput("");
                    return;
                }
                super.afterTextChanged(editable);
            }

            @Override
            public boolean isValidityStr(String changedStr) {
                AppLogger.info(TAG, "isValidityStr:" + changedStr);
                if (!Kits.isEmptySting(changedStr)) {
                    if (changedStr.length() > inputFun.inputLen().getUpper()) {
                        return false;
                    }
                    String regex = inputFun.inputRegex();
                    if (!Kits.isEmptySting(regex) && !RegexUtils.regexMatch(regex, changedStr)) {
                        return false;
                    }
                }
                notifyInput(changedStr);
                return true;
            }
        };
        // The watcher is stored in the tag so the next bind of this holder can find it and remove
        // it.
        holder.inputEdit.addTextChangedListener(verifyEditTextWatcher);
        holder.inputEdit.setTag(verifyEditTextWatcher);
    }

    /**
     * Shows the model's picture paths in a 4-column grid. Deleting a picture goes through
     * deletePicAt, and a tap on the add icon goes through onPicAddClick. Without a picture
     * function the grid adapter is cleared.
     */
    public final void bindSelectPic(InfoFillItemBinding2 holder, InfoFillItem parsed) {
        InfoFillSelectPicFun selectPicFun = parsed.getModel().getExtendFun(InfoFillSelectPicFun.class);
        holder.setSelectPicFun(selectPicFun);
        if (selectPicFun != null) {
            Context context = holder.getRoot().getContext();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            holder.fileList.setLayoutManager(gridLayoutManager);
            ImagePickerAdapter imagePickerAdapter = new ImagePickerAdapter((position, path) -> {
                deletePicAt(parsed, position, path);
            });
            imagePickerAdapter.addItems(selectPicFun.picPaths());
            holder.fileList.setAdapter(imagePickerAdapter);
            holder.iconImage.setOnClickListener(view -> onPicAddClick(parsed, view));
        } else {
            holder.fileList.setAdapter(null);
        }
    }

    public final void bindSummary(DataBindingViewHolder holder, InfoFillItem parsed) {
        holder.bindingAs(InfoFillSummaryBinding.class).setItem(parsed);
    }

    public final void bindSwitch(InfoFillItemBinding2 holder, InfoFillItem parsed) {
        holder.setSwitchFun(parsed.getModel().getExtendFun(InfoFillSwitchFun.class));
        // The interceptor keeps the switchListener and item in effect at bind time. Toggle events
        // go through onSwitchToggled, which forwards only presses made by the user.
        holder.switchView.setInterceptListener(new PreventSwitchInterceptor(switchListener, parsed));
        holder.switchView.setOnCheckedChangeListener((view, isChecked) -> onSwitchToggled(parsed, view, isChecked));
    }

    public final void bindTextClick(InfoFillItemBinding2 holder, InfoFillItem parsed) {
        holder.setTextClickFun(parsed.getModel().getExtendFun(InfoFillTextClickFun.class));
    }

    /**
     * 全部展开或者收缩
     *
     * @param isExpand 全部展开或者收缩
     */
    public void setAllExpanded(boolean isExpand) {
        // Builds the new list in one pass. Each row is copied over, and an expandable header whose
        // state differs from the target is flipped. When expanding, its children are appended
        // right after it; when collapsing, its children are collected and removed at the end.
        // Example: [H1 collapsed with c1,c2; H2 collapsed with d1] expanded becomes
        // [H1,c1,c2,H2,d1], and collapsing it again gives [H1,H2].
        List<InfoFillItem> groupItems = new ArrayList<>();
        List<InfoFillItem> skipItems = new ArrayList<>();
        for (InfoFillItem current : getCurrentList()) {
            groupItems.add(current);
            if (!current.isExpandable() || isExpand == current.isExpanded()) {
                continue;
            }
            current.setExpanded(isExpand);
            // A null children list counts as empty. Each child passes through FillItemConsumer on
            // its way in or out.
            List<InfoFillItem> childList = OptionalListUtil.orElseEmptyList(Optional.ofNullable(current.getChildren()))
                .stream()
                .peek(new FillItemConsumer())
                .collect(Collectors.toList());
            if (isExpand) {
                current.setRadiusType(RadiusType.TOP);
                groupItems.addAll(childList);
            } else {
                current.setRadiusType(RadiusType.TOP_BOTTOM);
                skipItems.addAll(childList);
            }
        }
        // Children of a collapsed header were copied over when the loop reached them, so they are
        // removed here after the loop ends.
        groupItems.removeAll(skipItems);
        // A new list instance is submitted because ListAdapter ignores a submit of the list it
        // already holds.
        submitList(new ArrayList<>(groupItems));
    }

    /**
     * 获取指定位置的InfoFillItem对象
     *
     * @param position 位置
     * @return InfoFillItem
     */
    @Override
    public InfoFillItem getItem(int position) {
        return getCurrentList().get(position);
    }

    /**
     * Only models that are ParamConfigInfoBean are handled. For other models valueText keeps the
     * state from its previous bind. A null bottom description hides the view.
     */
    public final void bindBottomDescription(InfoFillItemBinding2 item, InfoFillItem parsed) {
        if (!(parsed.getModel() instanceof ParamConfigInfoBean)) {
            return;
        }
        ParamConfigInfoBean paramItem = (ParamConfigInfoBean) parsed.getModel();
        CharSequence text = paramItem.getBottomDescription();
        if (text == null) {
            item.valueText.setVisibility(View.GONE);
        } else {
            item.valueText.setVisibility(View.VISIBLE);
            // Spannable text gets LinkMovementMethod so clickable spans respond to taps, and the
            // highlight is made transparent so a tapped link is not tinted.
            if (text instanceof Spannable) {
                item.valueText.setMovementMethod(LinkMovementMethod.getInstance());
                item.valueText.setHighlightColor(Color.TRANSPARENT);
            }
            item.valueText.setText(text);
        }
    }

    /**
     * Same handling as bindBottomDescription, but reads the description into titleText.
     */
    public final void bindDescriptionText(InfoFillItemBinding2 item, InfoFillItem parsed) {
        if (!(parsed.getModel() instanceof ParamConfigInfoBean)) {
            return;
        }
        ParamConfigInfoBean paramItem = (ParamConfigInfoBean) parsed.getModel();
        CharSequence text = paramItem.getDescription();
        if (text == null) {
            item.titleText.setVisibility(View.GONE);
        } else {
            item.titleText.setVisibility(View.VISIBLE);
            if (text instanceof Spannable) {
                item.titleText.setMovementMethod(LinkMovementMethod.getInstance());
                item.titleText.setHighlightColor(Color.TRANSPARENT);
            }
            item.titleText.setText(text);
        }
    }

    public final void attachTipsTouch(TextView view, InfoFillItem parsed) {
        view.setOnTouchListener((v, event) -> onTipsTouch(view, parsed, v, event));
    }

    /**
     * 显示提示词（通过弹框）
     *
     * @param activity 活动对象
     * @param parsed   数据参数
     */
    public final void showTips(@NonNull Context activity, InfoFillItem parsed) {
        // Picture tips take priority. When both are set, the text tips become the title of the
        // picture dialog, and when both are null nothing is shown. Example: tips "x" with picTips
        // ["a"] opens a picture dialog titled "x".
        String tips = parsed.getModel().tips();
        List<String> picName = parsed.getModel().picTips();
        if (tips == null && picName == null) {
            return;
        }
        if (picName != null) {
            showPicTipsDialog(activity, tips, picName);
            return;
        }
        showTipsDialog(activity, tips);
    }

    /**
     * Each factory inflates its layout and binds the item at the holder's position through
     * getItem. The sub-header binding is set inline instead of through a bind method.
     */
    public final void registerViewTypes() {
        registerFactory(TYPE_ITEM, new LayoutItemFactory(R.layout.uikit_info_fill_item) {
            @Override
            public void bindViewHolder(@androidx.annotation.NonNull DataBindingViewHolder holder, int position) {
                bindItem(holder, getItem(position));
            }
        });
        registerFactory(TYPE_HEADER, new LayoutItemFactory(R.layout.uikit_info_fill_header) {
            @Override
            public void bindViewHolder(@androidx.annotation.NonNull DataBindingViewHolder holder, int position) {
                bindHeader(holder, getItem(position));
            }
        });
        registerFactory(TYPE_SUB_HEADER, new LayoutItemFactory(R.layout.uikit_info_fill_sub_header) {
            @Override
            public void bindViewHolder(@androidx.annotation.NonNull DataBindingViewHolder holder, int position) {
                holder.bindingAs(InfoFillSubHeaderBinding.class).setSubHeader(getItem(position));
            }
        });
        registerFactory(TYPE_SUMMARY, new LayoutItemFactory(R.layout.uikit_info_fill_summary) {
            @Override
            public void bindViewHolder(@androidx.annotation.NonNull DataBindingViewHolder holder, int position) {
                bindSummary(holder, getItem(position));
            }
        });
        registerFactory(TYPE_DESC, new LayoutItemFactory(R.layout.uikit_info_fill_desc) {
            @Override
            public void bindViewHolder(@androidx.annotation.NonNull DataBindingViewHolder holder, int position) {
                bindDescriptionBlock(holder, getItem(position));
            }
        });
    }

    /**
     * The item must be in the current list, because indexOf returns -1 otherwise and getItem(-1)
     * throws. Its children list must be non-null for removeAll and addAll. Expanding inserts the
     * children directly after the header and sets radius TOP. Collapsing removes them and sets
     * radius TOP_BOTTOM.
     */
    public final void toggleExpand(InfoFillItem item, View ignored) {
        ArrayList<InfoFillItem> newList = new ArrayList<>(getCurrentList());
        int pos = newList.indexOf(item);
        InfoFillItem realItem = getItem(pos);
        List<InfoFillItem> childList = realItem.getChildren();
        if (realItem.isExpanded()) {
            realItem.setExpanded(false);
            realItem.setRadiusType(RadiusType.TOP_BOTTOM);
            newList.removeAll(childList);
        } else {
            realItem.setExpanded(true);
            realItem.setRadiusType(RadiusType.TOP);
            newList.addAll(pos + 1, childList);
        }
        submitList(newList);
    }

    public final void onTipsClick(InfoFillItem parsed, View it) {
        showTips(it.getContext(), parsed);
    }

    public final void onTipsIconClick(InfoFillItem parsed, View view) {
        showTips(view.getContext(), parsed);
    }

    public final void onTextClick(InfoFillItem parsed, View view) {
        Optional.ofNullable(listener).ifPresent(member -> member.onTextClick(parsed));
    }

    /**
     * Deletes the path from the model's picture function and marks the item updated, so the diff
     * treats its contents as changed and the row is rebound by refreshList.
     */
    public final void deletePicAt(InfoFillItem parsed, int position, String icon) {
        parsed.getModel().getExtendFun(InfoFillSelectPicFun.class).deletePic(icon);
        parsed.setUpdated(true);
        refreshList();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own getItemType, which must match a key in holderFactories.
        return getItem(position).getItemType();
    }

    /**
     * The add-picture tap reaches the listener as onSwitchStatus. The default implementation only
     * logs the item as JSON.
     */
    public final void onPicAddClick(InfoFillItem parsed, View view) {
        Optional.ofNullable(listener).ifPresent(member -> member.onSwitchStatus(parsed));
    }

    /**
     * Only changes made while the switch is pressed are forwarded. A checked state set from code,
     * for example during binding, does not reach the listener.
     */
    public final void onSwitchToggled(InfoFillItem parsed, CompoundButton view, boolean isChecked) {
        Optional.ofNullable(listener).ifPresent(member -> {
            if (view.isPressed()) {
                member.onSwitchStatusChanged(parsed, isChecked);
            }
        });
    }

    /**
     * 检查是否点击了提示图标，抬起位置在文本右侧图标区域时显示提示
     *
     * @param view 视图
     * @param item 项目
     * @param v    触摸的视图
     * @param e    触摸事件
     * @return 返回值
     */
    public final boolean onTipsTouch(TextView view, InfoFillItem item, View v, MotionEvent e) {
        // The popup opens on ACTION_UP when the raw x is at or beyond the view's right edge minus
        // its total right padding, which is the right compound drawable area. Example: right 600
        // and total right padding 48 means x must be at least 552. The method always returns true,
        // so the view consumes every touch it receives.
        if (e.getAction() == MotionEvent.ACTION_UP && (e.getRawX() >= (view.getRight() - view.getTotalPaddingRight()))) {
            showTipsPopup(view, item);
        }
        return true;
    }

    /**
     * 刷新当前列表
     */
    static Integer resolveImageResId(String imgName) {
        String localizedName = !LanguageUtils.isSimpleChinese(Locale.getDefault())
            ? imgName + "_en" : imgName;
        int imgId = Kits.getImgResId(localizedName, Kits.getImgResId(imgName, 0));
        if (imgId == 0) {
            AppLogger.error(TAG, "showPicTipsDialog but imgResId is 0:" + imgName);
        }
        return imgId;
    }

    static boolean hasNonZeroValue(Integer value) {
        // The value must be non-null, because unboxing a null Integer throws NullPointerException.
        return value != 0;
    }

    static void markUpdated(InfoFillItem item) {
        item.setUpdated(true);
    }

    /**
     * The entry value is passed to Kits.getString to get the label for a choice option.
     */
    static String toDisplayTextEntry(Map.Entry<String, String> entry) {
        return Kits.getString(entry.getValue());
    }

    /**
     * Opens an expandable header row; other rows are left as they are.
     */
    static void expandIfHeaderRef(InfoFillItem item) {
        if (item.getItemType() == TYPE_HEADER && item.isExpandable()) {
            item.setExpanded(true);
        }
    }

    public void refreshList() {
        // Passes each current item through FillItemConsumer and submits a newly collected list, so
        // the differ compares it against the old one.
        submitList(getCurrentList().stream().peek(new FillItemConsumer()).collect(Collectors.toList()));
    }

    /**
     * 事件回调监听器
     *
     * @param listener listener
     */
    public void setListener(InfoFillListener listener) {
        this.listener = listener;
    }

    /**
     * 更新数据
     *
     * @param metaList metaList
     */
    public void updateData(List<InfoFillItem> metaList) {
        // Each item passes through FillItemConsumer, and then the caller's own list is submitted,
        // not a copy. ListAdapter expects a submitted list to stay unchanged, so the caller should
        // not mutate it afterwards. A null list throws.
        metaList.forEach(new FillItemConsumer());
        submitList(metaList);
    }

    /**
     * 设置SwitchListener监听器
     *
     * @param switchListener SwitchListener
     */
    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public @NonNull DataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return Optional.ofNullable(holderFactories.get(viewType))
            .map(factory -> factory.createViewHolder(parent))
            .orElseThrow(IllegalArgumentException::new);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        // The updated flag is cleared before binding, so a later diff treats this item as changed
        // only if something marks it updated again.
        getItem(position).setUpdated(false);
        Optional.ofNullable(holderFactories.get(getItemViewType(position)))
            .ifPresent(adapter -> adapter.bindViewHolder(holder, position));
    }

    /**
     * 展示提示词对话框
     *
     * @param activity 活动对象
     * @param tips     提示词
     */
    public void showTipsDialog(Context activity, String tips) {
        // Shows a bottom message dialog with only the right-hand button. The context must be a
        // FragmentActivity, because it is cast to one to reach its fragment manager.
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = tips;
        builder.rightButtonText = activity.getString(R.string.uikit_know);
        builder.hideLeftButton = true;
        CommonDialog2 dialog = builder.buildMsgDialog();
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "");
    }

    /**
     * 展现图片对话框
     *
     * @param context     上下文
     * @param title       标题
     * @param picResNames 照片名称
     */
    public void showPicTipsDialog(@NonNull Context context, String title, List<String> picResNames) {
        // Each name is mapped through StringFunction and kept only if IntegerPredicate accepts the
        // result. A null name list counts as empty. When nothing is left, an error is logged and
        // no dialog opens.
        List<Integer> picResIds = Optional.ofNullable(picResNames)
            .orElseGet(ArrayList::new)
            .stream()
            .map(new StringFunction())
            .filter(new IntegerPredicate())
            .collect(Collectors.toList());
        if (Kits.isEmpty(picResIds)) {
            AppLogger.error(TAG, "showPicTipsDialog but picResIds is empty:" + picResNames);
            return;
        }
        new PicShowBottomDialog(context, true, true).addTitle(title)
            .addBottomButtons(Kits.getString(R.string.uikit_know), null)
            .applyDialogBean(new DialogListBuilder<PicShowBottomMenuBean>()
                .addListItem(new PicShowBottomMenuBean(picResIds)))
            .show();
    }

    /**
     * 在指定的view下显示tips提示
     *
     * @param view 视图
     * @param item 项目
     */
    public final void showTipsPopup(View view, InfoFillItem item) {
        // The popup starts 52dp before the view's end. If a 240dp popup starting there would cross
        // the screen width minus 36dp, it is shifted left to end at that limit and the arrow is
        // moved under the right-hand icon. Example at density 2: screen 720 gives a limit of 648,
        // and view width 600 gives a start of 496. Since 496+480 exceeds 648, the offset becomes
        // 168, and a 48px icon puts the arrow at 600-168-24-31=377.
        if (TextUtils.isEmpty(item.getModel().tips())) {
            return;
        }
        // 不调整三角图位置时的标记值
        final int alignOffset = Integer.MIN_VALUE;

        final Context context = view.getContext();
        final int viewWidth = view.getMeasuredWidth();
        final int tipsWidth = DisplayUtils.dp2px(context, 240.0f);
        // 弹窗起始点与视图结尾的距离
        final int paddingToTextStart = DisplayUtils.dp2px(context, 52.0f);
        // 实际弹窗起始点
        final int popStartX = viewWidth - paddingToTextStart;

        final int margin = DisplayUtils.dp2px(context, 18 * 2);
        // addExact and subtractExact throw ArithmeticException on int overflow instead of
        // wrapping.
        final int screenWidth = Math.subtractExact(ScreenUtil.getScreenWidth(context), margin);

        final int offset;
        int arrowStart = alignOffset;
        if (Math.addExact(popStartX, tipsWidth) > screenWidth) {
            offset = Math.subtractExact(screenWidth, tipsWidth);
            if (view instanceof TextView) {
                Drawable drawable = ((TextView) view).getCompoundDrawables()[2];
                if (drawable != null) {
                    // 视图宽度 - 弹窗偏移 - 图标宽度/2(计算中心点) - 三角图偏差
                    final int arrowDp = DisplayUtils.dp2px(context, 15.50f);
                    arrowStart = viewWidth - offset - (drawable.getIntrinsicWidth() / 2) - arrowDp;
                }
            }
        } else {
            offset = popStartX;
        }
        // The layout is inflated without a parent, so its layout params are set explicitly further
        // down.
        final View content = LayoutInflater.from(context).inflate(R.layout.pli_popup_window_info_fill_item_tips, null);
        if (arrowStart != alignOffset) {
            // 文本框三角图
            final View triangle = content.findViewById(R.id.img_triangle);
            final ViewGroup.LayoutParams layout = triangle.getLayoutParams();
            // The arrow margin is applied only when the triangle sits in a ConstraintLayout, and
            // in any other parent its position is left unchanged.
            if (layout instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layout).setMarginStart(arrowStart);
                triangle.setLayoutParams(layout);
            }
        }
        ((TextView) content.findViewById(R.id.tvContent)).setText(item.getModel().tips());
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable, outside-touchable window with a background drawable is dismissed by a tap
        // outside it, and older platform versions need the background for that to work.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The offset is measured from the anchor's start edge, and the popup drops below the view.
        window.showAsDropDown(view, offset, 0, Gravity.START | Gravity.BOTTOM);
    }

    /**
     * Connects the switch view's intercept hooks to a SwitchListener for one item. With a null
     * listener it never intercepts and does nothing when called back.
     */
    public static class PreventSwitchInterceptor implements PreventSwitchCompatView.InterceptListener {
        public final SwitchListener listener;
        public final InfoFillItem item;

        public PreventSwitchInterceptor(SwitchListener listener, InfoFillItem item) {
            this.listener = listener;
            this.item = item;
        }

        @Override
        public void onIntercepted(SwitchCompat view) {
            if (listener != null) {
                listener.onSwitchCheckedChanged(view, item);
            }
        }

        @Override
        public boolean shouldIntercept(SwitchCompat view) {
            if (listener != null) {
                return listener.shouldInterceptSwitch(view, item);
            }
            return false;
        }
    }

    /**
     * 切换的监听器，用于控制切换之前的状态检查
     */
    public interface SwitchListener {
        /**
         * 当切换状态改变时
         *
         * @param view 视图
         * @param item 项目
         */
        void onSwitchCheckedChanged(SwitchCompat view, InfoFillItem item);

        /**
         * 是否拦截切换
         *
         * @param view 视图
         * @param item 项目
         * @return 返回值
         */
        boolean shouldInterceptSwitch(SwitchCompat view, InfoFillItem item);
    }

    /**
     * 事件回调监听器
     */
    public interface InfoFillListener {
        /**
         * 切换状态
         *
         * @param parsed parsed
         */
        default void onSwitchStatus(InfoFillItem parsed) {
            // The default only logs the item as JSON.
            AppLogger.info("handleSwitchStatus : " + JsonUtil.objectToJson(parsed));
        }

        /**
         * 处理文本点击动作
         *
         * @param parsed parsed
         */
        default void onTextClick(InfoFillItem parsed) {
            AppLogger.info(TAG, "handleTextClickFunClick :" + JsonUtil.objectToJson(parsed));
        }

        /**
         * 输入部分改变
         *
         * @param parsed 解析后的类
         * @param input  输入类
         */
        default void onInputChanged(InfoFillItem parsed, String input) {
            // By default the typed text is written into the model's input function, so an override
            // that does not do the same leaves the model unchanged. It is only called from rows
            // that have an input function.
            parsed.getModel().getExtendFun(InfoFillInputFun.class).updateValue(input);
        }

        /**
         * 选择改变
         *
         * @param parsed  parsed
         * @param content 内容
         * @param checked checked
         */
        default void onChoiceChanged(InfoFillItem parsed, String content, boolean checked) {
            // By default the option key and its checked state are written into the model's choice
            // function. It is only called from rows that have one.
            parsed.getModel().getExtendFun(InfoFillChoiceFun.class).updateChoiceValue(content, checked);
        }

        /**
         * 开关
         *
         * @param parsed parsed
         * @param ignore ignore
         */
        default void onSwitchStatusChanged(InfoFillItem parsed, boolean ignore) {
            AppLogger.info("handleSwitchStatus : ");
        }
    }

    /**
     * Rows are the same item when their models are equal. Contents match only when the fill state,
     * expansion, child count, radius and divider are equal and the new item is not flagged
     * updated.
     */
    public static class ItemDiffCallback extends DiffUtil.ItemCallback<InfoFillItem> {
        public final Object PAYLOAD = new Object();

        @Override
        public boolean areItemsTheSame(@NonNull InfoFillItem oldItem, @NonNull InfoFillItem newItem) {
            return oldItem.getModel().equals(newItem.getModel());
        }

        @Override
        public boolean areContentsTheSame(@NonNull InfoFillItem oldItem, @NonNull InfoFillItem newItem) {
            return isSameState(oldItem, newItem)
                && Objects.equals(oldItem.getRadiusType(), newItem.getRadiusType())
                && Objects.equals(oldItem.getDividerType(), newItem.getDividerType());
        }

        public final boolean isSameState(@NonNull InfoFillItem oldItem, @NonNull InfoFillItem newItem) {
            return oldItem.isFillFinished() == newItem.isFillFinished()
                && oldItem.isExpanded() == newItem.isExpanded()
                && CollectionUtil.getSize(oldItem.getChildren()) == CollectionUtil.getSize(newItem.getChildren())
                && !newItem.isUpdated();
        }

        @Nullable
        @Override
        public Object getChangePayload(@NonNull InfoFillItem oldItem, @NonNull InfoFillItem newItem) {
            // Returns the same non-null payload for every change. RecyclerView then rebinds the
            // existing holder in place, and because the payload form of onBindViewHolder is not
            // overridden, the full bind runs.
            return PAYLOAD;
        }
    }
}
