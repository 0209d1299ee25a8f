/*
 * Lists the three visibility states: Visible, Invisible and Gone.
 */
package ui;

public enum Visibility {
    Visible,
    Invisible,
    Gone;
}
