/*
 * Action target that carries an Intent, read through getIntent.
 */
package app.widget;

import android.content.Intent;

public final class IntentTarget implements CallbackTarget {
    private Intent intent;

    public final Intent getIntent() {
        return this.intent;
    }
}
