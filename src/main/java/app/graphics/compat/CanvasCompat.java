package app.graphics.compat;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Helper for accessing features in {@link Canvas}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {
    /**
     * Saves the current matrix and clip into the draw state and allocates an
     * offscreen layer with the given alpha.
     *
     * @param canvas The canvas to save the layer of.
     * @param bounds The rectangle that holds the bounds of the new layer, in this
     *               canvas's coordinate space, or null to include the entire current
     *               clip.
     * @param alpha  The alpha to apply to the offscreen when it is drawn
     *               back to the current layer, in the range [0..255]
     * @return value returned by {@link Canvas#saveLayerAlpha(RectF, int)}
     */
    public static int saveLayerAlpha(@NonNull Canvas canvas, @Nullable RectF bounds, int alpha) {
        // Pass the returned save count to canvas.restoreToCount to drop this layer and any saves
        // made after it; until then, all drawing goes into the offscreen layer.
        return canvas.saveLayerAlpha(bounds, alpha);
    }

    /**
     * Saves the current matrix and clip into the draw state and allocates an
     * offscreen layer with the given alpha.
     *
     * @param canvas The canvas to save the layer of
     * @param left   The left edge of the rectangle that bounds the new layer
     * @param top    The top edge of the rectangle that bounds the new layer
     * @param right  The right edge of the rectangle that bounds the new layer
     * @param bottom The bottom edge of the rectangle that bounds the new layer
     * @param alpha  The alpha to apply to the offscreen when it is drawn
     *               back to the current layer, in the range [0..255]
     * @return value returned by {@link Canvas#saveLayerAlpha(float, float, float, float, int)}
     * @see Canvas#saveLayerAlpha(float, float, float, float, int)
     */
    public static int saveLayerAlphaRect(@NonNull Canvas canvas, float left, float top,
        float right, float bottom, int alpha) {
        // Same as saveLayerAlpha but with explicit edges in this canvas's coordinates; a smaller
        // rectangle means a smaller offscreen buffer to allocate and composite.
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
