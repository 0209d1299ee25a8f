package app.widget;

import android.content.Intent;

import app.pairmap.Parameters;
import app.pairmap.ParametersHolder;

/**
 * Pairs an Intent with the Parameters that ParametersHolder exposes.
 */
public final class IntentWithParameters implements ParametersHolder {
    private Intent intent;
    private Parameters parameters;

    @Override // app.pairmap.ParametersHolder
    public Parameters getParameters() {
        return this.parameters;
    }

    public final Intent getIntent() {
        return this.intent;
    }
}
