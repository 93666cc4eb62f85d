/*
 * Configures the app-wide Glide instance: requests decode to ARGB_8888 by default, the disk cache
 * lives in a "glide" folder of the app's internal cache capped at CACHE_SIZE_MB, and network
 * images load through OkHttp.
 */
package com.quavano.module.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

/**
 * 配置全局GlideModule，glide数据缓存在glide目录，缓存大小默认250M
 */
@GlideModule
public class WygGlideModule extends AppGlideModule {

    public static final int CACHE_SIZE_MB = 250;
    /**
     * 1024 × 1024 × 250 = 262,144,000 bytes, well inside int range.
     */
    public static final int DISK_CACHE_SIZE_BYTES = 1024 * 1024 * CACHE_SIZE_MB;
    public static final String DISK_CACHE_NAME = "glide";

    //申明不会清单解析
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from reading module declarations from the manifest, so
        // configuration comes from this annotated module.
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .setDiskCache(new InternalCacheDiskCacheFactory(context, DISK_CACHE_NAME, DISK_CACHE_SIZE_BYTES));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace swaps out the default GlideUrl-to-stream loader instead of adding a second one,
        // so GlideUrl fetches use OkHttp.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

}
