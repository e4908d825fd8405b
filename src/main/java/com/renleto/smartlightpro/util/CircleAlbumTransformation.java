/*
 * Glide transformation that takes the centred square of the source bitmap and draws it as an
 * anti-aliased circle. The result goes into a pooled ARGB_8888 bitmap whose side is the shorter
 * source side; outWidth and outHeight do not change the size. Every instance has the same disk
 * cache key, counts as equal to every other instance and has one fixed hash code, so Glide treats
 * them all as one transformation.
 */
package com.renleto.smartlightpro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 描述:这是一个圆形图片的逻辑
 */
public class CircleAlbumTransformation extends BitmapTransformation
{
    @Override
    public void updateDiskCacheKey(@androidx.annotation.NonNull MessageDigest messageDigest) {
        // The cache key is a fixed string, so changing how the circle is drawn needs a new key
        // string, or old cached results will be reused.
        messageDigest.update(("com.sancochip.linkbuds.utils.CircleAlbumTransformation." + 111).getBytes(Key.CHARSET));

    }
    
    @Override
    protected Bitmap transform(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull BitmapPool pool, @androidx.annotation.NonNull Bitmap toTransform, int outWidth, int outHeight) {

        // Crops the centred square of the shorter side; a 300x200 source gives diameter 200, x
        // offset 50 and y offset 0.
        int diameter = Math.min(toTransform.getWidth(), toTransform.getHeight());

        final int xOffset = (toTransform.getWidth() - diameter) / 2;
        final int yOffset = (toTransform.getHeight() - diameter) / 2;



        final Bitmap bitmap = pool.get(diameter, diameter,Bitmap.Config.ARGB_8888);


        PaintFlagsDrawFilter pdf = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(toTransform, BitmapShader.TileMode.REPEAT, BitmapShader.TileMode.REPEAT);

        if (xOffset != 0 || yOffset != 0) {

            Matrix matrix = new Matrix();
            // Shifts the source so the square's top-left corner sits at the canvas origin; a
            // square source needs no shift.
            matrix.setTranslate(-xOffset, -yOffset);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);

        paint.setAntiAlias(true);

        float radius = diameter / 2f;
        canvas.setDrawFilter(pdf);

        // The circle is centred at (radius, radius) and fills the whole bitmap; diameter 200 gives
        // centre (100, 100) and radius 100.
        canvas.drawCircle(radius, radius, radius, paint);

        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, which matches the constant hash code and the fixed cache
        // key.
        return o instanceof CircleAlbumTransformation;
    }

    @Override
    public int hashCode() {
        return -1570237103;
    }
}
