package com.lorderel.CustomLib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import android.graphics.drawable.Drawable;

/**
 * Loads remote photos into ImageViews through Glide: plain, circle-cropped or with rounded
 * corners, with a placeholder/error drawable where one is given.
 */
public class ImageUtils {
    private static ImageUtils instance;
    private final Context mContext;

    public ImageUtils(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ImageUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ImageUtils(context);
        }
        return instance;
    }

    private RequestBuilder<Drawable> load(ImageView imageView, String url) {
        return Glide.with(imageView.getContext()).load(url == null || url.isEmpty() ? null : url);
    }

    /** Photo with a placeholder shown while loading and on error. */
    public void display(ImageView imageView, String url, int defaultResId) {
        load(imageView, url)
                .apply(new RequestOptions().placeholder(defaultResId).error(defaultResId))
                .into(imageView);
    }

    /** Photo whose cache entry is keyed by the given id as well as by its url. */
    public void display(ImageView imageView, String url, String key) {
        RequestBuilder<Drawable> builder = load(imageView, url);
        if (key != null) {
            builder = builder.signature(new ObjectKey(key));
        }
        builder.into(imageView);
    }

    public void circleDisplay(ImageView imageView, String url) {
        load(imageView, url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    public void circleDisplay(ImageView imageView, String url, int errorResId) {
        load(imageView, url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(errorResId).error(errorResId))
                .into(imageView);
    }

    /**
     * @param circle crop to a circle when true, plain photo otherwise
     * @param key    cache key of the photo (the same url may hold a new photo)
     */
    public void circleDisplay(boolean circle, ImageView imageView, String url, String key) {
        RequestBuilder<Drawable> builder = load(imageView, url);
        if (circle) {
            builder = builder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        }
        if (key != null) {
            builder = builder.signature(new ObjectKey(key));
        }
        builder.into(imageView);
    }

    public void radiusDisplay(ImageView imageView, String url, int radius) {
        int px = Math.max(1, DimensionUtil.dip2px(imageView.getContext(), radius));
        load(imageView, url).apply(RequestOptions.bitmapTransform(new RoundedCorners(px))).into(imageView);
    }

    /** Stops loading while a list scrolls fast. */
    public void pauseLoadImage() {
        Glide.with(mContext).pauseRequests();
    }

    public void resumeLoadImage() {
        Glide.with(mContext).resumeRequests();
    }

    /** Drops the photos held in memory (after a logout or account switch). */
    public void deleteallicon() {
        Glide.get(mContext).clearMemory();
    }
}
