/*
 * Holds one int id as a compile-time constant, copied into every class that reads it.
 */
package app.res;

public final class SingleResourceId {
    public static final int resourceId = 2131689472;
}
