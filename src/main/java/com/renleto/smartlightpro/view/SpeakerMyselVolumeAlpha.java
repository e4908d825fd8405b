/*
 * Draws a speaker image that fills from the bottom up in proportion to the volume. onMeasure picks
 * a square side from the smaller offered size and rescales both images to that side. onDraw paints
 * the empty image, then paints a rectangle with a tiling shader of the full image; the rectangle's
 * top moves between 16% and 84% of the height as the volume goes from full to zero. setVolume
 * stores the value and posts a redraw.
 */
package com.renleto.smartlightpro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.renleto.smartlightpro.R;

/**
 * Description:图片 液体填充的效果
 */
public class SpeakerMyselVolumeAlpha extends AppCompatImageView {
    /**
     * The volume is expected in the range 0 to maxVolume and is not clamped. A value above the
     * maximum lifts the top above 16% of the height, and a negative value pushes it past 84%,
     * leaving an empty rectangle.
     */
    private float maxVolume = 100.0f;
    private float volume = 0.0f;
    // 要画的空的bitmap
    private Bitmap emptyBitmap;
    // 要画的满的bitmap
    private Bitmap fullBitmap;
    // 控件宽度
    private float viewSize;
    // 控件高度
    private float viewHeight;
    // 绘制Bitmap的画笔
    private Paint bitmapPaint;
    // 绘制裁切的画笔
    private Paint clipPaint;
    // 裁切的bitmap
    private Bitmap clipBitmap;

    public SpeakerMyselVolumeAlpha(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakerMyselVolumeAlpha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bitmapPaint = new Paint();
        clipPaint = new Paint();
        emptyBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.speaker_voice_empty);
        fullBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.speaker_voice_full);
    }


    /**
     * Example: height 200 and volume 50 give proportion 50 * (136 / 100) = 68, so the top is 32 +
     * 68 = 100 and rows 100 to 168 show the full image. Volume 100 puts the top at 32, and volume
     * 0 puts it at 168, so nothing is filled.
     */
    private void drawVolume(Canvas canvas) {
        //绘制空的bitmap
        canvas.drawBitmap(emptyBitmap, 0, 0, bitmapPaint);
        // 计算音量分贝所占的bitmap中的比例
        float proportion = (maxVolume - volume) * (viewHeight * 0.67999995f / maxVolume);
        // 乘以控件高度得到音量分贝所占高度
        float top = viewHeight * 0.16f + proportion;
        // 矩形 只是要绘制的矩形的范围，分别是坐标的左，上，右，下
        Rect rect = new Rect(0, (int) top, (int) viewSize, (int) (viewHeight * 0.84f));
        if (null == clipBitmap) {
            clipBitmap = Bitmap.createBitmap((int)viewSize, (int) viewHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas clipCanvas = new Canvas(clipBitmap);
        clipCanvas.drawBitmap(fullBitmap, null,
                new RectF(0, 0, viewSize, viewHeight), bitmapPaint);
        // The shader tiles the full image from the canvas origin, so each pixel inside the
        // rectangle matches the full image drawn at 0,0, and the rectangle uncovers the matching
        // slice. This lines up because onMeasure scales the full image to the view's size.
        BitmapShader shader = new BitmapShader(fullBitmap,
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        clipPaint.setShader(shader);
        // A new shader is built and set on the shared clipPaint on every frame.
        canvas.drawRect(rect, clipPaint);
    }

    /**
     * 根据控件大小，拉伸bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth,
                                     float newHeight) {
        // Each axis is scaled separately, so the aspect ratio is not kept; for example, a 120x100
        // image scaled to 200x200 uses factors 1.667 and 2.0. createBitmap is called with
        // filtering on.
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = newWidth / oldWidth;
        float scaleHeight = newHeight / oldHeight;
        // 根据要拉伸的比例进行bitmap拉伸
        matrix.postScale(scaleWidth, scaleHeight);
        // 产生拉伸后的bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, oldWidth,
                oldHeight, matrix, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawVolume(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The side length is the smaller offered size so the drawing stays square. The parent's
        // measure comes first, so a wrap_content side set below is the one that stays.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //用最短边的值作为正方形控件的边长
        viewSize = viewHeight = Math.min(width, height);
        //如果布局中宽高都是warp_content的情况
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT
                && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // When both sides are wrap_content, the view becomes a square of the smaller side; for
            // example, an offer of at most 300x200 gives 200x200. When neither side is
            // wrap_content, the parent's measurement stands, but viewSize still takes the smaller
            // side.
            setMeasuredDimension((int) viewSize, (int) viewHeight);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension((int) viewSize, height);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(width, (int) viewHeight);
        }
        //按控件大小拉伸bitmap: only to a new size above zero, and from the images themselves, not
        // from an earlier scaled copy.
        if (viewSize > 0 && (emptyBitmap.getWidth() != (int) viewSize || emptyBitmap.getHeight() != (int) viewHeight)) {
            // Only the empty image's size is checked; the full image is kept in step because both
            // images are replaced together.
            emptyBitmap = scaleBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.speaker_voice_empty), viewSize, viewHeight);
            fullBitmap = scaleBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.speaker_voice_full), viewSize, viewHeight);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    public void setVolume(float volume) {
        this.volume = volume;
        Log.e("TAG","setVolume: " + volume);
        // postInvalidate can be called from any thread. Every call also writes a log line at error
        // level.
        postInvalidate();
    }

}
