/*
 * Builds the concrete binding for fragment_menu. sViewsWithIds assigns every view id a slot in the
 * array that mapBindings fills from the inflated tree, and slot 0 is the root layout. The private
 * constructor hands the slots to the base class in its parameter order. The layout has no
 * variables or observable fields, so the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only clears a flag and binds no values.
 */
package com.renridor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renridor.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding {
  private static final
  ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final
  SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers are array indexes: 23 ids fill slots 1 to 23, and with the root in slot 0 the
    // array needs 24 entries, the count passed to mapBindings.
    sViewsWithIds.put(R.id.logo_imageView, 1);
    sViewsWithIds.put(R.id.lil_live, 2);
    sViewsWithIds.put(R.id.icon_live, 3);
    sViewsWithIds.put(R.id.text_live, 4);
    sViewsWithIds.put(R.id.lil_movies, 5);
    sViewsWithIds.put(R.id.icon_movies, 6);
    sViewsWithIds.put(R.id.text_movies, 7);
    sViewsWithIds.put(R.id.lil_series, 8);
    sViewsWithIds.put(R.id.icon_series, 9);
    sViewsWithIds.put(R.id.text_series, 10);
    sViewsWithIds.put(R.id.lil_ondemand, 11);
    sViewsWithIds.put(R.id.icon_ondemand, 12);
    sViewsWithIds.put(R.id.text_ondemand, 13);
    sViewsWithIds.put(R.id.lil_settings, 14);
    sViewsWithIds.put(R.id.icon_settings, 15);
    sViewsWithIds.put(R.id.text_settings, 16);
    sViewsWithIds.put(R.id.lil_exit, 17);
    sViewsWithIds.put(R.id.icon_exit, 18);
    sViewsWithIds.put(R.id.text_exit, 19);
    sViewsWithIds.put(R.id.view6, 20);
    sViewsWithIds.put(R.id.account_valid, 21);
    sViewsWithIds.put(R.id.guideline4, 22);
    sViewsWithIds.put(R.id.guideline5, 23);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentMenuBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and stores each view whose id is in sViewsWithIds in
    // its slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked. Each cast must match the view type in the
    // layout, or construction fails with a ClassCastException; for example, slot 21 must be a
    // TextView.
    super(bindingComponent, root, 0
            , (TextView) bindings[21]
            , (Guideline) bindings[22]
            , (Guideline) bindings[23]
            , (ImageView) bindings[18]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (View) bindings[20]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag once its views have been collected, since the tag was only
    // needed to select this binding.
    this.rootLayout.setTag(null);
    // Records this binding on the root view so that it can later be found from the view.
    setRootTag(root);
    // Marks everything dirty and schedules a first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are read and written only under the lock on this, so the calls that set, test and
    // clear them see a consistent value.
    synchronized (this) {
      // With no variables there is only one flag bit, and 1L means the whole layout needs a pass.
      mDirtyFlags = 1L;
    }
    // requestRebind schedules a pass that ends in executeBindings, which resets the flags.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Bindings stay pending from invalidateAll until executeBindings clears mDirtyFlags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // fragment_menu declares no variables
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are taken and cleared atomically; since the layout binds no expressions, nothing
      // else happens in the pass.
      long dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
  }

  /**
   * This initializer runs after the superclass constructor and before the constructor body, where
   * invalidateAll replaces the all-ones value with 1L.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
