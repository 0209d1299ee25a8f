/*
 * View binding for the back-up screen. inflate expands the layout and hands its root to bind,
 * which looks up the button, progress bar, two text views and toolbar by id and keeps all but the
 * text views. bind stops at the first view it cannot find and throws with that view's resource
 * name, so a layout missing any of the five ids never yields a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import com.dh.oxcalendar.R;

public final class ActivityBackUpBinding {
  private final CoordinatorLayout rootView;

  public final Button button;

  public final ProgressBar progress;

  public final Toolbar toolbar;

  private ActivityBackUpBinding(CoordinatorLayout rootView, Button button,
      ProgressBar progress, TextView textView, TextView textView2,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityBackUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBackUpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root rather than the
    // parent; attachment is then done by hand.
    View root = inflater.inflate(R.layout.activity_back_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBackUpBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id naming the
    // view that was not found; for example, a missing progress bar leaves id at R.id.progress.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CoordinatorLayout.
      return new ActivityBackUpBinding((CoordinatorLayout) rootView, button, progress, textView,
          textView2, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
