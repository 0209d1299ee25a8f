/*
 * Wraps the widget settings layout, rooted in a ConstraintLayout, and keeps the two seek bars, the
 * ComposeView, the preview frame and the spinner as fields. The inflate overloads inflate the
 * layout detached, attach it if asked and hand the root to bind. bind checks nine child ids in a
 * fixed order, four of which are needed only to prove the layout is complete, and throws a
 * NullPointerException naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dh.oxcalendar.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, so each field refers to a view bind found.
 */
public final class ActivityWidgetAppBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout preview;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SeekBar textSizeSeekBar;

  /**
   * alphaSeekBarContainer, buttonContainer, textSizeContainer and textView5 arrive from bind but
   * are not stored, so callers cannot reach them through this binding.
   */
  private ActivityWidgetAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar alphaSeekBar, @NonNull LinearLayout alphaSeekBarContainer,
      @NonNull LinearLayout buttonContainer, @NonNull ComposeView composeView,
      @NonNull FrameLayout preview, @NonNull Spinner spinner,
      @NonNull LinearLayout textSizeContainer, @NonNull SeekBar textSizeSeekBar,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.alphaSeekBar = alphaSeekBar;
    this.composeView = composeView;
    this.preview = preview;
    this.spinner = spinner;
    this.textSizeSeekBar = textSizeSeekBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to inflate so the root's layout params are resolved against it,
    // while attaching is deferred to the next step.
    View root = inflater.inflate(R.layout.activity_widget_app, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run top to bottom and stop at the first null, so with two ids absent only the
    // earlier one, such as alphaSeekBar before spinner, is reported.
    missingId: {
      id = R.id.alphaSeekBar;
      SeekBar alphaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeekBar == null) {
        break missingId;
      }

      // This container must be present for bind to succeed even though the binding discards it.
      id = R.id.alphaSeekBarContainer;
      LinearLayout alphaSeekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeekBarContainer == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.preview;
      FrameLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textSizeContainer;
      LinearLayout textSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (textSizeContainer == null) {
        break missingId;
      }

      id = R.id.textSizeSeekBar;
      SeekBar textSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type fails with
      // ClassCastException at this point.
      return new ActivityWidgetAppBinding((ConstraintLayout) rootView, alphaSeekBar,
          alphaSeekBarContainer, buttonContainer, composeView, preview, spinner, textSizeContainer,
          textSizeSeekBar, textView5);
    }
    // id still holds the value set just before the failed lookup, so the name matches the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
