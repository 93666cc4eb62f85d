package androidx.databinding;

/**
 * What the data-binding compiler generates to hand instance binding adapters to the bindings
 * (written by hand: the app's layouts use none, so it has no members).
 */
public interface DataBindingComponent {
}
