package app.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class SizeUtils {
    private SizeUtils() {
    }

    /**
     * The size given in dp, in pixels of this screen.
     */
    public static final float scaledSize(Context context, int size) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Example: 16 dp at density 2.0 gives 32.0 px. The result is not rounded.
        return size * context.getResources().getDisplayMetrics().density;
    }
}
