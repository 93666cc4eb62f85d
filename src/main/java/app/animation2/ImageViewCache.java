/*
 * Hands out one LottieDrawable per ImageView and reuses drawables left by views that have been
 * garbage collected. Under a lock on the cache, obtain() finds or takes over a CacheEntry through
 * getReusableEntry. It then re-inserts that entry under the view's toString() key, which moves it
 * to the end of the insertion order, and attachLoader supplies a stopped drawable. Both references
 * are weak, so the map keeps neither views nor drawables alive. reuseCount and hitCount decide
 * when evictStale sweeps out dead entries.
 */
package app.animation2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieDrawable;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ImageViewCache {
    public static final String TAG = LottieImageLoader.class.getName();

    /**
     * The map keeps insertion order, not access order, so scans visit the entries that were
     * obtained longest ago first.
     */
    public LinkedHashMap<String, CacheEntry> entries;

    /**
     * reuseCount counts entries taken over from a collected view. hitCount counts exact-key
     * lookups made after at least one such takeover. evictStale sets both back to zero.
     */
    public int reuseCount;
    public int hitCount;

    public ImageViewCache() {
        entries = new LinkedHashMap<>(0, 0.75f);
    }

    // 判断缓存命中率
    public final boolean isLowReuse() {
        final int hitCount = this.hitCount;
        final int missCount = this.reuseCount;
        final int totalCount = hitCount + missCount;
        int reuseRate = 0;

        if (0 != totalCount) {
            // Integer percentage of takeovers. hitCount 19 and reuseCount 1 give 100 / 20 = 5,
            // which triggers a sweep. hitCount 200 and reuseCount 1 give 0, and takeovers with no
            // hits give 100; neither triggers one.
            reuseRate = (missCount) * 100 / totalCount;
        }

        String.format("LruCache[hitCount=%d,reuseCount=%d,reuseRate=%d%%]", hitCount, reuseCount, reuseRate);

        return (reuseRate > 0 && reuseRate < 10);
    }

    // 清理缓存
    public final void evictStale() {
        for (Iterator<Map.Entry<String, CacheEntry>> entryIterator = entries.entrySet().iterator(); entryIterator.hasNext(); ) {
            Map.Entry<String, CacheEntry> nextEntry = entryIterator.next();
            String hash = nextEntry.getKey();
            CacheEntry entry = nextEntry.getValue();
            WeakReference<ImageView> viewRef = entry.viewRef;
            WeakReference<LottieDrawable> loaderRef = entry.loaderRef;
            // An entry is dropped when its key is null or either weak reference is absent or
            // cleared. Live entries keep their place in the order.
            if (hash == null
                    || viewRef == null || viewRef.get() == null
                    || loaderRef == null || loaderRef.get() == null
            ) {
                entryIterator.remove();
            }
        }
        reuseCount = 0;
        hitCount = 0;
    }

    // 复用没有关联 ImageView 的 CacheEntry
    public final CacheEntry getReusableEntry(String viewHashCode) {
        if (entries.size() == 0) {
            return null;
        }
        CacheEntry entry = null;
        // When the same view asks again, its entry is removed here and re-inserted by obtain.
        if (entries.containsKey(viewHashCode)) {
            entry = entries.get(viewHashCode);
            entries.remove(viewHashCode);
            if (reuseCount > 0) {
                hitCount += 1;
            }
        } else {
            // Otherwise this takes over the first entry whose view has been collected, along with
            // its drawable. Entries with no value or no view reference are discarded on the way,
            // and entries whose view is still alive are left in place. Returns null when nothing
            // qualifies.
            for (Iterator<Map.Entry<String, CacheEntry>> entryIterator = entries.entrySet().iterator(); entryIterator.hasNext(); ) {
                Map.Entry<String, CacheEntry> nextEntry = entryIterator.next();
                CacheEntry temp = nextEntry.getValue();
                if (temp == null) {
                    entryIterator.remove();
                    continue;
                }
                WeakReference<ImageView> viewRef = temp.viewRef;
                if (viewRef == null) {
                    entryIterator.remove();
                    continue;
                }
                if (viewRef.get() == null) {
                    entry = temp;
                    entryIterator.remove();
                    break;
                }
            }
            if (entry != null) {
                reuseCount += 1;
            }
        }
        return entry;
    }

    public LottieDrawable obtain(@NonNull ImageView imageView) {
        synchronized (this) {
            String viewHashCode = imageView.toString();
            CacheEntry entry = getReusableEntry(viewHashCode);
            if (entry == null) {
                entry = new CacheEntry();
            }
            entry.viewRef = new WeakReference<>(imageView);
            entries.put(viewHashCode, entry);
            LottieDrawable loader = attachLoader(entry);

            // 缓存复用率大于0且小于10%时触发清理
            if (isLowReuse()) {
                evictStale();
            }
            return loader;
        }
    }

    public final LottieDrawable attachLoader(@NonNull CacheEntry entry) {
        LottieDrawable loader = null;
        WeakReference<LottieDrawable> loaderRef = entry.loaderRef;
        if (loaderRef != null) {
            loader = loaderRef.get();
        }
        if (loader == null) {
            loader = createLoader();
            entry.loaderRef = new WeakReference<>(loader);
        }
        // Calling stop() means the caller always gets a drawable that is not running, even when it
        // was reused from another view.
        loader.stop();
        return loader;
    }

    public final String debugString() {
        StringBuilder sb = new StringBuilder();
        for (Iterator<Map.Entry<String, CacheEntry>> i = entries.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry<String, CacheEntry> entry = i.next();
            String hashCode = entry.getKey();
            sb.append("iv.hash = ").append(hashCode).append(" --- ");
            CacheEntry cacheEntry = entry.getValue();
            WeakReference<ImageView> imageViewRef = cacheEntry.viewRef;
            WeakReference<LottieDrawable> loaderRef = cacheEntry.loaderRef;
            if (imageViewRef == null) {
                sb.append("wfIv = NULL");
            } else {
                ImageView iv = imageViewRef.get();
                if (iv == null) {
                    sb.append("wfIv.iv = NULL");
                } else {
                    sb.append("wfIv.iv = ").append(imageViewRef.get());
                }
            }
            sb.append(" --- ");
            if (loaderRef == null) {
                sb.append("wfLd = NULL");
            } else {
                LottieDrawable sc = loaderRef.get();
                if (sc == null) {
                    sb.append("wfLd.ld = NULL");
                } else {
                    sb.append("wfLd.ld = ").append(loaderRef.get());
                }
            }
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * attachLoader calls this when an entry has no drawable or its drawable has been collected.
     * The entry holds the result only weakly.
     */
    public abstract LottieDrawable createLoader();

    public static class CacheEntry {
        public WeakReference<ImageView> viewRef;
        public WeakReference<LottieDrawable> loaderRef;
    }

}
