/*
 * Exposes one int resource id as a constant set in a static initializer.
 */
package resource;

public final class IconRes {
    public static final int iconRes;

    static {
        iconRes = 2131230839;
    }
}
