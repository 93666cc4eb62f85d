package bindable

/**
 * A view that shows one piece of data and keeps it as attachData.
 */
interface DataBindable<T> {
    var attachData: T?

    fun bindData(data: T?)
}
