/*
 * Builds and runs Glide requests that put a URL into an ImageView or a Bitmap target, set up
 * through chained setters that fill the public fields (context, url, options, size,
 * transformation, listener). load2 picks a RequestManager from the context type, builds
 * RequestOptions from the override size and the transformation, and turns the WygImageOptions
 * preset into a PlaceholderOptions through createPlaceholderOptions. It then sends animation URLs
 * to loadGifInto and all other URLs to loadInto. loadBitmap follows a similar path for a Bitmap
 * target. Both entry points return silently when no context is set and catch exceptions by
 * printing the stack trace, so a failure shows up only in the log or through the listener.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.animation2.LottieImageLoader;
import app.animation2.LottieTransformation;
import app.drawable.DrawableTint;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.quavano.module.R;
import com.quavano.module.imageloader.WygImageOptions;

import com.bumptech.glide.request.target.Target;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.MultiTransformation;

public class GlideImageLoader extends ImageLoader {

    public static final String TAG =  "GlideBuilder";

    public ImageLoadListener listener;
    /**
     * load2 overwrites this with the formatted URL for non-animation loads, so a later loadBitmap
     * on the same loader uses the formatted form.
     */
    public String url;
    public WygImageOptions options;
    /**
     * Together with overrideHeight, applied only in load2 and only when both values are positive;
     * zero or a negative value in either one leaves Glide to size from the view.
     */
    public int overrideWidth;
    public int overrideHeight;
    public Context context;
    /**
     * Read by load2, and by loadBitmap only when transformations is null; if it is a
     * RoundedCornersTransformation, loadInto and loadGifInto also round the placeholder thumbnail
     * with it.
     */
    public Transformation<Bitmap> transformation;
    /**
     * Only loadBitmap reads this array, and it takes precedence over the single transformation
     * there.
     */
    public Transformation<Bitmap>[] transformations;

    /**
     * Per-preset display settings read by the three load paths; every field starts at zero or
     * false, and a resource id of 0 means createPlaceholderOptions left that state unset.
     * borderWidth is not drawn as a border: when positive, the loaders pass it to thumbnail() as a
     * size multiplier.
     */
    public static class PlaceholderOptions {
        private float borderWidth;
        private boolean circleCrop;
        //是否置灰
        private boolean grayscale;
        //占位符资源
        private int placeholderRes;
        //错误占位符资源
        private int errorRes;
        //备选占位符资源
        private int fallbackRes;

        /**
         * Accessors are static and take the instance explicitly; each setter stores the value and
         * returns that same value, not the options object, so setter calls cannot be chained.
         */
        public static float getBorderWidth(PlaceholderOptions options) {
            return options.borderWidth;
        }

        public static float setBorderWidth(PlaceholderOptions options,float borderWidth) {
            options.borderWidth = borderWidth;
            return borderWidth;
        }

        /**
         * When true, each loader adds circleCrop() to its RequestOptions.
         */
        public static boolean isCircleCrop(PlaceholderOptions options) {
            return options.circleCrop;
        }

        /**
         * When true, the loaders build placeholder drawables tinted with a fixed color instead of
         * passing resource ids to Glide.
         */
        public static boolean isGrayscale(PlaceholderOptions options) {
            return options.grayscale;
        }

        public static int getPlaceholderRes(PlaceholderOptions options) {
            return options.placeholderRes;
        }

        public static int setPlaceholderRes(PlaceholderOptions options,int placeholderRes) {
            options.placeholderRes = placeholderRes;
            return placeholderRes;
        }

        public static int getErrorRes(PlaceholderOptions options) {
            return options.errorRes;
        }

        public static int setErrorRes(PlaceholderOptions options,int errorRes) {
            options.errorRes = errorRes;
            return errorRes;
        }

        public static int getFallbackRes(PlaceholderOptions options) {
            return options.fallbackRes;
        }

        public static int setFallbackRes(PlaceholderOptions options,int fallbackRes) {
            options.fallbackRes = fallbackRes;
            return fallbackRes;
        }
    }

    /**
     * Thumbnail request for loadInto: loads the placeholder resource with centerCrop and the given
     * rounded-corner transformation, so the image shown while loading has the same corner shape as
     * the final image.
     */
    public static RequestBuilder<Drawable> buildDrawableRequest(Context context,
                                                                    @DrawableRes int loadingRes,
                                                                    RoundedCornersTransformation cornersTransformation) {
        return com.bumptech.glide.Glide.with(context)
                .load(loadingRes)
                .apply(new RequestOptions().centerCrop().transform(cornersTransformation));
    }

    /**
     * Same as buildDrawableRequest, but the source is an already built drawable; used when the
     * placeholder is a tinted drawable rather than a resource id.
     */
    public static RequestBuilder<Drawable> buildDrawableRequestFromDrawable(Context context,
                                                              Drawable loadingRes,
                                                              RoundedCornersTransformation cornersTransformation) {
        return com.bumptech.glide.Glide.with(context)
                .load(loadingRes)
                .apply(new RequestOptions().centerCrop().transform(cornersTransformation));
    }

    /**
     * Decodes the placeholder resource as LottieImageLoader so it can be the thumbnail of
     * loadGifInto's request, whose resource type must match.
     */
    public static RequestBuilder<LottieImageLoader> buildGifRequest(Context context,
                                                            @DrawableRes int loadingRes,
                                                            RoundedCornersTransformation cornersTransformation) {
        return com.bumptech.glide.Glide.with(context)
                .as(LottieImageLoader.class)
                .load(loadingRes)
                .apply(new RequestOptions().centerCrop().transform(cornersTransformation));
    }

    /**
     * Drawable-source variant of buildGifRequest, used by the grayscale branch of loadGifInto.
     */
    public static RequestBuilder<LottieImageLoader> buildGifRequestFromDrawable(Context context,
                                                                        Drawable loadingRes,
                                                                        RoundedCornersTransformation cornersTransformation) {
        return com.bumptech.glide.Glide.with(context)
                .as(LottieImageLoader.class)
                .load(loadingRes)
                .apply(new RequestOptions().centerCrop().transform(cornersTransformation));
    }


    /**
     * Entry point for ImageView loads; setContext, setOptions and setUrl must run first. A null
     * options makes the switch in createPlaceholderOptions throw NullPointerException, which the
     * catch here absorbs, so nothing is loaded.
     */
    @Override
    public void load2(ImageView view) {
        try{
            if (context == null) {
                return;
            }
            RequestManager manager;
            // FragmentActivity is tested before Activity because it is a subclass of it; each
            // overload ties the request to that host's lifecycle, and any other context falls to
            // the plain Context overload.
            if (context instanceof FragmentActivity) {
                manager = com.bumptech.glide.Glide.with((FragmentActivity) context);
            } else if (context instanceof Activity) {
                manager = com.bumptech.glide.Glide.with((Activity) context);
            } else {
                manager = com.bumptech.glide.Glide.with(context);
            }


            RequestOptions options = new RequestOptions();


            // Both sides must be positive; for example, 200 by 0 skips the override and Glide
            // sizes from the view.
            if (overrideWidth > 0 && overrideHeight > 0) {
                options = options.override(overrideWidth, overrideHeight);
            }
            if (transformation != null) {
                // For CENTER_CROP views the transformation is paired with a new l through MultiTransformation;
                // otherwise it is applied alone. Either way the same transformation is also given
                // for WebpDrawable and LottieImageLoader, so those results get it too.
                if (view.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                    // One CenterCrop instance feeds the bitmap chain and the wrapped WebP and
                    // Lottie chains, so every result type is cropped first and then transformed,
                    // in the same order.
                    CenterCrop bitmapCenterCrop;
                    bitmapCenterCrop = new CenterCrop();
                    options = options.transform(bitmapCenterCrop,transformation)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new MultiTransformation<>(bitmapCenterCrop, transformation)))
                            .optionalTransform(LottieImageLoader.class, new LottieTransformation(new MultiTransformation<>(bitmapCenterCrop, transformation)));
                } else {
                    options = options.transform(transformation)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                            .optionalTransform(LottieImageLoader.class, new LottieTransformation(transformation));
                }
            }
            // Null for presets with no case in createPlaceholderOptions; the load methods then set
            // only the disk cache strategy.
            PlaceholderOptions placeholderOptions = createPlaceholderOptions(this.options);

            //判断URL是否为动画资源
            if(ImageUrlUtils.isAnimationUrl(url)) {
                // The URL goes on unformatted here, because loadGifInto reads the field directly.
                loadGifInto(manager, view, options, placeholderOptions);
            }
            else{
                // The formatted value is written back to the field because loadInto reads
                // this.url, not a parameter.
                this.url = ImageUrlUtils.formatUrl(url);
                loadInto(manager, view, options, placeholderOptions);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        

    }

    /**
     * Bitmap variant of load2 for a target supplied by the caller; it does not read the override
     * size, format the URL or check a scale type, and it loads nothing when target is null.
     */
    @Override
    public void loadBitmap(Target<Bitmap> target) {
        try{
            if (context == null) {
                return;
            }
            RequestBuilder<Bitmap> requester;
            if (context instanceof FragmentActivity) {
                requester = com.bumptech.glide.Glide.with((FragmentActivity) context).asBitmap();
            } else if (context instanceof Activity) {
                requester = com.bumptech.glide.Glide.with((Activity) context).asBitmap();
            } else {
                requester = com.bumptech.glide.Glide.with(context).asBitmap();
            }

            RequestOptions options = new RequestOptions();

            PlaceholderOptions placeholderOptions = createPlaceholderOptions(this.options);

            requester = requester.load(this.url);

            // A non-null array wins, and only one of the two is applied.
            if(transformations != null) {
                options = options.transform(transformations);
            } else if(transformation != null){
                options = options.transform(transformation);
            }

            if(target != null) {
                if (placeholderOptions != null) {
                    // A positive borderWidth becomes the thumbnail size multiplier; for example,
                    // 0.1f makes Glide also load a copy at one tenth of the target size and show
                    // it first.
                    if (PlaceholderOptions.getBorderWidth(placeholderOptions) > 0) {
                        requester = requester.thumbnail(PlaceholderOptions.getBorderWidth(placeholderOptions));
                    }
                    if (PlaceholderOptions.isCircleCrop(placeholderOptions)) {
                        options = options.circleCrop();
                    }
                    if (PlaceholderOptions.isGrayscale(placeholderOptions)) {
                        // Each of the three resource ids is resolved and tinted separately here,
                        // while the other two loaders reuse the tinted placeholder for all three
                        // states.
                        Drawable placeholderDrawable = DrawableTint.tint(ContextCompat.getDrawable(context, PlaceholderOptions.getPlaceholderRes(placeholderOptions)), Color.parseColor("#F8F8F8"));
                        Drawable errorDrawable = DrawableTint.tint(ContextCompat.getDrawable(context, PlaceholderOptions.getErrorRes(placeholderOptions)), Color.parseColor("#F8F8F8"));
                        Drawable fallbackDrawable = DrawableTint.tint(ContextCompat.getDrawable(context, PlaceholderOptions.getFallbackRes(placeholderOptions)), Color.parseColor("#F8F8F8"));
                        options = options.placeholder(placeholderDrawable)
                                .error(errorDrawable)
                                .fallback(fallbackDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.DATA);
                    } else {
                        // Ids a preset did not set are passed as 0, for example the placeholder of
                        // OPTION_CHAT_IMAGE_BROKEN.
                        options = options.placeholder(PlaceholderOptions.getPlaceholderRes(placeholderOptions))
                                .error(PlaceholderOptions.getErrorRes(placeholderOptions))
                                .fallback(PlaceholderOptions.getFallbackRes(placeholderOptions))
                                .diskCacheStrategy(DiskCacheStrategy.DATA);
                    }
                }
                else{
                    // With no preset, only the DATA strategy is set; it caches the fetched source
                    // data rather than the decoded, transformed result.
                    options = options.diskCacheStrategy(DiskCacheStrategy.DATA);
                }

                // apply() merges the options into the builder, and into() starts the load on the
                // target.
                requester.apply(options).into(target);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Stores the size without checking it; load2 applies it only when both values are positive.
     */
    @Override
    public ImageLoader setOverrideSize(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    /**
     * Maps a WygImageOptions preset to its PlaceholderOptions. Enum values with no case fall
     * through the switch and return null. Fields that a case does not set stay 0 or false.
     */
    public final PlaceholderOptions createPlaceholderOptions(WygImageOptions options) {
        PlaceholderOptions placeholderOptions = null;
        //根据options创建对应的组件
        switch(options){
            // Chat list gets an empty options object, which means no thumbnail and resource ids of
            // 0.
            case OPTION_CHAT_LIST:
                placeholderOptions = new PlaceholderOptions();
                break;
            // Card links first load a thumbnail at 0.1 of the target size and use one chat-link
            // background for the placeholder, error and fallback states.
            case OPTION_CARD_LINK: {
                placeholderOptions = new PlaceholderOptions();
                PlaceholderOptions.setBorderWidth(placeholderOptions,0.1f);

                //设置三个占位符
                PlaceholderOptions.setPlaceholderRes(placeholderOptions,R.mipmap.base_bg_chat_link);
                PlaceholderOptions.setErrorRes(placeholderOptions,R.mipmap.base_bg_chat_link);
                PlaceholderOptions.setFallbackRes(placeholderOptions,R.mipmap.base_bg_chat_link);
            }
            break;
            // Broken chat images set only the error and fallback ids, so placeholderRes stays 0
            // while loading.
            case OPTION_CHAT_IMAGE_BROKEN: {
                placeholderOptions = new PlaceholderOptions();
                PlaceholderOptions.setBorderWidth(placeholderOptions,0.1f);

                //设置错误和备选占位符
                PlaceholderOptions.setErrorRes(placeholderOptions,R.mipmap.base_bg_chat_image);
                PlaceholderOptions.setFallbackRes(placeholderOptions,R.mipmap.base_bg_chat_image);
            }
            break;
            // Same as OPTION_CHAT_IMAGE_BROKEN, except that the placeholder id is also set.
            case OPTION_CHAT_RECORD:
                placeholderOptions = new PlaceholderOptions();
                PlaceholderOptions.setBorderWidth(placeholderOptions,0.1f);
                //设置三个占位符
                PlaceholderOptions.setPlaceholderRes(placeholderOptions,R.mipmap.base_bg_chat_image);
                PlaceholderOptions.setErrorRes(placeholderOptions,R.mipmap.base_bg_chat_image);
                PlaceholderOptions.setFallbackRes(placeholderOptions,R.mipmap.base_bg_chat_image);
                break;

            // Set up the same way as OPTION_CHAT_IMAGE_BROKEN; circleCrop stays false in this
            // case.
            case OPTION_CIRCLE_IMAGE: {
                placeholderOptions = new PlaceholderOptions();
                PlaceholderOptions.setBorderWidth(placeholderOptions,0.1f);
                //设置错误和备选占位符
                PlaceholderOptions.setErrorRes(placeholderOptions,R.mipmap.base_bg_chat_image);
                PlaceholderOptions.setFallbackRes(placeholderOptions, R.mipmap.base_bg_chat_image);
            }
            break;
            // The head and enterprise presets have no thumbnail multiplier, and each uses one
            // resource for all three states.
            case OPTION_HEAD: {
                placeholderOptions = new PlaceholderOptions();
                //设置三个占位符
                PlaceholderOptions.setPlaceholderRes(placeholderOptions,R.mipmap.base_bg_head);
                PlaceholderOptions.setErrorRes(placeholderOptions,R.mipmap.base_bg_head);
                PlaceholderOptions.setFallbackRes(placeholderOptions,R.mipmap.base_bg_head);
            }
            break;
            case OPTION_ENT: {
                placeholderOptions = new PlaceholderOptions();
                //设置三个占位符
                PlaceholderOptions.setPlaceholderRes(placeholderOptions,R.mipmap.base_bg_ent_logo3);
                PlaceholderOptions.setErrorRes(placeholderOptions,R.mipmap.base_bg_ent_logo3);
                PlaceholderOptions.setFallbackRes(placeholderOptions,R.mipmap.base_bg_ent_logo3);
            }
            break;
        }
        return placeholderOptions;
    }

    //动画资源加载
    public final void loadGifInto(RequestManager manager, final ImageView imageView, RequestOptions options, PlaceholderOptions placeholderOptions) {
        //获取请求
        RequestBuilder<LottieImageLoader> request = manager.as(LottieImageLoader.class).load(url);

        //根据模式更新options
        if (placeholderOptions != null) {
            // Animation path: the request decodes url as LottieImageLoader, so only the
            // LottieTransformation variant that load2 registered for that class reaches the
            // result. A positive borderWidth adds a size-multiplier thumbnail, as in loadBitmap.
            if (PlaceholderOptions.getBorderWidth(placeholderOptions) > 0) {
                request = request.thumbnail(PlaceholderOptions.getBorderWidth(placeholderOptions));
            }
            if (PlaceholderOptions.isCircleCrop(placeholderOptions)) {
                options = options.circleCrop();
            }
            // In grayscale mode one tinted placeholder drawable serves as placeholder, error and
            // fallback, so the error and fallback ids are not read.
            if (PlaceholderOptions.isGrayscale(placeholderOptions)) {
                Drawable placeholderDrawable = DrawableTint.tint(ContextCompat.getDrawable(context, PlaceholderOptions.getPlaceholderRes(placeholderOptions)), Color.parseColor("#F8F8F8"));
                options = options.placeholder(placeholderDrawable)
                        .error(placeholderDrawable)
                        .fallback(placeholderDrawable)
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                // Only a RoundedCornersTransformation gets a rounded thumbnail built from the same
                // drawable; with any other transformation the placeholder is shown unrounded.
                if(transformation != null && transformation instanceof RoundedCornersTransformation){
                    request = request.thumbnail(buildGifRequestFromDrawable(context,
                            placeholderDrawable,
                            (RoundedCornersTransformation)transformation));
                }
            } else {
                // The resource ids go straight to Glide; the thumbnail below decodes the
                // placeholder id as a LottieImageLoader with the same rounded corners.
                options = options.placeholder(PlaceholderOptions.getPlaceholderRes(placeholderOptions))
                        .error(PlaceholderOptions.getErrorRes(placeholderOptions))
                        .fallback(PlaceholderOptions.getFallbackRes(placeholderOptions))
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                if(transformation != null && transformation instanceof RoundedCornersTransformation){
                    request = request.thumbnail(buildGifRequest(context,
                            PlaceholderOptions.getPlaceholderRes(placeholderOptions),
                            (RoundedCornersTransformation)transformation));
                }
            }
        }
        else{
            // As in loadBitmap, having no preset leaves only the DATA strategy.
            options = options.diskCacheStrategy(DiskCacheStrategy.DATA);
        }


        //set loader into target
        request.apply(options).into(new CustomViewTarget<ImageView, LottieImageLoader>(imageView){

            /**
             * Load failed: shows the given drawable, if any, and notifies the listener.
             */
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // errorDrawable comes from the options set above and is null when none applies; in
                // that case the view keeps whatever it showed.
                if(errorDrawable != null)
                    imageView.setImageDrawable(errorDrawable);
                if(getListener(GlideImageLoader.this) != null) {
                    getListener(GlideImageLoader.this).onLoadFailed();
                }
            }

            /**
             * Shows the given placeholder, if any.
             */
            @Override
            public void onResourceCleared(@Nullable Drawable placeholder) {
                // Called when Glide clears this target, for example when a new load starts on the
                // same view; the placeholder then replaces the animation.
                if(placeholder != null)
                    imageView.setImageDrawable(placeholder);
            }

            /**
             * Resource ready: shows and starts the animation drawable and notifies the listener.
             */
            @Override
            public void onResourceReady(@NonNull LottieImageLoader resource, @Nullable Transition<? super LottieImageLoader> transition) {
                // resource.load(imageView) builds the LottieDrawable for this view, and the
                // drawable is set on the view before start() so the animation plays inside it.
                LottieDrawable drawable = resource.load(imageView);
                imageView.setImageDrawable(drawable);
                // A LottieAnimationView carries its own repeat count, so that value is copied onto
                // the new drawable; any other ImageView keeps the drawable's default.
                if(imageView instanceof LottieAnimationView){
                    drawable.setRepeatCount(((LottieAnimationView) imageView).getRepeatCount());
                }
                drawable.start();
                // The listener is read when the callback runs, so a listener set after the load
                // began is still notified.
                if(getListener(GlideImageLoader.this) != null) {
                    getListener(GlideImageLoader.this).onLoadSuccess(drawable);
                }
            }
        });
    }




    //将options应用于URL，并load到imageView
    public final void loadInto(RequestManager manager, final ImageView view, RequestOptions options, PlaceholderOptions placeholderOptions) {
        // Static-image path: manager.load(url) gives a Drawable request, so the plain bitmap
        // transform from load2 applies here, and Glide itself sets the result on the view.
        RequestBuilder<Drawable> request = manager.load(url);

        // The RequestListener is attached only if a listener is set when the request is built.
        // Both callbacks return false, so Glide still hands the resource or error drawable to the
        // view.
        if(listener != null) {
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                {
                    getListener(GlideImageLoader.this).onLoadSuccess(resource);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    getListener(GlideImageLoader.this).onLoadFailed();
                    return false;
                }
            });
        }

        //根据options更新 request
        if (placeholderOptions != null) {
            // Same preset handling as loadGifInto, but the rounded placeholder thumbnail is a
            // Drawable request, to match this request's type.
            if (PlaceholderOptions.getBorderWidth(placeholderOptions) > 0) {
                request = request.thumbnail(PlaceholderOptions.getBorderWidth(placeholderOptions));
            }
            if (PlaceholderOptions.isCircleCrop(placeholderOptions)) {
                options = options.circleCrop();
            }

            if (PlaceholderOptions.isGrayscale(placeholderOptions)) {
                Drawable placeholderDrawable = DrawableTint.tint(ContextCompat.getDrawable(context, PlaceholderOptions.getPlaceholderRes(placeholderOptions)), Color.parseColor("#F8F8F8"));
                options = options.placeholder(placeholderDrawable)
                        .error(placeholderDrawable)
                        .fallback(placeholderDrawable)
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                if(transformation != null && transformation instanceof RoundedCornersTransformation){
                    request = request.thumbnail(buildDrawableRequestFromDrawable(context,
                            placeholderDrawable,
                            (RoundedCornersTransformation)transformation));
                }
            } else {
                options = options.placeholder(PlaceholderOptions.getPlaceholderRes(placeholderOptions))
                        .error(PlaceholderOptions.getErrorRes(placeholderOptions))
                        .fallback(PlaceholderOptions.getFallbackRes(placeholderOptions))
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                if(transformation != null && transformation instanceof RoundedCornersTransformation){
                    request = request.thumbnail(buildDrawableRequest(context,
                            PlaceholderOptions.getPlaceholderRes(placeholderOptions),
                            (RoundedCornersTransformation)transformation));
                }
            }
        }
        else{
            options = options.diskCacheStrategy(DiskCacheStrategy.DATA);
        }

        // into(view) makes Glide wrap the view in an ImageView target and size from it, unless
        // load2 set an override.
        request.apply(options).into(view);
    }

    /**
     * Static accessor used by the anonymous callbacks; it returns the field's current value, which
     * may be null.
     */
    public static ImageLoadListener getListener(GlideImageLoader loader){
        return loader.listener;
    }

    /**
     * While this is null, both load methods return without loading; its type also decides which
     * RequestManager overload they use.
     */
    @Override
    public ImageLoader setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Stored raw; load2 formats it in place for non-animation loads.
     */
    @Override
    public ImageLoader setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public ImageLoader setListener(ImageLoadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Must be set before loading, since createPlaceholderOptions switches on it.
     */
    @Override
    public ImageLoader setOptions(WygImageOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Setting null clears it; load2 then adds no transformation.
     */
    @Override
    public ImageLoader setTransformation(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    @Override
    public ImageLoader setTransformations(Transformation<Bitmap>[] transformations) {
        this.transformations = transformations;
        return this;
    }
}
