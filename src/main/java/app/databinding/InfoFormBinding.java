/*
 * Base data binding for the entry form. The concrete subclass passes in the inflated views, and
 * the constructor keeps the inputs, buttons, scroll view, ads container and toolbar as public
 * final fields. An InfoViewModel is held in mViewModel and is supplied through the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Form binding for editing an entry; textView6 to textView11 are accepted but not stored.
 */
public abstract class InfoFormBinding extends ViewDataBinding {
  public final LinearLayout adsContainer;

  public final Button saveButton;

  public final TextInputEditText nameInput;

  public final TextInputEditText memoInput;

  public final ScrollView scrollView;

  public final Button cancelButton;

  public final Button deleteButton;

  public final TextInputEditText dateInput;

  public final Toolbar toolbar;

  /**
   * The form's only variable; set through setViewModel.
   */
  protected com.dh.oxcalendar.ui.info.InfoViewModel mViewModel;

  protected InfoFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsContainer, Button saveButton, TextInputEditText nameInput,
      TextInputEditText memoInput, ScrollView scrollView, Button cancelButton,
      Button deleteButton, TextView textView10, TextView textView11, TextView textView6,
      TextView textView7, TextView textView8, TextInputEditText dateInput,
      Toolbar toolbar) {
    // _localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields from
    // it; the text view parameters go no further than this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.memoInput = memoInput;
    this.scrollView = scrollView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.dateInput = dateInput;
    this.toolbar = toolbar;
  }

  /**
   * Left to the concrete binding, which decides how a new view model reaches the views.
   */
  public abstract void setViewModel(com.dh.oxcalendar.ui.info.InfoViewModel viewModel);
}
