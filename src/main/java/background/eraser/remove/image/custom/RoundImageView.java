/*
 * Draws the ImageView's own content clipped to a rounded rectangle covering the whole view,
 * rebuilding the path on every draw so the clip follows the current size.
 */
package background.eraser.remove.image.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its picture with rounded corners; the corners show the background.
 */
public class RoundImageView extends ImageView {
    private static final float RADIUS_DP = 10;
    private final Path clip = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius in pixels from dp: at density 2.0, 10 dp gives 20 px.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // Restore after drawing drops the clip, so later drawing on this canvas is not cut.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
