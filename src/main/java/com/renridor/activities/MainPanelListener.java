/*
 * Keeps the activity's layout in step with its sliding pane. When the pane finishes opening or
 * closing, it moves a guideline and shows or hides the menu's logo and account views. Mid-slide
 * progress is ignored.
 */
package com.renridor.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

class MainPanelListener implements SlidingPaneLayout.PanelSlideListener {
    final MainActivity activity;

    MainPanelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float percentage) {
    }

    @Override
    public void onPanelOpened(View panel) {
        // Opening puts the guideline at 60% of the layout and shows both menu views. Closing sets
        // it to 20% and uses GONE, so the hidden views also give up their space. Because
        // MenuFragment.binding is read statically, it must be assigned before the pane first opens
        // or closes.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) this.activity.guideline.getLayoutParams();
        lp.guidePercent = 0.6f;
        this.activity.guideline.setLayoutParams(lp);
        MenuFragment.binding.logoImageView.setVisibility(View.VISIBLE);
        MenuFragment.binding.accountValid.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelClosed(View panel) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) this.activity.guideline.getLayoutParams();
        lp.guidePercent = 0.2f;
        this.activity.guideline.setLayoutParams(lp);
        MenuFragment.binding.logoImageView.setVisibility(View.GONE);
        MenuFragment.binding.accountValid.setVisibility(View.GONE);
    }
}
