/*
 * Routes a debounced click to the activity's onffwdClicked handler, holding the binding and the
 * activity it was built with.
 */
package com.renridor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FastForwardClickListener extends DebouncingOnClickListener {
  final VodActivity_ViewBinding binding;

  final VodActivity activity;

  FastForwardClickListener(VodActivity_ViewBinding binding, VodActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onffwdClicked();
  }
}
