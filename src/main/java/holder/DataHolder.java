package holder;

/**
 * A view that shows one item of data.
 */
public interface DataHolder<D> {

    void setData(D data);

    D getData();
}
