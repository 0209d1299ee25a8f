/*
 * Binds the password activity layout, whose root is a CoordinatorLayout, to its error text,
 * password field, title and toolbar. inflate inflates the layout unattached, optionally adds it to
 * the parent, and passes it to bind. bind checks each required child in turn and throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dh.oxcalendar.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPasswordBinding {
    private final CoordinatorLayout rootView;

    public final TextView errorText;
    public final EditText passwordEditText;
    public final TextView titleTextView;
    public final Toolbar toolbar;

    private ActivityPasswordBinding(CoordinatorLayout rootView, TextView errorText,
            EditText passwordEditText, TextView titleTextView, Toolbar toolbar) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.passwordEditText = passwordEditText;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPasswordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so inflate returns the layout root; attaching happens
        // through addView.
        android.view.View root = inflater.inflate(R.layout.activity_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPasswordBinding bind(View rootView) {
        // id tracks the lookup in progress, so after a failed check it names exactly the view that
        // was absent.
        int id = R.id.errorText;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText != null) {

            id = R.id.passwordEditText;
            EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText != null) {

                id = R.id.titleTextView;
                TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                if (titleTextView != null) {

                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // Reached only when all four views were found; the root cast throws
                        // ClassCastException if the layout root is not a CoordinatorLayout.
                        return new ActivityPasswordBinding((CoordinatorLayout) rootView, errorText, passwordEditText,
                                titleTextView, toolbar);
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
