/*
 * Holds the executors and item callback for an async list differ, assembled through Builder. If no
 * background executor is set, build lazily creates one two-thread pool and shares it with every
 * config built afterwards. The main-thread executor may stay null and is passed through unchanged.
 */
package app.list.async

import androidx.recyclerview.widget.DiffUtil.ItemCallback
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDifferConfig<T>(
    val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: ItemCallback<T>,
) {

    class Builder<T: Any?>(
        private val mDiffCallback: ItemCallback<T>,
    ) {

        private var mainThreadExecutor: Executor? = null
        private var backgroundExecutor: Executor? = null

        fun setMainThreadExecutor(executor: Executor?): Builder<T> {
            mainThreadExecutor = executor
            return this
        }

        fun setBackgroundThreadExecutor(executor: Executor?): Builder<T> {
            this.backgroundExecutor = executor
            return this
        }

        fun build(): AsyncDifferConfig<T> {
            if (backgroundExecutor == null) {
                // Shared two-thread pool used when no background executor was set
                synchronized(LOCK) {
                    // The check runs under LOCK, so concurrent first builds create only one pool.
                    if (DEFAULT_BACKGROUND_EXECUTOR == null) {
                        DEFAULT_BACKGROUND_EXECUTOR = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundExecutor = DEFAULT_BACKGROUND_EXECUTOR
            }
            // The !! cannot fail, because the branch above assigns a non-null pool.
            return AsyncDifferConfig(this.mainThreadExecutor, backgroundExecutor!!, mDiffCallback)
        }

        private companion object {
            private var DEFAULT_BACKGROUND_EXECUTOR: Executor? = null
            private val LOCK = Any()
        }
    }
}
