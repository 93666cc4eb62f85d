package store

/** Where a cached value is kept: it is read once at the start and written on every change. */
interface ValueSource<T> {
    fun read(): T?
    fun write(value: T?)
}
