/*
 * Moves the selected category one place up in LiveActivity's category adapter and saves the new
 * order.
 */
package com.renridor.activities;

import android.view.View;

class PreviousPackageClickListener implements View.OnClickListener {
    final int[] position;
    final LiveActivity activity;

    PreviousPackageClickListener(LiveActivity activity, int[] position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Position 0 is already at the top, so nothing happens there.
        if (position[0] > 0) {
            activity.categoryAdapter.moveUp(position[0]);

            // The shared one-element array is decremented so that the caller sees the new index
            // before the selection follows.
            position[0]--;

            activity.saveChannelOrder();

            activity.packagesRV.setSelection(position[0]);
        }
    }
}
