package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velrotia.image.loader.bean.RequestParam;

/**
 * Loads the image a RequestParam describes (a URL or a drawable resource) into an ImageView, with
 * its placeholder, error image, scale type and crop, through Glide.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Starts loading; the view shows the placeholder until the image arrives.
     *
     * @param context   the context the request follows
     * @param param     what to load and how
     * @param imageView the target
     */
    public static void loadImage(Context context, RequestParam param, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        if (param.getPlaceholder() != null) {
            options = options.placeholder(param.getPlaceholder());
        } else if (param.getPlaceholderRes() != 0) {
            options = options.placeholder(param.getPlaceholderRes());
        }
        if (param.getError() != null) {
            options = options.error(param.getError());
        } else if (param.getErrorRes() != 0) {
            options = options.error(param.getErrorRes());
        }
        if (param.getScaleType() == RequestParam.SCALE_TYPE_CENTER_CROP) {
            options = options.centerCrop();
        } else if (param.getScaleType() == RequestParam.SCALE_TYPE_CENTER_INSIDE) {
            options = options.centerInside();
        } else if (param.getScaleType() == RequestParam.SCALE_TYPE_FIT_CENTER) {
            options = options.fitCenter();
        }
        if (param.isCircleCrop()) {
            options = options.circleCrop();
        }
        if (param.getSize() != null && param.getSize().length == 2) {
            options = options.override(param.getSize()[0], param.getSize()[1]);
        }
        options = options.skipMemoryCache(param.isSkipMemoryCache());
        if (param.isSkipDiskCache()) {
            options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        Glide.with(context).load(param.getUrl()).apply(options).into(imageView);
    }
}
