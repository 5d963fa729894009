/*
 * Declares an empty class with no fields or methods.
 */
package app.ui.placeholder;

public class Placeholder {
}
