/*
 * Defines three int id constants; as compile-time constants they are copied into any class that
 * reads them, so changing one means recompiling those readers.
 */
package app.res;

public final class ResourceIds {
    public static final int firstId = 2131361794;
    public static final int secondId = 2131361833;
    public static final int thirdId = 2131361845;
}
