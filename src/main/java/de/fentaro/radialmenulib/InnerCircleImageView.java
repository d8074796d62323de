/*
 * Draws the menu's inner disc and the lines on the borders between its sections. The private
 * init() sets up both Paints in every constructor, setSize gives the view's size, and init(float,
 * int) gives the first line's angle and the line count. Every draw derives radii from size and
 * Config. Until setSize is called, size is 0 and the disc has no radius.
 */
package de.fentaro.radialmenulib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws the disc inside the outer ring, with lines on the section borders
 */
class InnerCircleImageView extends ImageView {

    private Paint circlePaint;
    private Paint linePaint;
    private float size;
    private float startAngle;
    /**
     * One line per border drawn. With 0 only the disc is drawn.
     */
    private int lineCount;

    public InnerCircleImageView(Context context) {
        super(context);
        init();
    }

    public InnerCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InnerCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(2f);
    }

    public void setSize(float size) {
        this.size = size;
    }

    /**
     * The first line is half a section before startAngle, the border in front of the first item's
     * section; the others follow one section apart.
     */
    public void init(float startAngle, int lineCount) {
        this.startAngle = startAngle;
        this.lineCount = lineCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For size 200 the radius is 100, the disc radius is 90, which leaves the outer ring's 10
        // px, and the inner radius is 30.
        float radius = size / 2;
        float discRadius = radius * (1 - Config.OUTER_RING_SIZE);
        float innerRadius = radius * Config.INNER_SECTION_SIZE;
        circlePaint.setColor(Config.INNER_CIRCLE_BACKGROUND_COLOR);
        canvas.drawCircle(radius, radius, discRadius, circlePaint);

        linePaint.setColor(Config.LINE_COLOR);
        float sectionAngle = 360f / Config.NUMBER_OF_SECTIONS;
        for (int i = 0; i < lineCount; i++) {
            // Canvas angles run clockwise from the right. With 8 sections and startAngle −90, the
            // first line is at −112.5° and the next at −67.5°.
            double angle = Math.toRadians(startAngle - sectionAngle / 2 + i * sectionAngle);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            // Each line runs from the inner radius out to the disc edge, so the centre stays
            // clear.
            canvas.drawLine(radius + cos * innerRadius, radius + sin * innerRadius,
                    radius + cos * discRadius, radius + sin * discRadius, linePaint);
        }
    }
}
