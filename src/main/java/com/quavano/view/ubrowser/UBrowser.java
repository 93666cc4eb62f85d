/*
 * Shows a full-screen dialog that pages through images or media in a ViewPager and can save the
 * current page's image. Construction applies the layout, then initViews looks up the pager,
 * indicator, download button and optional title by id, so a custom layout passed to the second
 * constructor must provide those ids. setImageAdapter or setMediaAdapter then fills the pager;
 * both read currentPosition for the starting page and the "n/total" indicator, so
 * setCurrentPosition has to come first. onPageSelected keeps currentPosition in step with swiping.
 * The download button uses it to choose which image to hand to the ImageSaver, and taps dismiss
 * the dialog when dismissOnTap is set.
 */
package com.quavano.view.ubrowser;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavano.view.R;
import com.quavano.view.ubrowser.adapter.ImageAdapter;
import com.quavano.view.ubrowser.adapter.MediaAdapter;

import java.util.Locale;

import imaging.ImageSaver;

public class UBrowser extends Dialog implements ViewPager.OnPageChangeListener {
    public interface PageSelectListener {
        void onPageChanged(int position);
    }
    public TextView indicatorView;
    public ViewPager viewPager;
    public TextView titleView;
    public ImageAdapter imageAdapter;
    /**
     * Zero-based page index; the indicator shows it plus one.
     */
    public int currentPosition = 0;
    /**
     * Stays 0 until one of the adapter setters runs, so the indicator text is only meaningful
     * after that.
     */
    public int pageCount = 0;
    public boolean dismissOnTap = false;
    public ImageSaver imageSaver;
    public boolean downloadEnabled = true;
    public ImageView downloadView;
    public PageSelectListener pageListener;
    public MediaAdapter mediaAdapter;

    public UBrowser(Context context) {
        super(context, R.style.ubrowser_dialog_style);
        setContentView(R.layout.ubrowser_layout_main);
        initViews();
        imageSaver = new ImageSaver(context);
    }

    public UBrowser(Context context, @LayoutRes int layoutResId) {
        super(context, R.style.ubrowser_dialog_style);
        setContentView(layoutResId);
        initViews();
        imageSaver = new ImageSaver(context);
    }

    public ImageSaver getImageSaver() {
        return imageSaver;
    }

    public void setIndicatorVisible(Boolean visible) {
        indicatorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the index and does not move the pager; it takes effect when an adapter setter is
     * called afterwards.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setPageListener(PageSelectListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setDismissOnTap(boolean dismissOnTap) {
        this.dismissOnTap = dismissOnTap;
    }

    private void onPhotoTap(View view, float x, float y) {
        if (dismissOnTap)
            dismiss();
    }

    private void onPhotoViewTap(View view, float x, float y){
        if (dismissOnTap)
            dismiss();
    }

    @SensorsDataInstrumented
    private void onDownloadClick(View view) {
        // The image adapter is checked first, so when both adapters are set the media adapter is
        // never used for saving.
        if (imageAdapter != null) {
            // Guards an index outside the adapter, e.g. count 3 and position 3; the click is still
            // tracked before returning without saving.
            if (imageAdapter.getCount() <= currentPosition) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // The URL and bitmap are both looked up for the same page, so the saver receives a
            // matching pair.
            final String url = imageAdapter.getItemUrl(currentPosition);
            imageSaver.saveImage(url,
                    imageAdapter.getBitmap(currentPosition)
            );
        } else if (mediaAdapter != null) {
            if (mediaAdapter.getCount() <= currentPosition) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // For media pages the URL comes from the item's data object rather than from an
            // adapter lookup by index.
            final String url = mediaAdapter.getItem(currentPosition).getData().getUrl();
            imageSaver.saveImage(url,
                    mediaAdapter.getBitmap(currentPosition)
            );
        }
        // Every exit path records the click, which is why both early returns above repeat this
        // call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setImageAdapter(ImageAdapter adapter) {
        imageAdapter = adapter;
        // Taps on a page are routed to onPhotoTap, which dismisses only when dismissOnTap is true.
        imageAdapter.setOnViewTapListener((view, x, y) -> onPhotoTap(view, x, y));

        viewPager.setAdapter(imageAdapter);
        // Called after setAdapter so the stored index selects a page of the new adapter.
        viewPager.setCurrentItem(currentPosition);

        pageCount = imageAdapter.getCount();
        // A single page hides the indicator; otherwise, e.g. currentPosition 2 with pageCount 5,
        // it shows "3/5".
        if (pageCount == 1) {
            indicatorView.setVisibility(View.GONE);
        } else {
            indicatorView.setVisibility(View.VISIBLE);

            indicatorView.setText(
                    String.format(Locale.getDefault(),"%d/%d", currentPosition + 1, pageCount));
        }
    }

    public void setMediaAdapter(MediaAdapter adapter) {
        mediaAdapter = adapter;
        mediaAdapter.setOnViewTapListener((view, x, y) -> onPhotoViewTap(view, x, y));

        viewPager.setAdapter(mediaAdapter);
        viewPager.setCurrentItem(currentPosition);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);

        mediaAdapter.onItemDeselected(currentPosition);

        pageCount = mediaAdapter.getCount();

        // Download visibility is decided once here from the starting item's type; onPageSelected
        // does not re-evaluate it when the page changes.
        boolean videoOrDownload = mediaAdapter.getItem(currentPosition).getType() != 1;
        setDownloadVisible(videoOrDownload);

        if (pageCount == 1) {
            indicatorView.setVisibility(View.GONE);
        } else {
            indicatorView.setVisibility(View.VISIBLE);

            indicatorView.setText(
                    String.format(Locale.getDefault(),"%d/%d", currentPosition + 1, pageCount));
        }
    }

    public final String getSaveSuccessMessage() {
        return getContext().getResources().getString(R.string.ubrowser_save_image_success);
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // currentPosition is updated before the listener and the media adapter are notified, so
        // both, and any later download click, see the new page.
        this.currentPosition = position;
        if (pageListener != null)
            pageListener.onPageChanged(position);

        Log.e("TAG", "onPageSelected: "+position +"///"+pageCount, null);
        // E.g. position 0 with pageCount 4 shows "1/4"; the text is updated even while the
        // indicator is hidden.
        indicatorView.setText(
                String.format(Locale.getDefault(),"%d/%d", position + 1, pageCount));

        if (mediaAdapter != null)
            mediaAdapter.onItemSelected(currentPosition);
    }

    public void setDownloadVisible(boolean visible) {
        if (visible) {
            downloadView.setVisibility(View.VISIBLE);
        } else {
            downloadView.setVisibility(View.GONE);
        }
    }

    public void setTitleText(String t) {
        // The title view is optional in custom layouts; null or empty text hides it, since
        // TextUtils.isEmpty treats null as empty.
        if (titleView != null) {
            titleView.setText(t);
            titleView.setVisibility(TextUtils.isEmpty(t) ? View.GONE : View.VISIBLE);
        }
    }

    public final void initViews() {
        titleView = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.vp_image_browser);
        // The dialog registers itself, so swiping drives onPageSelected above.
        viewPager.addOnPageChangeListener(this);

        indicatorView = findViewById(R.id.tv_indicator);


        downloadView = findViewById(R.id.iv_download);
        // Download clicks go to onDownloadClick, which saves the image at currentPosition.
        downloadView.setOnClickListener((view) -> onDownloadClick(view));
    }

}
