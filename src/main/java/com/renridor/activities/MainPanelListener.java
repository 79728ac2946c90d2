package com.renridor.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

class MainPanelListener implements SlidingPaneLayout.e_2 {
    final MainActivity activity;

    MainPanelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View panel, float percentage) {
    }

    @Override
    public void a(View panel) {
        ConstraintLayout.a_2 lp = (ConstraintLayout.a_2) this.activity.guideline.getLayoutParams();
        lp.c = 0.6f;
        this.activity.guideline.setLayoutParams(lp);
        MenuFragment.binding.labelView.setVisibility(View.VISIBLE);
        MenuFragment.binding.detailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(View panel) {
        ConstraintLayout.a_2 lp = (ConstraintLayout.a_2) this.activity.guideline.getLayoutParams();
        lp.c = 0.2f;
        this.activity.guideline.setLayoutParams(lp);
        MenuFragment.binding.labelView.setVisibility(View.GONE);
        MenuFragment.binding.detailView.setVisibility(View.GONE);
    }
}
