/*
 * Action target holding a component together with a name string, both exposed only through
 * getters.
 */
package app.widget;

import android.content.ComponentName;

public final class NamedComponentTarget implements CallbackTarget {
    private String name;
    private ComponentName component;

    public final String getName() {
        return this.name;
    }

    public final ComponentName getComponent() {
        return this.component;
    }
}
