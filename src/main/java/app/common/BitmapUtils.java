/*
 * Bitmap helpers: one encodes a bitmap as JPEG bytes in Base64 text, the other returns a copy with
 * corners clipped to a radius by drawing a rounded mask and compositing the source into it.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtils {
    public static final BitmapUtils instance = new BitmapUtils();

    /**
     * Returns null for a null bitmap or on IOException; JPEG has no alpha, so any transparency is
     * lost.
     */
    public static String toBase64(Bitmap bitmap) {
        String str = null;
        ByteArrayOutputStream outputStream = null;
        try {
            if (bitmap == null) {
                return null;
            }
            outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // Flag 0 is Base64.DEFAULT, which wraps the text with line breaks; toByteArray still
            // works after close because closing a ByteArrayOutputStream has no effect.
            str = Base64.encodeToString(outputStream.toByteArray(), 0);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    public final Bitmap toRoundedCorners(Bitmap bitmap, int radius) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");

        // 创建新的Bitmap
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // 创建画笔
        Paint paint = new Paint();

        // 设置矩形边界
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        // 设置圆角半径
        float roundPx = radius;

        // 绘制圆角矩形
        paint.setAntiAlias(true);
        // Start fully transparent so everything outside the rounded rectangle stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        // The colour only has to be opaque; it marks where the image may show and is replaced by
        // source pixels.
        paint.setColor(Color.RED);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // 设置混合模式并绘制原始图片
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
