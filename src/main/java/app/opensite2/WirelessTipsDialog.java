/*
 * Shows the wireless network tips text with a switch icon drawn inline at its end, and dismisses
 * itself when the got-it view is tapped. initView builds the text as a spannable before setting
 * it.
 */
package app.opensite2;

import databinding.WirelessTipsDialogBinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

/**
 * 无线网络提示弹框
 */
public class WirelessTipsDialog extends BaseBindingDialogFragment<WirelessTipsDialogBinding> {
    private void onGotItClick(View v) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cmp_cfg_dialog_open_site_wireless_tips;
    }

    @Override
    public void initListener(View root) {
        super.initListener(root);
        View findViewById = root.findViewById(R.id.got_it_tv);
        findViewById.setOnClickListener(this::onGotItClick);
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        TextView spannableTv = root.findViewById(R.id.spannable_tv);

        String tipsText = getString(R.string.cmp_cfg_hint_wireless_network_steps);
        Drawable iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.cmp_cfg_ic_wireless_network_switch);
        // The drawable gets a 16dp square as its bounds because ImageSpan draws it at its bounds,
        // and a fresh drawable's bounds are empty.
        if (iconDrawable != null) {
            int spanSize = getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
            iconDrawable.setBounds(0, 0, spanSize, spanSize);
            // 末尾追加两个占位字符，之后替换为图标
            tipsText += "ph";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(tipsText);
        if (iconDrawable != null) {
            ImageSpan span = new ImageSpan(iconDrawable);
            // The span covers exactly the two characters appended above. When the drawable is
            // missing, neither the placeholder nor the span is added, so the plain text is shown.
            int start = tipsText.length() - 2;
            int end = tipsText.length();
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableTv.setText(builder);
    }
}
