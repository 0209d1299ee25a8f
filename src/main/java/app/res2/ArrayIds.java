/*
 * Holds one int constant and a one-element int array as static fields.
 */
package app.res2;

public final class ArrayIds {

    public static final int zeroIndex = 0;

    public static final int[] itemResIds = new int[] { 2130968963 };

}
