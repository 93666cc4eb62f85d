package component

/** A part of a screen's UI that a page can hold and ask about. */
interface UiComponent
