package callback;

import android.view.View;

/**
 * What the data-binding compiler generates for click expressions: a listener that reports the
 * clicked source's id back to its binding.
 */
public final class ClickListenerImpl implements View.OnClickListener {
    private final ClickCallback listener;
    private final int sourceId;

    public ClickListenerImpl(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // Each view gets its own instance. The fixed sourceId lets one callback tell the clicked
        // views apart.
        this.listener.onClick(this.sourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
