/*
 * Implemented by the generated component that BaseRecordActivity casts to inject a RecordActivity.
 */
package com.dh.oxcalendar.ui.record;

public interface RecordInjector {
    void inject(RecordActivity activity);
}
