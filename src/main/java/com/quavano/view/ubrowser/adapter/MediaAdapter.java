/*
 * A ViewPager adapter for a mixed list of media items, where each page shows either a video player
 * or a zoomable photo depending on the item's type. instantiateItem inflates a new page, switches
 * the holder to the matching view, calls the abstract bindViewHolder and adds the page root to the
 * pager. destroyItem first lets the subclass free resources through releaseItem and then removes
 * the root. MediaHolder looks up the page widgets once, including controls inside the player's
 * layout. It also offers helpers for sound, playback speed, the play icon and switching between
 * image and video.
 */
package com.quavano.view.ubrowser.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quavano.view.R;
import com.quavano.view.scan.QrImageResultPointView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import media.MediaItem;

import app.device2.ViewUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public abstract class MediaAdapter extends PagerAdapter {

    public final List<MediaItem> items = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    /**
     * Keyed by page position and written only through putBitmap; releaseItem and destroyItem here
     * leave it unchanged.
     */
    public HashMap<Integer, Bitmap> bitmapCache;
    /**
     * Attached only to image pages. Video pages never receive it.
     */
    public PhotoViewAttacher.OnViewTapListener viewTapListener;

    public MediaAdapter(Context context, List<MediaItem> items) {
        this.context = context;
        this.items.addAll(items);
        inflater = LayoutInflater.from(this.context);
        bitmapCache = new HashMap<>();
    }

    public final MediaHolder createViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.ubrowser_media_item, parent, false);
        return new MediaHolder(view);
    }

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
        MediaItem mediaItem = items.get(position);
        MediaHolder holder = createViewHolder(container);
        // type 1 is shown in the player, type 2 in the photo view
        switch (mediaItem.getType()) {
            case 1: {
                // Visibility is switched before binding, so the subclass binds into a holder whose
                // visible view already matches the item type.
                holder.showVideo();
                bindViewHolder(holder, position, getItem(position));
                break;
            }
            case 2: {
                holder.showImage();
                bindViewHolder(holder, position, getItem(position));
                // For type 1 the photo view stays hidden and gets no listener, so taps on video
                // pages are not forwarded.
                holder.getPhotoView().setOnViewTapListener(viewTapListener);
                break;
            }
            // An unsupported type throws when its page is first created, and the page is never
            // added to the container.
            default:
                throw new IllegalArgumentException("Unknown type: " + mediaItem.getType());
        }
        container.addView(holder.rootView);
        return holder.rootView;
    }

    public abstract void bindViewHolder(MediaHolder holder, int position, MediaItem item);

    /**
     * Same as items.get, so a position outside 0 to getCount() - 1 throws
     * IndexOutOfBoundsException.
     */
    public MediaItem getItem(int position) {
        MediaItem url = items.get(position);
        return url;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // releaseItem runs before the view is removed, while its widgets are still attached. The
        // lookup is by position, so the list must still contain that position when the pager
        // destroys the page.
        releaseItem(position, getItem(position));
        View view = (View) object;
        container.removeView(view);
    }

    public abstract void releaseItem(int position, MediaItem item);

    /**
     * Empty hooks that nothing in this class calls. A subclass overrides them, and whoever tracks
     * page changes must invoke them.
     */
    public void onItemSelected(int position) {
    }

    public void onItemDeselected(int position) {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener viewTapListener) {
        this.viewTapListener = viewTapListener;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view.equals(object);
    }

    public static class MediaHolder {

        public View rootView;

        public PhotoView photoView;

        public PlayerView playerView;

        public TextView descriptionView;

        public ProgressBar progressBar;

        public RelativeLayout rootLayout;

        public QrImageResultPointView pointView;

        public ImageView closeView;

        public ImageButton playButton, pauseButton;

        public ImageView loadingIcon;

        public ImageView playIcon;
        public TextView exoSpeedView;
        public ImageView speedIcon;
        public ImageView soundIcon;
        public ConstraintLayout speedLayout;
        public TextView speedInfoView;

        public MediaHolder(View view) {
            rootView = view;
            photoView = view.findViewById(R.id.photoView);
            closeView = view.findViewById(R.id.media_close);
            playerView = view.findViewById(R.id.playerView);
            descriptionView = view.findViewById(R.id.tv_des);
            progressBar = view.findViewById(R.id.progressBar);
            pointView = view.findViewById(R.id.qr_point);
            rootLayout = view.findViewById(R.id.root_view);
            // Allows zooming up to 20 times the base scale, the same limit as image pages
            // elsewhere.
            photoView.setMaximumScale(20.0f);

            // These controls are looked up inside playerView rather than the page root, because
            // they belong to the player's own layout. findViewById returns null for any id that
            // layout lacks.
            exoSpeedView = playerView.findViewById(R.id.exo_speed);
            speedLayout = playerView.findViewById(R.id.speed_show_cl);
            speedInfoView = playerView.findViewById(R.id.speed_tv);
            speedIcon = playerView.findViewById(R.id.speed_iv);
            soundIcon = playerView.findViewById(R.id.sound_iv);
            playIcon = playerView.findViewById(R.id.video_play_iv);
            loadingIcon = playerView.findViewById(R.id.video_loading_iv);
            playButton = playerView.findViewById(R.id.exo_play);
            pauseButton = playerView.findViewById(R.id.exo_pause);
        }

        public void setSoundIconState(Boolean open) {
            // Picks the open drawable when open is true and the closed one otherwise. A null
            // Boolean throws when it is unboxed.
            soundIcon.setBackground(soundIcon.getContext().getResources().getDrawable(
                                open ? R.mipmap.video_sound_open : R.mipmap.video_sound_close
            ));
        }

        public void setSpeedLayoutVisible(Boolean visible) {
            speedLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setSpeed(Float speed) {
            // At speed 1 the speed layout is hidden, the speed label gets a fixed text and the
            // speed icon's frame animation stops. Any other value, for example 1.5f, is formatted
            // into both texts as "1.5" and starts the animation. The info text is rewritten even
            // at speed 1, and this method never shows the layout; setSpeedLayoutVisible does that.
            if (speed == 1) {
                speedLayout.setVisibility(View.GONE);
            }
            exoSpeedView.setText(speed == 1 ? "倍速" : String.format("%s倍", speed));
            speedInfoView.setText(String.format("%s倍速播放中", speed));
            if (speed == 1) {
                ViewUtils.stopFrameAnimation(speedIcon);
            } else {
                ViewUtils.startFrameAnimation(speedIcon);
            }
        }

        /**
         * showImage and showVideo are mutually exclusive. Each makes one of photoView and
         * playerView visible and sets the other to GONE, so the hidden one takes no space.
         */
        public void showImage() {
            photoView.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
        }

        public void showVideo() {
            photoView.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
        }

        public void setPlayIconVisible(Boolean visible) {
            playIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public ImageView getCloseView() {
            return closeView;
        }

        /**
         * @return The visible TextView for a description
         */
        public TextView getDescriptionView() {
            return descriptionView;
        }

        public ImageButton getPauseButton() {
            return pauseButton;
        }

        public ImageButton getPlayButton() {
            return playButton;
        }

        public ImageView getLoadingIcon() {
            return loadingIcon;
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

        public ImageView getPlayIcon() {
            return playIcon;
        }

        public ImageView getSoundIcon() {
            return soundIcon;
        }

        public TextView getSpeedView() {
            return exoSpeedView;
        }

        public PlayerView getPlayerView() {
            return playerView;
        }
    }
}
