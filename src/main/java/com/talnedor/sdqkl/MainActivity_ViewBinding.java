/*
 * Fills MainActivity's radio group and five tab buttons from the window by id, each lookup
 * required and checked for type, and clears them again on unbind; binding must come after
 * setContentView so the ids exist.
 */
package com.talnedor.sdqkl;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's view fields. The activity attaches its own listener, so unbind() only
 * nulls the fields.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if rg_main is missing or is not a RadioGroup; the five RadioButton lookups below
    // follow the same rule.
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbFind = Utils.findRequiredViewAsType(source, R.id.rb_find, "field 'rbFind'", RadioButton.class);
    target.rbChart = Utils.findRequiredViewAsType(source, R.id.rb_chart, "field 'rbChart'", RadioButton.class);
    target.rbInfo = Utils.findRequiredViewAsType(source, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's tab fields are null, so setUI must not run once the bindings are
    // cleared.
    target.rgMain = null;
    target.rbHome = null;
    target.rbFind = null;
    target.rbChart = null;
    target.rbInfo = null;
    target.rbMine = null;
  }
}
