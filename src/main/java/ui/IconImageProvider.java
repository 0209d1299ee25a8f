package ui;

import android.graphics.drawable.Icon;

import androidx.glance.ImageProvider;

/**
 * An ImageProvider holding one Icon; getIcon and toString read the same field.
 */
public final class IconImageProvider implements ImageProvider {
    private Icon icon;

    public final Icon getIcon() {
        return this.icon;
    }

    @Override
    public String toString() {
        return "IconImageProvider(icon=" + this.icon + ')';
    }
}
