/*
 * Highlights one section as a ring segment. onDraw fills a pie wedge centred on the top in the
 * current colour, then erases its centre with a CLEAR circle so only the outer band remains.
 * setSize must run before the first draw, because it creates mainRect, which onDraw uses. setColor
 * stores the colour and requests a redraw.
 */
package de.fentaro.radialmenulib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Highlights the selected section as a coloured ring segment
 */
class SelectorImageView extends ImageView {

    private Paint mainPaint;
    private Paint clearPaint;
    private int color = Color.TRANSPARENT;
    private float size;
    private RectF mainRect;

    public SelectorImageView(Context context) {
        super(context);
        init();
    }

    public SelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Gives the view its own software layer so the CLEAR circle erases only what this view
            // drew.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainPaint.setAntiAlias(true);
        mainPaint.setStyle(Paint.Style.FILL);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float sectionAngle = (360f / Config.NUMBER_OF_SECTIONS);

        mainPaint.setColor(color);

        // Angle -90 is the top in the canvas's clockwise angles; starting half a section earlier
        // centres the wedge on the top, for example from -112.5 over 45 degrees if there were 8
        // sections.
        canvas.drawArc(mainRect, -90-sectionAngle/2, sectionAngle, true, mainPaint);

        //clear the inner part of the arc so only a ring segment remains
        canvas.drawCircle(size/2, size/2,
                (size/2) - ((size/2) * (Config.OUTER_RING_SIZE + Config.SELECTOR_PADDING + Config.SELECTOR_SIZE))
                , clearPaint);
    }

    public void setSize(float size) {
        this.size = size;
        // Insets the wedge's bounds from every edge by size/2 times (OUTER_RING_SIZE +
        // SELECTOR_PADDING).
        mainRect = new RectF(size / 2 * (Config.OUTER_RING_SIZE + Config.SELECTOR_PADDING), size / 2 * (Config.OUTER_RING_SIZE + Config.SELECTOR_PADDING),
                size - (size / 2 * (Config.OUTER_RING_SIZE + Config.SELECTOR_PADDING)), size -(size / 2 * (Config.OUTER_RING_SIZE + Config.SELECTOR_PADDING)));

        mainPaint.setStrokeWidth((int) (size*Config.OUTER_RING_SIZE/2));
    }

    public void setColor(int color) {
        this.color = color;
        // Triggers onDraw so the new colour shows.
        invalidate();
    }

}
