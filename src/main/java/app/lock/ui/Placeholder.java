/*
 * Declares an empty class with no members or behavior.
 */
package app.lock.ui;

public class Placeholder {
}
