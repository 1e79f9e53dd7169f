/*
 * Image view that clips everything it draws to a rectangle with rounded corners. Every constructor
 * calls init, which creates the one Path the view reuses. onDraw rebuilds that path at the view's
 * current size on each draw and clips the canvas before the image is painted.
 */
package com.gv.auto.connect.bluetooth.devices.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedCornerImageView extends AppCompatImageView {

    private RectF rect;
    /**
     * The radius is in canvas pixels, not dp, so the corner rounding looks physically smaller on
     * denser screens.
     */
    private float radius = 15.0F;
    private Path path;

    public RoundedCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect = new RectF(0.0F, 0.0F, getWidth(), getHeight());
        // Rebuild the clip for the current size instead of piling up rectangles
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip must be applied before super.onDraw; otherwise the image would be drawn with
        // square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
