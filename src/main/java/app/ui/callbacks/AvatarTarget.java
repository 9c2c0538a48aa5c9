/*
 * Glide bitmap target that passes each loaded bitmap through CircleBitmapUtils.toCircleBitmap and
 * sets the result on the given ImageView. ProfileMeFragment.loadHeaderImage creates one for each
 * avatar request.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.monitor.model.CircleBitmapUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * Target for loading avatar image with circle bitmap.
 *
 */
public class AvatarTarget extends SimpleTarget<Bitmap> {
    private final ProfileMeFragment fragment;

    private final ImageView imageView;

    public AvatarTarget(ProfileMeFragment fragment, ImageView imageView) {
        super();
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The circular copy is what the view shows; the original resource is never set on the
        // ImageView.
        Bitmap bitmap = CircleBitmapUtils.toCircleBitmap(resource);
        imageView.setImageBitmap(bitmap);
    }
}
