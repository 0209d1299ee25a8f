/*
 * Action target that names a BroadcastReceiver subclass by its Class object.
 */
package app.widget;

import android.content.BroadcastReceiver;

public final class ReceiverTarget implements CallbackTarget {
    private Class<? extends BroadcastReceiver> receiverClass;

    public final Class<? extends BroadcastReceiver> getReceiverClass() {
        return this.receiverClass;
    }
}
