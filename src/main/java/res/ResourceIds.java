/*
 * Holds one int resource id constant, resourceId.
 */
package res;

public final class ResourceIds {

    public static final int resourceId = 0x7f100024;
}
