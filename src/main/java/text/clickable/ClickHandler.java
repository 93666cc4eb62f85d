package text.clickable;

/**
 * Joins both callbacks so one object can handle taps and long presses.
 */
public interface ClickHandler extends ClickListener, LongClickListener {}
