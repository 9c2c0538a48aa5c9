/*
 * Pairs a drawing path with the paint used to draw it. Both start as new empty Android objects, so
 * the getters return non-null unless a setter was given null.
 */
package com.velrotia.app.monitor.bean;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * UPS 能效流视图中一段流向线：路径与画笔
 */
public class UpsHmFlowBean {
    private Path path = new Path();

    private Paint paint = new Paint();

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }
}
