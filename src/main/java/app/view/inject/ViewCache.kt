package app.view.inject

import kotlinx.android.extensions.CacheImplementation

/**
 * 缓存 view 的注解
 *
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewCache(val cache: CacheImplementation = CacheImplementation.HASH_MAP)
