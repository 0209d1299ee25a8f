/*
 * Holds one static int constant for other code to reference.
 */
package app.res2;

public final class LayoutIds {

    public static final int layoutResId = 2130968953;

}
