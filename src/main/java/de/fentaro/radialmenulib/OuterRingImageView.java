package de.fentaro.radialmenulib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

/**
 * Draws the outer ring, one coloured arc per section
 */
class OuterRingImageView extends ImageView {

    private Paint paint;
    private RectF ringRect;
    private float startAngle;
    private List<MenuItem> menuItems;

    public OuterRingImageView(Context context) {
        super(context);
        init();
    }

    public OuterRingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OuterRingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The ring is size/2·OUTER_RING_SIZE thick and touches the view's edge.
     */
    public void setSize(float size) {
        float thickness = size / 2 * Config.OUTER_RING_SIZE;
        paint.setStrokeWidth(thickness);
        ringRect = new RectF(thickness / 2, thickness / 2, size - thickness / 2, size - thickness / 2);
    }

    /**
     * Item i is centred at startAngle + i sections, where its icon stands, so ring index 0 is at
     * the top. firstMenuItemIdx is already part of startAngle.
     */
    public void init(int firstMenuItemIdx, float startAngle, List<MenuItem> menuItems) {
        this.startAngle = startAngle;
        this.menuItems = menuItems;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ringRect == null || menuItems == null) {
            return;
        }
        float sectionAngle = 360f / Config.NUMBER_OF_SECTIONS;
        for (int i = 0; i < Config.NUMBER_OF_SECTIONS; i++) {
            if (i >= menuItems.size()) {
                paint.setColor(Config.EMPTY_SECTION_COLOR);
            } else if (!menuItems.get(i).isEnabled()) {
                paint.setColor(Config.DISABLED_SECTION_COLOR);
            } else {
                paint.setColor(menuItems.get(i).getColor());
            }
            canvas.drawArc(ringRect, startAngle + i * sectionAngle - sectionAngle / 2, sectionAngle, false, paint);
        }
    }
}
