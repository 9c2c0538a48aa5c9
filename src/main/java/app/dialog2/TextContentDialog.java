/*
 * Plain text dialog with an optional title and assist text, built on the base dialog layout. The
 * content is left-aligned when it is too wide for one line or when a title exists. Link spans in
 * the content respond to taps.
 */
package app.dialog2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.jalrevia.R;

import app.databinding.ConfirmDialogContentBinding;

/**
 * 文字对话框
 *
 */
public class TextContentDialog extends BaseDialogFragment2 {
    public CharSequence title;
    public CharSequence titleAssist;
    public CharSequence content;

    public static TextContentDialog ofTitleAndContent(CharSequence title, CharSequence content) {
        TextContentDialog dialog = new TextContentDialog();
        dialog.title = title;
        dialog.content = content;
        return dialog;
    }

    public static TextContentDialog ofTitleTitleAssistAndContent(CharSequence title,
        CharSequence titleAssist,
        CharSequence content) {
        TextContentDialog dialog = new TextContentDialog();
        dialog.title = title;
        dialog.titleAssist = titleAssist;
        dialog.content = content;
        return dialog;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getTitleAssist() {
        return titleAssist;
    }

    @Override
    public void inflateContent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ConfirmDialogContentBinding contentBinding = ConfirmDialogContentBinding.inflateIntoGroup(layoutInflater, viewGroup, true);
        // For example, a 1080 px screen with 48 px start padding leaves 1080 - 4 * 48 = 888 px, so
        // content measuring 900 px switches to start gravity. Otherwise the layout's own gravity
        // stays.
        if (contentBinding.textView.getPaint().measureText(String.valueOf(content)) >
            (getResources().getDisplayMetrics().widthPixels -
                (getResources().getDimensionPixelSize(R.dimen.dp_padding_dialog_start) * 4))
            || !TextUtils.isEmpty(title)) {
            contentBinding.textView.setGravity(Gravity.START);
        }
        // LinkMovementMethod makes clickable spans respond, and the transparent highlight hides
        // the tap color.
        contentBinding.textView.setHighlightColor(Color.TRANSPARENT);
        contentBinding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        contentBinding.textView.setText(content);
    }
}
