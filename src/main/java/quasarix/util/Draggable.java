package quasarix.util;

/**
 * This interface represents the behavior to check if the item view is draggable
 */
public interface Draggable {

    /**
     * @return true if is draggable, false otherwise
     */
    boolean isDraggable();
}
