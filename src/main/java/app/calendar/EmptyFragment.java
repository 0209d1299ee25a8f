/*
 * Shows the fragment_empty layout and nothing else; it keeps no state and leaves attaching the
 * inflated view to its container to the fragment manager.
 */
package app.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dh.oxcalendar.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_empty, container, false);
    }
}
