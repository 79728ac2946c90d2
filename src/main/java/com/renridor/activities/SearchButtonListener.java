/*
 * Forwards clicks on LiveActivity's search button to onSearchButtonClick. The ButterKnife base
 * class ignores clicks that arrive in quick succession.
 */
package com.renridor.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchButtonListener extends DebouncingOnClickListener {
  final LiveActivity_ViewBinding binding;

  final LiveActivity activity;

  SearchButtonListener(LiveActivity_ViewBinding binding, LiveActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSearchButtonClick();
  }
}
