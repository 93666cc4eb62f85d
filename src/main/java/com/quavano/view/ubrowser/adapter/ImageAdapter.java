/*
 * A ViewPager adapter that shows a list of image URL strings, one page per string, and leaves how
 * each page is filled to a subclass. instantiateItem inflates a fresh page through
 * createViewHolder, passes it with its position and URL to the abstract bindViewHolder, attaches
 * the shared tap listener to the zoomable photo view and adds the page root to the pager.
 * destroyItem only removes that root. The page root View is the key object that isViewFromObject
 * compares against. A bitmap map keyed by position lets subclasses keep decoded images between
 * page rebuilds.
 */
package com.quavano.view.ubrowser.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quavano.view.R;
import com.quavano.view.scan.QrImageResultPointView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public abstract class ImageAdapter extends PagerAdapter {
    /**
     * Filled by copying the constructor argument's elements, so later changes to the caller's list
     * do not change getCount.
     */
    public final List<String> items = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    /**
     * Keyed by page position and written only through putBitmap; destroyItem does not touch it, so
     * entries outlive their pages.
     */
    public HashMap<Integer, Bitmap> bitmapCache;
    /**
     * Read each time a page is created, so setting it affects only pages instantiated afterwards.
     */
    public PhotoViewAttacher.OnViewTapListener viewTapListener;

    public ImageAdapter(Context context, List<String> items) {
        this.context = context;
        this.items.addAll(items);
        inflater = LayoutInflater.from(this.context);
        bitmapCache = new HashMap<>();
    }

    /**
     * Inflates a new layout on every call, so pages are never recycled. Passing false leaves the
     * view detached so that instantiateItem can add it to the container itself.
     */
    public final ImageHolder2 createViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.ubrowser_image_item, parent, false);
        return new ImageHolder2(view);
    }

    /**
     * Returns null both when nothing is cached for the position and when the map itself is null.
     */
    public Bitmap getBitmap(int position) {
        if (bitmapCache != null) {
            return bitmapCache.get(position);
        }
        return null;
    }

    public void putBitmap(int position, Bitmap bitmap) {
        if (bitmapCache != null) {
            bitmapCache.put(position, bitmap);
        }
    }

    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageHolder2 holder = createViewHolder(container);
        bindViewHolder(holder, position, getItemUrl(position));
        // Runs after binding, so any tap listener that bindViewHolder put on the photo view is
        // replaced by the shared one.
        holder.getPhotoView().setOnViewTapListener(viewTapListener);
        container.addView(holder.rootView);
        // Returning the root as the key object is what lets isViewFromObject match it and lets
        // destroyItem cast it back to a View.
        return holder.rootView;
    }

    public abstract void bindViewHolder(ImageHolder2 holder, int position, String item);

    public String getItemUrl(int position) {
        String url = items.get(position);
        return url;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }


    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener viewTapListener) {
        this.viewTapListener = viewTapListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view.equals(object);
    }

    public static class ImageHolder2 {

        public View rootView;

        public PhotoView photoView;

        public TextView descriptionView;

        public ProgressBar progressBar;

        public RelativeLayout rootLayout;

        public QrImageResultPointView pointView;

        public ImageHolder2(View view) {
            rootView = view;
            photoView = view.findViewById(R.id.photoView);
            descriptionView = view.findViewById(R.id.tv_des);
            progressBar = view.findViewById(R.id.progressBar);
            pointView = view.findViewById(R.id.qr_point);
            rootLayout = view.findViewById(R.id.root_view);
            // Lets the user zoom up to 20 times the base scale.
            photoView.setMaximumScale(20.0f);
        }

        /**
         * @return The visible TextView for a description
         */
        public TextView getDescriptionView() {
            return descriptionView;
        }

        /**
         * @return The visible QrImageResultPointView
         */
        public QrImageResultPointView getPointView() {
            return pointView;
        }

        /**
         * @return The visible PhotoView
         */
        public PhotoView getPhotoView() {
            return photoView;
        }
    }
}
