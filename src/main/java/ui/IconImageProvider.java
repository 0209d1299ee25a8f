/*
 * Wraps an Android Icon as a Glance ImageProvider. The constructor rejects a null icon, and the
 * instance keeps it unchanged for getIcon and toString.
 */
package ui;

import android.graphics.drawable.Icon;

import androidx.glance.ImageProvider;

import kotlin.jvm.internal.Intrinsics;

public final class IconImageProvider implements ImageProvider {
    private final Icon icon;

    public IconImageProvider(Icon icon) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.icon = icon;
    }

    public final Icon getIcon() {
        return this.icon;
    }

    @Override
    public String toString() {
        return "IconImageProvider(icon=" + this.icon + ')';
    }
}
