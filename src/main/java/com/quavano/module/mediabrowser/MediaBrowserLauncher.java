/*
 * Opens the full-screen media browser for images, videos or captioned images, and handles what a
 * scanned code in a shown image resolves to. Most entry points share one static UBrowser: it is
 * created on first use, reused while still open with a new adapter and start position, and set
 * back to null by its dismiss listener. Adapters receive callbacks for scan results, which go to
 * handleScanResult, for sharing, which opens the forward-and-share route with a JSON payload, and
 * for closing. showImageInfo alone builds a separate browser.
 */
package com.quavano.module.mediabrowser;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.quavano.model.contact.entity.req.ImgAndVideoParam;
import com.quavano.model.contact.entity.req.ShareJson;
import com.quavano.module.R;
import com.quavano.module.arouter.provider.im.ImProviderService;
import com.quavano.module.manager.WygUserManager;
import com.quavano.view.ubrowser.UBrowser;

import util.JsonUtils;

import media.MediaItem;
import media.VideoMediaInfo;

import app.routes.ContactRoutes;

import app.jump.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

public class MediaBrowserLauncher {

    /**
     * Non-null only between creation and dismissal; its dismiss listener, page listener and
     * tap-to-dismiss flag are set only when it is created, so later calls reuse them.
     */
    public static UBrowser browser;

    /**
     * voiceCallback must not be null, since voiceCallback::onVoice is evaluated when the adapter
     * is built.
     */
    public static void showMediaBrowser(@NonNull Context context,
                                        List<MediaItem> items,
                                        int position,
                                        Boolean secondScanVisible,
                                        MediaProcessAdapter.VoiceCallback voiceCallback) {
        if (browser == null) {
            browser = new UBrowser(context);
            browser.setDismissOnTap(true);
            browser.setOnDismissListener((DialogInterface dialog) -> {
                // Media browsers also release every player held by the player manager on dismiss;
                // the image-only paths below skip this.
                ExoPlayerManager.Companion.getInstance(context).releaseAll();
                browser = null;
            });
        }
        Log.e("tag", "loadMedia: 222222222222222", null);
        browser.setCurrentPosition(position);
        // browser::dismiss binds the instance that exists now, while the scan lambda reads the
        // static field only when a result arrives.
        browser.setMediaAdapter(new MediaProcessAdapter(context,
                items,
                secondScanVisible,
                browser.getImageSaver(),
                (content) -> {
                    Log.e("tag", "loadMedia: 11111111", null);
                    handleScanResult(context, browser, content);
                },
                (index, shareJson) -> {
                    // Forwards the adapter's share payload as JSON in the route's fourth argument.
                    ContactRoutes.NewForwardAndShareRoute.INSTANCE.buildPostcard(null, null, null, JsonUtils.toJson(shareJson))
                            .navigation();
                }, browser::dismiss, voiceCallback::onVoice));
        browser.show();
    }

    /**
     * Routes decoded code text three ways: web links open with the user's token, the custom scheme
     * prefix only shows a toast, and anything else is offered to the IM provider service. content
     * must not be null, because only isHttpUrl tolerates it.
     */
    public static void handleScanResult(Context context, UBrowser browser, String content) {
        Log.e("TAG", "dealScanResult: 11111111111", null);
        //判断是否是 http 链接
        if (isHttpUrl(content)) {
            String openJumpContent;
            if (content.contains("?")) {
                openJumpContent = content + "&token=" + WygUserManager.getInstanceLazy().tokenFor(content);
            } else {
                openJumpContent = content + "?" + "token=" + WygUserManager.getInstanceLazy().tokenFor(content);
            }
            SchemeRouter.INSTANCE.open(context, openJumpContent);

            browser.dismiss();
        } else if (content.startsWith("shangyun://")) {
            String result = content.replace("shangyun://", "");
            if (result.startsWith("qr/author")) {
                ToastUtils.showShort("仅支持扫码登录");
                return;
            }
            ToastUtils.showShort("该二维码不支持跳转!");
        } else {
            // On every call the service is looked up by route path and initialised with the
            // context before it is asked to handle the content.
            ImProviderService service = (ImProviderService) ARouter.getInstance()
                    .build("/im/imProviderService").navigation();
            service.init(context);

            boolean support = service.handleScanResult(content);
            if (!support) {
                ToastUtils.showShort("该二维码不支持跳转!");
            }

            // Dismisses whether or not the service accepted the content.
            browser.dismiss();
        }
    }

    public static Boolean isHttpUrl(String content) {
        return !TextUtils.isEmpty(content) && (content.startsWith("http") || content.startsWith("https"));
    }

    /**
     * Same flow as showMediaBrowser, but the page indicator is hidden, and pageSelectListener only
     * takes effect when this call creates the browser.
     */
    public static void showMediaBrowserWithListener(@NonNull Context context,
                                                    List<MediaItem> items,
                                                    int position,
                                                    Boolean secondScanVisible,
                                                    MediaProcessAdapter.VoiceCallback voiceCallback,
                                                    UBrowser.PageSelectListener pageSelectListener) {
        if (browser == null) {
            browser = new UBrowser(context);
            browser.setDismissOnTap(true);
            browser.setPageListener(pageSelectListener);
            browser.setOnDismissListener((DialogInterface dialog) -> {
                ExoPlayerManager.Companion.getInstance(context).releaseAll();
                browser = null;
            });
        }
        MediaProcessAdapter adapter = new MediaProcessAdapter(context,
                items,
                secondScanVisible,
                browser.getImageSaver(),
                (content) -> {
                    handleScanResult(context, browser, content);
                },
                (index, shareJson) -> {
                    ContactRoutes.NewForwardAndShareRoute.INSTANCE.buildPostcard(null, null, null, JsonUtils.toJson(shareJson))
                            .navigation();
                }, browser::dismiss, voiceCallback::onVoice);
        browser.setCurrentPosition(position);
        browser.setMediaAdapter(adapter);
        browser.setIndicatorVisible(Boolean.FALSE);
        browser.show();
    }

    /**
     * 展示单个媒体文件
     *
     * @param context   上下文
     * @param mediaInfo 图片视频资源
     */
    public static void showSingleMedia(@NonNull Context context,
                                       VideoMediaInfo mediaInfo,
                                       Boolean secondVisible,
                                       MediaProcessAdapter.VoiceCallback voiceCallback) {
        // Wraps mediaInfo in a one-item list, so the browser always starts at position 0.
        List<MediaItem> mediaInfoList = new ArrayList<>();
        mediaInfoList.add(new MediaItem(1, mediaInfo));
        if (browser == null) {
            browser = new UBrowser(context);
            browser.setDismissOnTap(true);
            browser.setOnDismissListener((DialogInterface dialog) -> {
                ExoPlayerManager.Companion.getInstance(context).releaseAll();
                browser = null;
            });
        }
        browser.setCurrentPosition(0);
        browser.setMediaAdapter(new MediaProcessAdapter(context,
                mediaInfoList,
                secondVisible,
                browser.getImageSaver(),
                (content) -> {
                    handleScanResult(context, browser, content);
                },
                (index, shareJson) -> {
                    ContactRoutes.NewForwardAndShareRoute.INSTANCE.buildPostcard(null, null, null, JsonUtils.toJson(shareJson))
                            .navigation();
                }, browser::dismiss, voiceCallback::onVoice));
        browser.show();
    }

    /**
     * Image-only path: dismissing releases no players, and the share callback builds a ShareJson
     * holding one ImgAndVideoParam with the tapped image URL.
     */
    public static void showGlideImage(@NonNull Context context, String url, Boolean secondScanVisible) {
        List<String> uri = new ArrayList<>();
        uri.add(url);
        if (browser == null) {
            browser = new UBrowser(context);
            browser.setDismissOnTap(true);
            browser.setOnDismissListener(dialog -> {
                browser = null;
            });
        }
        browser.setCurrentPosition(0);
        // The close callback here is a lambda that reads the static field when invoked, unlike the
        // method references in the media paths.
        browser.setImageAdapter(new GlideImageAdapter(context, uri, secondScanVisible, browser.getImageSaver(), content -> {
            Log.e("tag", "viewLargeImage: 33333333", null);
            handleScanResult(context, browser, content);
        }, (position, imageUrl) -> {
            ShareJson json = new ShareJson();
            ImgAndVideoParam param = new ImgAndVideoParam();
            param.setUrl(imageUrl);
            List<ImgAndVideoParam> params = new ArrayList<>();
            params.add(param);
            json.setParams(params);
            ContactRoutes.NewForwardAndShareRoute.INSTANCE.buildPostcard(null, null, null, JsonUtils.toJson(json))
                    .navigation();
        }, () -> browser.dismiss()));
        browser.show();
    }

    public static void showImageInfo(@NonNull Context context, String title, List<String> uriList, List<String> infoList) {
        // Uses a local browser with its own layout that is never stored in the shared field, so it
        // neither reuses nor blocks the shared browser.
        UBrowser browser = new UBrowser(context, R.layout.base_ubrowser_layout_main);
        browser.setTitleText(title);
        browser.setCurrentPosition(0);
        browser.setImageAdapter(new ImageInfoAdapter(context, uriList, infoList));
        // Taps toggle captions in ImageInfoAdapter, so tap-to-dismiss is off and the download
        // action is hidden.
        browser.setDismissOnTap(false);
        browser.setDownloadVisible(false);
        browser.show();
    }

    public static void showImageList(@NonNull Context context, List<String> uriList, int position, Boolean secondScanVisible) {
        // Copies the urls into a new list, so the adapter does not hold the caller's list.
        List<String> urls = new ArrayList<>();
        for (String url : uriList) {
            urls.add(url);
        }
        if (browser == null) {
            browser = new UBrowser(context);
            browser.setDismissOnTap(true);
            browser.setOnDismissListener(dialog -> {
                browser = null;
            });
        }
        browser.setCurrentPosition(position);
        browser.setImageAdapter(new GlideImageAdapter(context, urls, secondScanVisible, browser.getImageSaver(), content -> {
            // Scan results go through showLargeImage, which forwards them to handleScanResult with
            // the shared browser.
            showLargeImage(context, content);
        }, (index, imageUrl) -> {
            ShareJson json = new ShareJson();
            ImgAndVideoParam param = new ImgAndVideoParam();
            param.setUrl(imageUrl);
            List<ImgAndVideoParam> params = new ArrayList<>();
            params.add(param);
            json.setParams(params);
            ContactRoutes.NewForwardAndShareRoute.INSTANCE.buildPostcard(null, null, null, JsonUtils.toJson(json))
                    .navigation();
        }, () -> browser.dismiss()));
        browser.show();
    }

    private static void showLargeImage(Context context, String content) {
        Log.e("tag", "viewLargeImage: 11111111", null);
        handleScanResult(context, browser, content);
    }

    /**
     * Image-list counterpart of showMediaBrowserWithListener: the indicator is hidden, and the
     * page listener is applied only when this call creates the browser.
     */
    public static void showImageListWithListener(@NonNull Context context,
                                                 List<String> uriList,
                                                 int position,
                                                 Boolean secondScanVisible,
                                                 UBrowser.PageSelectListener pageSelectListener) {
        List<String> urls = new ArrayList<>();
        for (String url : uriList) {
            urls.add(url);
        }
        if (browser == null) {
            browser = new UBrowser(context);
            browser.setDismissOnTap(true);
            browser.setPageListener(pageSelectListener);
            browser.setOnDismissListener(dialog -> {
                browser = null;
            });
        }
        GlideImageAdapter adapter = new GlideImageAdapter(context,
                urls,
                secondScanVisible,
                browser.getImageSaver(),
                (content) -> {
                    handleScanResult(context, browser, content);
                },
                (position1, imageUrl) -> {
                    ShareJson json = new ShareJson();
                    ImgAndVideoParam param = new ImgAndVideoParam();
                    param.setUrl(imageUrl);
                    List<ImgAndVideoParam> params = new ArrayList<>();
                    params.add(param);
                    json.setParams(params);
                    ContactRoutes.NewForwardAndShareRoute.INSTANCE.buildPostcard(null, null, null, JsonUtils.toJson(json))
                            .navigation();
                }, () -> browser.dismiss());
        browser.setCurrentPosition(position);
        browser.setImageAdapter(adapter);
        browser.setIndicatorVisible(Boolean.FALSE);
        browser.show();
    }
}
