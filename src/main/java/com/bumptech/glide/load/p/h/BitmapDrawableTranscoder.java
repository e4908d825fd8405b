/*
 * Wraps a decoded Bitmap resource so it can be handed on as a BitmapDrawable resource, using the
 * Resources supplied at construction.
 */
package com.bumptech.glide.load.p.h;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // A null Resources fails here at construction, so transcode never passes a null Resources
        // on.
        Preconditions.checkNotNull(resources);
        this.resources = resources;
    }

    @Override // com.bumptech.glide.load.resource.transcode.ResourceTranscoder
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
        // Hands the incoming bitmap resource and the stored Resources to
        // LazyBitmapDrawableResource.obtain and returns that result unchanged; the options
        // argument is not used.
        return LazyBitmapDrawableResource.obtain(this.resources, toTranscode);
    }
}
