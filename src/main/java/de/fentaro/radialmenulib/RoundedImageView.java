/*
 * Renders the view's drawable as a circular image. onDraw turns the drawable into a bitmap and
 * hands it, with the view's width, to getCroppedBitmap. That method scales the bitmap to fit a
 * square of that size, centres it and masks it with a filled circle. The result is drawn at the
 * origin, so the width alone sets the circle's diameter; the height is only checked for zero.
 */
package de.fentaro.radialmenulib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its drawable scaled and cropped into a circle.
 */
class RoundedImageView extends ImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (drawable == null) {
            return;
        }

        // A zero size would lead to zero-sized bitmaps in getCroppedBitmap, which Bitmap creation
        // rejects.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        Bitmap b = Utilities.drawableToBitmap(drawable);
        Bitmap bitmap = getCroppedBitmap(b, getWidth());
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    static Bitmap getCroppedBitmap(Bitmap bitmap, int newSize) {
        // k maps the longer side onto newSize and keeps the aspect ratio: a 200x100 bitmap with
        // newSize 50 gives k = 4 and is scaled to 50x25.
        float k = (float) Math.max(bitmap.getWidth(), bitmap.getHeight()) / newSize;
        int originalWidth = (int) (bitmap.getWidth() / k);
        int originalHeight = (int) (bitmap.getHeight() / k);

        bitmap = Bitmap.createScaledBitmap(bitmap, originalWidth, originalHeight, false);
        Bitmap output = Bitmap.createBitmap(newSize, newSize, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        // Centres the scaled bitmap in the square: for 50x25 in 50 this is left 0, top 12, right
        // 50, bottom 37.
        final Rect rect = new Rect((int)((newSize - originalWidth) / 2f), (int)((newSize - originalHeight) / 2f), originalWidth + (int)((newSize - originalWidth) / 2f), originalHeight + (int)((newSize - originalHeight) / 2f));

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // Starts fully transparent, so everything outside the circle stays see-through.
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(Config.INNER_CIRCLE_BACKGROUND_COLOR);

        canvas.drawCircle(newSize / 2, newSize / 2, newSize / 2, paint);

        // SRC_IN keeps bitmap pixels only where the circle was drawn; circle areas outside rect,
        // such as the top and bottom strips of a wide image, keep the background colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, null, rect, paint);

        return output;
    }

}
