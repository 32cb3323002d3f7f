/*
 * A ColorDrawable that fills its bounds with the color, then strokes an anti-aliased
 * rounded-rectangle outline 2 pixels wide in that same color.
 */
package com.example.cropsap.mcropsap_new;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

public class CircularOutlineDrawable extends ColorDrawable {
    private final Paint paint;
    private final float cornerRadius;

    public CircularOutlineDrawable(int color, float cornerRadius) {
        super(color);
        this.cornerRadius = cornerRadius;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The outline follows getBounds() at each draw, so it tracks resizing; the stroke is
        // centred on the bounds edge.
        RectF rect = new RectF(getBounds());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
