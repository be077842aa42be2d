/*
 * Replaces a span of text with the same text drawn on a rounded rectangle. getSize reserves the
 * text width plus padding on both sides, and draw paints the rectangle and then the text with the
 * same paint, restoring the paint's colour afterwards.
 */
package com.tojoylive.sdk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws the spanned text in textColor on a rounded background of bgColor (a badge).
 */
public class TJRadiusBackgroundSpan extends ReplacementSpan {
    private final int bgColor;
    private final int textColor;
    private final float radius;

    public TJRadiusBackgroundSpan(int bgColor, int textColor, float radius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    /** Horizontal padding on each side of the text: a third of the text size. */
    private float padding(Paint paint) {
        // At text size 30 this gives 10 on each side.
        return paint.getTextSize() / 3f;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // Filling fm with the paint's own metrics keeps the line height the same as for plain
        // text.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        // With 60 px of text at size 30 this reserves 60 + 2 × 10 = 80.
        return Math.round(paint.measureText(text, start, end) + 2 * padding(paint));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        int oldColor = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * padding(paint);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The box runs from ascent to descent around the baseline y, not from the line's top to
        // its bottom.
        RectF rect = new RectF(x, y + metrics.ascent, x + width, y + metrics.descent);
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding(paint), y, paint);
        paint.setColor(oldColor);
    }
}
