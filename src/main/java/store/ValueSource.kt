package store

/**
 * Where a cached value is kept between runs: read gives the stored value, write replaces it.
 */
interface ValueSource<T> {
    fun read(): T?

    fun write(value: T?)
}
