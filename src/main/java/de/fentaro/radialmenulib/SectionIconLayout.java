package de.fentaro.radialmenulib;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Layout holding the icon and the label of a section
 */
public class SectionIconLayout extends LinearLayout {

    private int iconSize;
    private ImageView imageView;
    private TextView textView;

    public SectionIconLayout(Context context) {
        super(context);
        init();
    }

    public SectionIconLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    void init() {
        LinearLayout.inflate(getContext(), R.layout.section_icon_layout, this);
        imageView = findViewById(R.id.image);
        textView = findViewById(R.id.text);
    }

    float setupSection(int drawableID, int iconSize, String text, float textSize) {
        // This pushes the layout down by 10% of the icon. startShowAnimation later slides it back
        // up by the same amount.
        setTranslationY(getTranslationY() + iconSize * 0.1f);

        RelativeLayout.LayoutParams fp = new RelativeLayout.LayoutParams(iconSize, iconSize);
        fp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(fp);
        imageView.setImageResource(drawableID);

        // The label is capped at MAX_TEXT_SIZE_FACTOR icon widths. The return value is the wider
        // of label and icon, and the caller uses it to centre the layout horizontally.
        float calculatedViewWidth = Math.min(iconSize * Config.MAX_TEXT_SIZE_FACTOR, measureTextWidth(text, textSize));
        // Uses pixels so the size matches measureTextWidth, which passes textSize straight to
        // Paint.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
        // The label stays invisible until startShowAnimation fades it in.
        textView.setAlpha(0f);
        textView.setWidth((int) calculatedViewWidth);

        return Math.max(calculatedViewWidth, iconSize);
    }

    void startShowAnimation() {
        startShowAnimation(null);
    }

    void startShowAnimation(Animator.AnimatorListener listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Reads the iconSize field, which is 0 until calculateAndSetPosition has run. While it is
        // 0 only the label fades in and the layout does not move.
        animatorSet.play(ObjectAnimator.ofFloat(this, "translationY", getTranslationY() - iconSize * 0.1f)).with(ObjectAnimator.ofFloat(textView, "alpha", 1f));
        animatorSet.setDuration(Config.TEXT_FADE_IN_ANIMATION_DURATION);

        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    private float measureTextWidth(String text, float textSize) {
        Paint paint = new Paint();
        // The width is measured with the default typeface at the given pixel size.
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(textSize);

        return paint.measureText(text);
    }

    /**
     * Places the section on screen and applies the icon and the text
     *
     * @param iconDrawableID  drawable containing the Icon
     * @param imageSize       size for the Icon
     * @param text            text to display under the icon
     * @param textSize        text size in pixel
     * @param startAngle      angle in degrees added to the angle of every section
     * @param section         section index to place
     * @param circleSize      size of the menu circle
     * @param menuIconCircleX x coordinate of the menu circle's centre
     * @param menuIconCircleY y coordinate of the menu circle's centre
     * @param parentContainer parent View that contains this and other sections
     * @param offsetY         additional vertical offset subtracted from the position
     */
    public void calculateAndSetPosition(int iconDrawableID, int imageSize, String text, int textSize, float startAngle, int section, float circleSize, float menuIconCircleX, float menuIconCircleY, ViewGroup parentContainer, int offsetY) {
        float calculatedTextViewWidth = setupSection(iconDrawableID, imageSize, text, textSize);
        // Stored after setupSection because only startShowAnimation reads it.
        iconSize = imageSize;

        float parentViewOffsetX = parentContainer.getTranslationX();
        float parentViewOffsetY = parentContainer.getTranslationY();

        //radius at which the section icons are placed
        circleSize = (circleSize / 2) * 0.61f;

        // Angle in degrees. 0 points right, and because screen y grows downwards, larger angles go
        // clockwise.
        float angle = startAngle + (section * (360f / Config.NUMBER_OF_SECTIONS));

        float x0 = (float) Math.cos(Math.toRadians(angle)) * circleSize + menuIconCircleX;
        float y0 = circleSize * (float) Math.sin(Math.toRadians(angle)) + menuIconCircleY;

        // Translation is relative to the parent, which is itself translated, so its offset is
        // removed again.
        setTranslationX(x0 - calculatedTextViewWidth / 2 - parentViewOffsetX);
        // Added to the shift applied in setupSection, which startShowAnimation slides back. The
        // height is taken as icon plus text size.
        setTranslationY(getTranslationY() + y0 - (imageSize + textSize) / 2f - parentViewOffsetY - offsetY);
        // The menu's centre in this view's own coordinates, so customRotation turns the section
        // around it, as the rings turn.
        setPivotX(menuIconCircleX - parentViewOffsetX - getTranslationX());
        setPivotY(menuIconCircleY - parentViewOffsetY - offsetY - getTranslationY());
    }

    /**
     * Turns the section around the menu's centre; 0 leaves it in its place.
     */
    public void setCustomRotation(float rotation) {
        setRotation(rotation);
    }

    TextView getTextView() {
        return textView;
    }

    ImageView getImageView() {
        return imageView;
    }
}
