/*
 * View binding for the fragment_main layout. inflate builds the view tree, and bind looks up the
 * changeSeqButton, the frame container, the floating action button, the tab layout and its
 * container by id, failing if any is missing. The result holds direct references to those views
 * and returns the root LinearLayout through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.oxcalendar.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class MainFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton changeSeqButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TabLayout tabLayout;

  private MainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton changeSeqButton, @NonNull FrameLayout container,
      @NonNull FloatingActionButton fab, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout tabLayoutContainer) {
    this.rootView = rootView;
    this.changeSeqButton = changeSeqButton;
    this.container = container;
    this.fab = fab;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view by hand. That way root is the layout's own
    // root, not the parent that LayoutInflater returns when attaching, and the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are missing, the error names the first
    // one in this order.
    missingId: {
      id = R.id.changeSeqButton;
      // findChildViewById searches the children of rootView and their descendants for the id and
      // returns null when it is absent.
      ImageButton changeSeqButton = ViewBindings.findChildViewById(rootView, id);
      if (changeSeqButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutContainer;
      ConstraintLayout tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MainFragmentBinding((LinearLayout) rootView, changeSeqButton, container, fab,
          tabLayout, tabLayoutContainer);
    }
    // getResourceName gives the full package:type/entry name for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
