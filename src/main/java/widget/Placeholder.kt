/*
 * Declares an empty class with no members or behavior.
 */
package widget

class Placeholder
