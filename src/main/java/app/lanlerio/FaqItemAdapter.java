/*
 * Renders a list of FAQ entries in one shared row layout, and each item's type decides how that
 * row is filled: a heading, an HTML paragraph, an image, or a bullet line that opens a description
 * screen when tapped. The text for every item is picked from its Chinese or English content,
 * depending on the language read once when the adapter is built. Image values starting with
 * "R.drawable" resolve to bundled drawables. Any other value is read as an asset path, decoded,
 * scaled to the screen width less a 48dp margin, and kept in a per-adapter cache keyed by that
 * path.
 */
package app.lanlerio;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.site.bean.FaqItemBean;
import com.velrotia.app.site.common.LanleRioLocalDescriptionActivity;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import app.log.AppLogger;
import app.site.databinding.ContentRequestBinding;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * FAQ Item Adapter
 */
public class FaqItemAdapter extends SimpleListAdapter<FaqItemBean> {
    public static final String TAG = "LanleRioFaqItemAdapter";

    /**
     * Evaluated once at construction, so a later language switch only takes effect in a newly
     * created adapter.
     */
    public final boolean isChinese = LanguageUtils.getCurrentLanguage().equals("zh");

    /**
     * 存储文字内容图片url，key为图片路径，value为图片信息
     */
    public HashMap<String, Bitmap> imageCache = new HashMap<>();

    /**
     * Every item type binds into the same layout; onBindViewHolder only restyles its title and
     * icon views.
     */
    public FaqItemAdapter(@NonNull List<FaqItemBean> data) {
        super(R.layout.site_hm_content_req, data);
    }

    @Override
    public void clearData() {
        super.clearData();
        // Discards the decoded bitmaps together with the list data.
        imageCache = null;
    }

    /**
     * Returns the cached bitmap for the asset path, or opens, decodes, scales and caches it on a
     * miss. On an IOException it logs and returns null, and nothing is cached, so the next bind
     * tries again.
     */
    @SuppressWarnings({"PMD.AvoidDeeplyNestedIfStmts"})
    public final Bitmap loadImage(Context context, String image) {
        AssetManager am = context.getAssets();
        Bitmap bitmap = imageCache.getOrDefault(image, null);
        if (bitmap == null) {
            // try-with-resources closes the asset stream whether decoding succeeds or throws.
            try (InputStream is = am.open(image)) {
                bitmap = BitmapFactory.decodeStream(is);
                bitmap = scaleBitmap(context, bitmap);
                imageCache.put(image, bitmap);
            } catch (IOException ex) {
                AppLogger.error(TAG, "setImage, image error.");
            }
        }
        return bitmap;
    }

    public final String getDisplayContent(FaqItemBean itemBean) {
        // Chooses the field by the flag fixed at construction; there is no fallback to the other
        // language when the chosen field is empty.
        return isChinese ? itemBean.getContent() : itemBean.getContentEn();
    }

    /**
     * Scales by the same ratio on both axes, so the aspect is kept and the width matches the
     * target exactly. Example: a 1080 px screen at density 3 loses 144 px to the 48dp margin,
     * giving 936 px; a 468 px wide image gets ratio 2.0 and comes out 936 px wide and twice as
     * tall.
     */
    public final Bitmap scaleBitmap(@NonNull Context context, Bitmap bitmap) {
        int screenW = context.getResources().getDisplayMetrics().widthPixels;
        int viewW = screenW - context.getResources().getDimensionPixelSize(R.dimen.common_size_48dp);
        float ratio = (float) viewW / bitmap.getWidth();
        Matrix matrix = new Matrix();
        if (viewW > bitmap.getWidth()) {
            // 放大
            matrix.postScale(ratio, ratio);
        } else {
            // 缩小
            matrix.postScale(ratio, ratio);
        }
        // Filtering is enabled so that up- and down-scaled images are smoothed rather than
        // pixelated.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public final void setImage(ContentRequestBinding binding, String image) {
        Context context = binding.getRoot().getContext();
        // Example: "R.drawable.faq_icon" yields the name after the last dot, "faq_icon", which is
        // looked up among this package's drawables.
        if (image.startsWith("R.drawable")) {
            binding.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // 内置的资源图片
            String imageName = image.substring(image.lastIndexOf(".") + 1);
            // getIdentifier returns 0 when no drawable has that name.
            int resourceId = context.getResources()
                    .getIdentifier(imageName, "drawable", context.getPackageName());
            binding.icon.setImageResource(resourceId);
            return;
        }
        // Values without the drawable prefix are treated as asset paths and go through the cache.
        Bitmap bitmap = loadImage(context, image);
        // Null means the asset could not be read, and the icon is left as it was.
        if (bitmap == null) {
            AppLogger.error(TAG, "setImage, bitmap is null.");
            return;
        }
        binding.icon.setImageBitmap(bitmap);
    }

    /**
     * Prepends a middle dot and styles it bold in the primary colour; the rest of the text takes
     * the accent attribute colour and a ConfigLinkSpan for the item's child config. Example:
     * "Reset" becomes "·Reset", with the dot span over [0,1) and the text spans over [1,6).
     */
    public final void bindBulletItem(ContentRequestBinding binding, FaqItemBean itemBean) {
        Context context = binding.getRoot().getContext();
        String content = "·" + getDisplayContent(itemBean);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(Kits.getColor(R.color.dp_color_primary));
        ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(Kits.getAttarColor(context, R.attr.colorAccent));
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(blueColorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(blackColorSpan, 1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ConfigLinkSpan(itemBean.getChildConfig()), 1, content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so
        // ConfigLinkSpan.onClick would never run.
        binding.title.setMovementMethod(LinkMovementMethod.getInstance());
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.title.setText(spannableStringBuilder);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.common_size_6dp);
        binding.title.setPadding(0, padding, 0, padding);
    }

    /**
     * Sets only the colour, size and padding; the caller sets the text afterwards.
     */
    public final void bindTitleItem(ContentRequestBinding binding) {
        Context context = binding.getRoot().getContext();
        binding.title.setTextColor(context.getColor(R.color.dp_color_primary));
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        int topPadding = context.getResources().getDimensionPixelSize(R.dimen.common_size_8dp);
        int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.common_size_32dp);
        binding.title.setPadding(0, topPadding, 0, bottomPadding);
    }

    public final void bindHtmlItem(ContentRequestBinding binding, String content) {
        Context context = binding.getRoot().getContext();
        binding.title.setTextColor(context.getColor(R.color.dp_color_primary));
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.common_size_8dp);
        binding.title.setPadding(0, 0, 0, bottomPadding);
        // Html.fromHtml turns the markup in the content into spans, so tags are rendered rather
        // than shown as text.
        binding.title.setText(Html.fromHtml(content));
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        ContentRequestBinding binding = holder.bindingAs(ContentRequestBinding.class);
        FaqItemBean itemBean = getData().get(position);
        // The layout binding's checked flag is true only for image items (type 2).
        binding.setChecked(itemBean.getType() == 2);
        switch (itemBean.getType()) {
            case 0: // 标题文字
                bindTitleItem(binding);
                binding.title.setText(getDisplayContent(itemBean));
                break;
            case 1: // 普通文字
                bindHtmlItem(binding, getDisplayContent(itemBean));
                break;
            case 2: // 图片
                setImage(binding, getDisplayContent(itemBean));
                break;
            case 3: // 中点文字
                bindBulletItem(binding, itemBean);
                break;
            // Any other type value binds nothing beyond the checked flag.
            default:
                break;
        }
    }

    /**
     * Tappable span that carries a config string and, on tap, opens the local description screen
     * with that string as an argument.
     */
    public static class ConfigLinkSpan extends ClickableSpan {
        public final String config;

        public ConfigLinkSpan(String config) {
            super();
            this.config = config;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A transparent highlight hides the selection background the TextView would otherwise
            // paint over the tapped span.
            if (widget instanceof TextView) {
                // 设置TextView的点击效果为透明色
                ((TextView) widget).setHighlightColor(Kits.getColor(android.R.color.transparent));
            }
            // The config travels under the key "config" in a ProfileInfo args map, passed as the
            // serializable extra "profile_info".
            Intent mIntent = new Intent(widget.getContext(), LanleRioLocalDescriptionActivity.class);
            Bundle bundle = new Bundle();
            ProfileInfo profileInfo = new ProfileInfo();
            HashMap<String, Object> pathArgs = new HashMap<>();
            pathArgs.put("config", config);
            profileInfo.setArgs(pathArgs);
            bundle.putSerializable("profile_info", profileInfo);
            mIntent.putExtras(bundle);
            widget.getContext().startActivity(mIntent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
