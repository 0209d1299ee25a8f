/*
 * Action target that carries a single ComponentName, read through its getter.
 */
package app.widget;

import android.content.ComponentName;

public final class ComponentTarget implements CallbackTarget {
    private ComponentName component;

    public final ComponentName getComponent() {
        return this.component;
    }
}
