/*
 * Pairs an Intent with Glance action parameters; the parameters come through the ParametersHolder
 * contract, the intent through its own getter.
 */
package app.widget;

import android.content.Intent;

import androidx.glance.action.ActionParameters;
import app.pairmap.ParametersHolder;

public final class IntentWithParameters implements ParametersHolder {
    private Intent intent;
    private ActionParameters parameters;

    @Override // app.pairmap.ParametersHolder
    public ActionParameters getParameters() {
        return this.parameters;
    }

    public final Intent getIntent() {
        return this.intent;
    }
}
