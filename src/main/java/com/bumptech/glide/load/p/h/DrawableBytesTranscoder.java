/*
 * Encodes a Drawable resource to bytes by choosing a path from the drawable's runtime type. A
 * BitmapDrawable has its bitmap rewrapped as a pool-backed bitmap resource and sent to the
 * bitmap-to-bytes transcoder. A GifDrawable resource goes unchanged to the GIF transcoder, and any
 * other drawable yields null. The pool and both delegate transcoders come from the caller.
 */
package com.bumptech.glide.load.p.h;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder;
    private final ResourceTranscoder<com.bumptech.glide.load.resource.gif.GifDrawable, byte[]> gifDrawableBytesTranscoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder, ResourceTranscoder<com.bumptech.glide.load.resource.gif.GifDrawable, byte[]> gifDrawableBytesTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapBytesTranscoder = bitmapBytesTranscoder;
        this.gifDrawableBytesTranscoder = gifDrawableBytesTranscoder;
    }

    private static Resource<com.bumptech.glide.load.resource.gif.GifDrawable> castToGifDrawable(Resource<Drawable> toTranscode) {
        // Unchecked cast through the raw type: because of erasure nothing is checked at runtime,
        // so it is valid only because transcode calls it after confirming the drawable is a
        // GifDrawable.
        return (Resource<com.bumptech.glide.load.resource.gif.GifDrawable>) (Resource) toTranscode;
    }

    @Override // com.bumptech.glide.load.resource.transcode.ResourceTranscoder
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is pulled out of the drawable and wrapped in a new resource tied to
            // bitmapPool, because the bitmap transcoder takes a Resource of Bitmap rather than of
            // Drawable.
            return this.bitmapBytesTranscoder.transcode(com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        } else if (!(drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable)) {
            // Any drawable that is neither a BitmapDrawable nor a GifDrawable produces null, so
            // callers must handle a null result.
            return null;
        } else {
            return this.gifDrawableBytesTranscoder.transcode(castToGifDrawable(toTranscode), options);
        }
    }
}
