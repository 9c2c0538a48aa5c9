/*
 * Holds the options for a single image request as fields that cannot be reassigned, and fills them
 * through a fluent Builder. The Builder starts from defaults, each setter returns the same
 * Builder, and build copies every field into a new RequestParam. Some setters clear a rival field:
 * the resource and drawable forms of placeholder and error replace each other, and circleCrop and
 * cornerRadius cancel each other. Each request keeps the Builder that made it, so that Builder can
 * be changed and built again to make a variant without affecting requests already built.
 */
package com.velrotia.image.loader.bean;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

import imageloader.ImageTransform;
import imageloader.SignalRequest;

/**
 * 请求的参数
 */
public final class RequestParam {

    /**
     * Values for getScaleType. The Builder's scaleType starts at 0, which matches none of these
     * three, so a request that never calls scaleType carries 0.
     */
    public static final int SCALE_TYPE_CENTER_CROP = 0x01;

    public static final int SCALE_TYPE_CENTER_INSIDE = 0x02;

    public static final int SCALE_TYPE_FIT_CENTER = 0x03;

    /**
     * Typed as Object so that any kind of image source can be passed; it is stored exactly as
     * given.
     */
    private final Object url;

    private final boolean immutableHttpUrl;

    /**
     * Starts at 1.0 in the Builder. The 0 to 1 range is only a FloatRange annotation, so
     * out-of-range values are still stored.
     */
    private final float sizeMultiplier;

    private final Resources.Theme theme;

    @DrawableRes
    private final int placeholderRes;

    private final Drawable placeholder;

    @DrawableRes
    private final int errorRes;

    private final Drawable error;

    private final boolean skipMemoryCache;

    private final boolean skipDiskCache;

    private final int scaleType;

    private final boolean circleCrop;

    private final float cornerRadius;

    /**
     * Null unless size was called; otherwise it holds exactly two entries, width first and height
     * second.
     */
    private final int[] size;

    private final boolean disableDownsample;

    private final String thumbnailUrl;

    private final SignalRequest requestListener;

    private final ImageTransform imageTransform;

    /**
     * Kept so getBuilder can return the same Builder. Setters called on it later change only the
     * Builder, not the fields already copied here, because size replaces its array rather than
     * writing into the old one.
     */
    private final Builder builder;

    /**
     * 获取 builder
     *
     * @param imageUrl 图片地址
     * @return builder
     */
    public static Builder builder(Object imageUrl) {
        return new Builder(imageUrl);
    }

    /**
     * Copies each Builder field once, so the request is a snapshot of the Builder at this moment;
     * the size array reference is shared with the Builder, not duplicated.
     */
    public RequestParam(Builder builder) {
        this.url = builder.url;
        this.immutableHttpUrl = builder.immutableHttpUrl;
        this.sizeMultiplier = builder.sizeMultiplier;
        this.theme = builder.theme;
        this.placeholderRes = builder.placeholderRes;
        this.placeholder = builder.placeholder;
        this.errorRes = builder.errorRes;
        this.error = builder.error;
        this.skipMemoryCache = builder.skipMemoryCache;
        this.skipDiskCache = builder.skipDiskCache;
        this.scaleType = builder.scaleType;
        this.circleCrop = builder.circleCrop;
        this.cornerRadius = builder.cornerRadius;
        this.size = builder.size;
        this.disableDownsample = builder.disableDownsample;
        this.thumbnailUrl = builder.thumbnailUrl;
        this.imageTransform = builder.imageTransform;
        this.requestListener = builder.requestListener;
        this.builder = builder;
    }

    public Builder getBuilder() {
        return builder;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public Drawable getError() {
        return error;
    }

    @DrawableRes
    public int getErrorRes() {
        return errorRes;
    }

    public ImageTransform getImageTransform() {
        return imageTransform;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    @DrawableRes
    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public SignalRequest getRequestListener() {
        return requestListener;
    }

    public int getScaleType() {
        return scaleType;
    }

    /**
     * Returns the stored array itself, which may be null; writing into it changes this request's
     * size.
     */
    public int[] getSize() {
        return size;
    }

    public float getSizeMultiplier() {
        return sizeMultiplier;
    }

    public Resources.Theme getTheme() {
        return theme;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Object getUrl() {
        return url;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public boolean isDisableDownsample() {
        return disableDownsample;
    }

    public boolean isImmutableHttpUrl() {
        return immutableHttpUrl;
    }

    public boolean isSkipDiskCache() {
        return skipDiskCache;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    /**
     * 请求参数的 builder 模式
     */
    public static final class Builder {
        /**
         * The only required input; it is fixed in the constructor and has no setter.
         */
        private final Object url;

        private boolean immutableHttpUrl = false;

        private float sizeMultiplier = 1.0f;

        private Resources.Theme theme;

        @DrawableRes
        private int placeholderRes = 0;

        private Drawable placeholder;

        @DrawableRes
        private int errorRes = 0;

        private Drawable error;

        private boolean skipMemoryCache = false;

        private boolean skipDiskCache = false;

        /**
         * No initialiser, so it stays 0 until scaleType is called.
         */
        private int scaleType;

        private boolean circleCrop = false;

        /**
         * Defaults to 0 and is also forced back to 0 by circleCrop.
         */
        private float cornerRadius;

        private int[] size;

        private boolean disableDownsample = false;

        private String thumbnailUrl;

        private SignalRequest requestListener;

        private ImageTransform imageTransform;

        public Builder(Object url) {
            this.url = url;
        }

        /**
         * 加载图片属性
         *
         * @return 加载图片的参数
         */
        public RequestParam build() {
            // Each call creates a new RequestParam, and all of them point back to this same
            // Builder.
            return new RequestParam(this);
        }

        /**
         * 展示圆形图片
         *
         * @return builder 本身
         */
        public Builder circleCrop() {
            // Zeroing the radius makes circle and rounded corners mutually exclusive, so the last
            // call wins: cornerRadius(8).circleCrop() ends with circleCrop true and radius 0.
            this.circleCrop = true;
            this.cornerRadius = 0;
            return this;
        }

        /**
         * 设置圆角大小
         *
         * @param cornerRadius 请求圆角的大小
         * @return builder 本身
         */
        public Builder cornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            // Turns the circle off, so circleCrop().cornerRadius(8) ends with radius 8 and
            // circleCrop false.
            this.circleCrop = false;
            return this;
        }

        /**
         * 是否禁止采样
         *
         * @param disableDownsample true 禁止，false 不禁止
         * @return builder 本身
         */
        public Builder disableDownsample(boolean disableDownsample) {
            this.disableDownsample = disableDownsample;
            return this;
        }

        /**
         * 设置请求失败的错误的图片的资源
         *
         * @param res 图片资源
         * @return builder 本身
         */
        public Builder error(@DrawableRes int res) {
            this.errorRes = res;
            // Clearing the drawable means at most one error source is set; error(Drawable) does
            // the reverse by resetting errorRes to 0.
            this.error = null;
            return this;
        }

        /**
         * 设置图片变换
         *
         * @param imageTransform 期望是图片变换
         * @return builder 本身
         */
        public Builder imageTransform(ImageTransform imageTransform) {
            this.imageTransform = imageTransform;
            return this;
        }

        /**
         * 设置 HTTP 图片不变
         * <p>
         * 表示这幅图像不会改变者，可以有 imageload 库进行优化
         *
         * @param immutableHttpUrl true or false
         * @return builder 本身
         */
        public Builder immutableHttpUrl(boolean immutableHttpUrl) {
            this.immutableHttpUrl = immutableHttpUrl;
            return this;
        }

        /**
         * 设置占位图
         *
         * @param res 占位图资源
         * @return builder 本身
         */
        public Builder placeholder(@DrawableRes int res) {
            this.placeholderRes = res;
            // Same exclusivity as error: the drawable form resets placeholderRes to 0, and this
            // form nulls the drawable.
            this.placeholder = null;
            return this;
        }

        /**
         * 绑定请求图片网络请求情况
         *
         * @param requestListener 网络请求实况监听器
         * @return builder 本身
         */
        public Builder requestListener(SignalRequest requestListener) {
            this.requestListener = requestListener;
            return this;
        }

        /**
         * 缩放类型的设置
         *
         * @param scaleType 缩放类型
         * @return builder 本身
         */
        public Builder scaleType(int scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        /**
         * 设置加载图片的大小
         *
         * @param width 图片的宽度
         * @param height 高度
         * @return builder 本身
         */
        public Builder size(int width, int height) {
            // Builds a new two-element array on each call, for example size(200, 100) gives {200,
            // 100}, so a request built earlier keeps its old array.
            this.size = new int[]{width, height};
            return this;
        }

        /**
         * 设置图片的的尺寸乘数
         *
         * @param sizeMultiplier 宽和高的乘数
         * @return builder 本身
         */
        public Builder sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
            // The annotation only guides tooling; no clamping is done here, so 2.0f would be
            // stored as is.
            this.sizeMultiplier = sizeMultiplier;
            return this;
        }

        /**
         * 是否关闭磁盘缓存
         *
         * @param skipDiskCache true 关闭，false 不关闭
         * @return builder 本身
         */
        public Builder skipDiskCache(boolean skipDiskCache) {
            this.skipDiskCache = skipDiskCache;
            return this;
        }

        /**
         * 是否关闭内存缓存
         *
         * @param skipMemoryCache true 关闭，false 不关闭
         * @return builder 本身
         */
        public Builder skipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        /**
         * 设置主题
         *
         * @param theme 获取当前 activity 的 主题
         * @return builder 本身
         */
        public Builder theme(Resources.Theme theme) {
            this.theme = theme;
            return this;
        }

        /**
         * 缩略图地址
         *
         * @param thumbnailUrl 缩略图的地址
         * @return builder 本身
         */
        public Builder thumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        /**
         * 设置请求失败的错误的图片
         *
         * @param error 图片
         * @return Builder 本身
         */
        public Builder error(Drawable error) {
            this.error = error;
            this.errorRes = 0;
            return this;
        }

        /**
         * 设置占位图
         *
         * @param placeholder 占位图
         * @return Builder 本身
         */
        public Builder placeholder(Drawable placeholder) {
            this.placeholder = placeholder;
            this.placeholderRes = 0;
            return this;
        }
    }
}
