/*
 * Binds the calendar fragment layout, a ConstraintLayout holding a bottom bar, a week header and a
 * VerticalViewPager. inflate creates the layout detached, attaches it on request and calls bind;
 * bind finds the three required children, throwing at the first missing one, and builds the
 * binding with the cast root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.oxcalendar.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;
import androidx.viewbinding.ViewBindings;

public final class FragmentCalendarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomBar;

  @NonNull
  public final VerticalViewPager viewPager;

  @NonNull
  public final LinearLayout weekLayout;

  /**
   * The second ConstraintLayout parameter is the same root object as rootView; only the first is
   * stored.
   */
  private FragmentCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomBar,
      @NonNull ConstraintLayout root, @NonNull VerticalViewPager viewPager,
      @NonNull LinearLayout weekLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.viewPager = viewPager;
    this.weekLayout = weekLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so callers always state the parent and whether to
   * attach.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomBar;
      TextView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The cast comes after the bottomBar lookup, so a missing bottomBar is reported before a
      // wrong root type raises ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.viewPager;
      VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.weekLayout;
      LinearLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      // root is passed for both the stored root and the separate root parameter.
      return new FragmentCalendarBinding(root, bottomBar, root, viewPager,
          weekLayout);
    }
    // Reports the id of the lookup that failed, for example viewPager when only the pager is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
