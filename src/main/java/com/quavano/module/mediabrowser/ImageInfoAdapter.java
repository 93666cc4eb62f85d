/*
 * Feeds the image browser pages that each show a picture with a caption. Urls go to the base
 * adapter and captions are copied into infoList; each bind loads the bitmap through Glide and
 * fills the caption by position. Tapping the image toggles the caption between shown and hidden.
 */
package com.quavano.module.mediabrowser;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavano.view.ubrowser.adapter.ImageAdapter;

import app.image.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageInfoAdapter extends ImageAdapter {

    /**
     * Own copy of the captions, so later edits to the caller's list do not change what is shown.
     */
    public final List<String> infoList = new ArrayList<>();

    public ImageInfoAdapter(Context context, List<String> urlList, List<String> infoList) {
        super(context, urlList);
        this.infoList.addAll(infoList);
    }

    /**
     * Flips only between VISIBLE and GONE; an INVISIBLE caption becomes GONE on the first tap.
     */
    public static void toggleVisibility(ImageHolder2 imageHolder, View v, float x, float y) {
        if (View.GONE == imageHolder.getDescriptionView().getVisibility()) {
            imageHolder.getDescriptionView().setVisibility(View.VISIBLE);
        } else {
            imageHolder.getDescriptionView().setVisibility(View.GONE);
        }
    }

    @Override
    public void bindViewHolder(ImageHolder2 holder, int position, String uri) {
        // The bitmap arrives asynchronously, so it is set on the photo view and passed to
        // putBitmap only when Glide delivers it.
        GlideUtils.getRequestManagerForContext(context)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        holder.getPhotoView().setImageBitmap(resource);
                        putBitmap(position, resource);
                    }
                });
        // Reset to visible on every bind, so a caption hidden by an earlier tap shows again when
        // the page is bound anew.
        holder.getDescriptionView().setVisibility(View.VISIBLE);
        setOnViewTapListener((v, x, y) -> toggleVisibility(holder, v, x, y));
        String info = "";
        // Missing captions fall back to empty text: with three urls and two captions, position 2
        // shows nothing.
        if (position < infoList.size()) {
            info = infoList.get(position);
        }
        holder.getDescriptionView().setText(info);
    }
}
