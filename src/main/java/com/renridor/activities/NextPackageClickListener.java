/*
 * Moves the selected category one place down in LiveActivity's category adapter and saves the new
 * order.
 */
package com.renridor.activities;

import android.view.View;

class NextPackageClickListener implements View.OnClickListener {
    /**
     * The index is held in a one-element array, so the caller that created the array sees the
     * updated position.
     */
    final int[] position;
    final LiveActivity activity;

    NextPackageClickListener(LiveActivity activity, int[] position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With 5 categories, only positions 0 to 3 can move down; the last one is left alone.
        if (position[0] < activity.categoryAdapter.getCount() - 1) {
            activity.categoryAdapter.moveDown(position[0]);

            position[0]++;

            activity.saveChannelOrder();

            // The list selection follows the moved item to its new index.
            activity.packagesRV.setSelection(position[0]);
        }
    }
}
