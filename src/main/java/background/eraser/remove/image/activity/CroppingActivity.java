package background.eraser.remove.image.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import background.eraser.remove.image.R;
import background.eraser.remove.image.constant.MyConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Cropping screen: shows the picture named by the "geturi" extra, a drag across it marks the crop
 * rectangle, and Done saves the cropped picture as a PNG in the app's folder and opens the saved
 * pictures. A picture that can't be read toasts and closes the screen.
 */
public class CroppingActivity extends AppCompatActivity {

    ImageView cropImage;
    LinearLayout btnDone;
    Bitmap bitmap;
    /**
     * The picture with the marked rectangle drawn on it; the crop itself is taken from bitmap.
     */
    Bitmap shownBitmap;
    /**
     * The marked rectangle in the bitmap's own pixels. Null until a drag, and then Done keeps the
     * whole picture.
     */
    Rect cropRect;
    private float startX, startY;
    private final Paint paint = new Paint();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropping);
        cropImage = (ImageView) findViewById(R.id.cropImage);
        btnDone = (LinearLayout) findViewById(R.id.btnDone);
        try {
            // A missing extra, an address that can't be opened and data that doesn't decode all
            // end with bitmap null, which the check below turns into the toast.
            InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("geturi")));
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // The marked rectangle is drawn on this mutable copy, so bitmap keeps the untouched pixels
        // for both redrawing and cropping.
        shownBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        cropImage.setImageBitmap(shownBitmap);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        // The stroke is 1% of the picture's width and never under 2 pixels, for example 2 for a
        // 40-wide picture and 10 for a 1000-wide one.
        paint.setStrokeWidth(Math.max(2, bitmap.getWidth() / 100));
        listener();
    }

    public void listener() {
        cropImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every action is mapped. Only ACTION_DOWN sets the start, and any later action
                // (move, up or cancel) redraws from that start to the current point.
                float[] point = toBitmapPoint(event.getX(), event.getY());
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = point[0];
                    startY = point[1];
                } else {
                    markRect(startX, startY, point[0], point[1]);
                }
                return true;
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
    }

    /**
     * Maps a touch on the view to the bitmap's pixels through the inverse of the image matrix.
     */
    private float[] toBitmapPoint(float x, float y) {
        Matrix inverse = new Matrix();
        cropImage.getImageMatrix().invert(inverse);
        // The image matrix doesn't include the padding, so padding is taken off before the inverse
        // is applied.
        float[] point = {x - cropImage.getPaddingLeft(), y - cropImage.getPaddingTop()};
        inverse.mapPoints(point);
        return point;
    }

    private void markRect(float x1, float y1, float x2, float y2) {
        // Each edge is clamped to 0..width or 0..height, since right and bottom are exclusive. A
        // drag from (30,20) back to (10,5) gives Rect(10,5,30,20), which is 20 by 15.
        int left = clamp(Math.round(Math.min(x1, x2)), bitmap.getWidth());
        int right = clamp(Math.round(Math.max(x1, x2)), bitmap.getWidth());
        int top = clamp(Math.round(Math.min(y1, y2)), bitmap.getHeight());
        int bottom = clamp(Math.round(Math.max(y1, y2)), bitmap.getHeight());
        // An empty rectangle, such as a tap without a move or a drag lying wholly past one edge,
        // keeps the previous cropRect and drawing.
        if (right <= left || bottom <= top) {
            return;
        }
        cropRect = new Rect(left, top, right, bottom);
        Canvas canvas = new Canvas(shownBitmap);
        // The original is painted first so that the previous rectangle is wiped before the new one
        // is drawn.
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawRect(cropRect, paint);
        cropImage.invalidate();
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    /**
     * Saves under a name made of the time, so it sorts after the older ones and SavedActivity
     * lists it first.
     */
    private void saveCrop() {
        // The clamping in markRect keeps left+width and top+height within the bitmap, as
        // createBitmap requires.
        Bitmap cropped = cropRect == null ? bitmap
                : Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        // This is set before the write, so it holds the crop even if the save below fails.
        MyConstant.CROPPED_BITMAP = cropped;
        File folder = new File(Environment.getExternalStorageDirectory(), MyConstant.APP_FOLDER_NAME);
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            return;
        }
        // SavedActivity opens and the screen closes only after a successful write. On failure the
        // screen stays open with the same crop.
        startActivity(new Intent(CroppingActivity.this, SavedActivity.class));
        finish();
    }
}
