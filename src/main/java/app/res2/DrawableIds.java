/*
 * Holds one static int constant for other code to reference.
 */
package app.res2;

public final class DrawableIds {

    public static final int iconResId = 2131165282;

}
