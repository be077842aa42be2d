// Stand-in for MagicIndicator's ...commonnavigator.indicators.LinePagerIndicator: draws a line
// at its bottom under the selected title, as wide as the title (MODE_MATCH_EDGE) or as its text
// (MODE_WRAP_CONTENT). The line height is an int here, as its caller assigns one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * The library also has MODE_EXACTLY for a fixed line width, which this class lacks, along with
     * the line's offsets and corner radius.
     */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    private int lineHeight;
    private int mode = MODE_MATCH_EDGE;
    private List<Rect> titleBounds = new ArrayList<>();
    private List<Rect> contentBounds = new ArrayList<>();
    private int selectedIndex;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = Math.round(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onPositionsChanged(List<Rect> titleBounds, List<Rect> contentBounds) {
        this.titleBounds = titleBounds;
        this.contentBounds = contentBounds;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the line's height unless the navigator gives an exact one.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Rect> bounds = mode == MODE_WRAP_CONTENT ? contentBounds : titleBounds;
        if (selectedIndex < 0 || selectedIndex >= bounds.size() || colors.length == 0) {
            return;
        }
        Rect r = bounds.get(selectedIndex);
        paint.setColor(colors[selectedIndex % colors.length]);
        // Square corners and no offset, unlike the library's line, which can be rounded and offset
        // and whose colour blends between pages while they scroll.
        canvas.drawRect(r.left, getHeight() - lineHeight, r.right, getHeight(), paint);
    }
}
