/*
 * Shows a list of contact types from a ContactDialogBean and reports taps on them to an optional
 * listener. onMsgLayoutInflated fills a RecyclerView with one bound row per contact type. initView
 * hides the common title and message text and shows the bean's title as a tip instead. The
 * listener is read at tap time, so it can be set after the dialog is shown.
 */
package app.timepicker;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.uikit.databinding.NoRightApplyItemBinding;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.OnItemClickListener;
import com.velrotia.app.uikit.bean.dialogbean.ContactDialogBean;
import com.velrotia.app.uikit.bean.dialogbean.ContactTypeBean;
import com.velrotia.app.uikit.views.CommonDialog2;

import java.util.List;

import app.monitor.model.ListDividerDecoration;

/**
 * 联系方式选择对话框
 */
public class ContactDialog extends CommonDialog2 {
    /**
     * Taken from the bean once in the constructor; the adapter and the bounds check in
     * onBindViewHolder both read this same list.
     */
    public final List<ContactTypeBean> contactTypes;
    public OnItemClickListener<ContactTypeBean> itemClickListener;
    public ContactDialogBean contactDialogBean;

    /**
     * Constructor
     *
     * @param title dialog title
     * @param contactDialogBean 电话选择的集合
     */
    public ContactDialog(CharSequence title,@NonNull ContactDialogBean contactDialogBean) {
        super(title);
        this.contactTypes = contactDialogBean.getContactTypeBeanList();
        this.contactDialogBean = contactDialogBean;
    }

    @Override
    public int getMsgLayoutId() {
        return R.layout.uikit_no_right_apply;
    }

    @Override
    public void onMsgLayoutInflated(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.uikit_hotline_recycleView);
        // With no list view or no contact types, nothing is bound and the list stays empty.
        if (recyclerView == null || CollectionUtil.isEmpty(contactTypes)) {
            return;
        }
        SimpleListAdapter<ContactTypeBean> adapter = new SimpleListAdapter<ContactTypeBean>
                (R.layout.uikit_no_right_apply_adapter_item, contactTypes) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                // Guards against a position past the end of the list; in that case the row is left
                // unbound.
                if (position >= ContactDialog.this.contactTypes.size()) {
                    return;
                }
                NoRightApplyItemBinding binding = holder.bindingAs(NoRightApplyItemBinding.class);
                binding.setContactType(ContactDialog.this.contactTypes.get(position));
                binding.typeText.setOnClickListener((v) -> this.onItemClicked(holder, v));
            }

            public final void onItemClicked(DataBindingViewHolder holder, View view) {
                if (itemClickListener == null) {
                    return;
                }
                // Passes the holder's current adapter position, not the position captured when the
                // row was bound.
                itemClickListener.itemClick(holder.getAdapterPosition(), view);
            }
        };

        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_common_dialog_ux2_msg;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        TextView textView = view.findViewById(R.id.dialog_common_title_tv);
        // Each early return skips the later steps, so if either common text view is missing, the
        // tip text is never set.
        if (textView == null) {
            return;
        }
        textView.setVisibility(View.GONE);
        textView = view.findViewById(R.id.dialog_common_msg_tv);
        if (textView == null) {
            return;
        }
        textView.setVisibility(View.GONE);
        TextView hotlineTips = (TextView) view.findViewById(R.id.uikit_hotline_tips);
        String tips = contactDialogBean.getTitle();
        hotlineTips.setText(tips);
        // A null or empty title hides the tip view rather than leaving blank space.
        if (TextUtils.isEmpty(tips)) {
            hotlineTips.setVisibility(View.GONE);
        }
    }

    public void setItemClickListener(OnItemClickListener<ContactTypeBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
