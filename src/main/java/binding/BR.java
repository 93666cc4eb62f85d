package binding;

/**
 * Ids of the data-binding variables the item layouts declare, as the data-binding compiler would
 * generate them (written by hand: only the ids the bindings and adapters read).
 */
public class BR {
    public static final int adapter = 1;
    public static final int data = 2;
    public static final int position = 3;
    public static final int presenter = 4;
}
