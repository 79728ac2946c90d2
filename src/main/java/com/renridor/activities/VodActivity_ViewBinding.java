/*
 * Butter Knife view binding for the VOD player screen. The constructor looks up the player, pause
 * button, background image, title text and track-selector button in the source view, assigns them
 * to the activity's fields, and wires click listeners for track selection, fast-forward and
 * rewind. The three clickable views are kept so that unbind can detach their listeners. unbind may
 * run only once, and it clears every field the constructor set.
 */
package com.renridor.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renridor.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VodActivity_ViewBinding implements Unbinder {
  private VodActivity target;

  private View trackSelectorView;

  private View fastForwardView;

  private View rewindView;

  public VodActivity_ViewBinding(final VodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted description appears in that error.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.btnPause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'btnPause'", Button.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.movieNameTxtView = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'movieNameTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.track_selector, "field 'selectTracksButton' and method 'setSelectTracksButtonClick'");
    target.selectTracksButton = Utils.castView(view, R.id.track_selector, "field 'selectTracksButton'", Button.class);
    trackSelectorView = view;
    view.setOnClickListener(new VodSelectTracksClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.exo_ffwd, "method 'onffwdClicked'");
    fastForwardView = view;
    view.setOnClickListener(new FastForwardClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.exo_rew, "method 'onRewClicked'");
    rewindView = view;
    view.setOnClickListener(new VodRewindClickListener(this,target));
  }

  @Override
  public void unbind() {
    VodActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.btnPause = null;
    target.imageBackground = null;
    target.movieNameTxtView = null;
    target.selectTracksButton = null;

    // Removing the listeners drops their references to this binding and to the activity.
    trackSelectorView.setOnClickListener(null);
    trackSelectorView = null;
    fastForwardView.setOnClickListener(null);
    fastForwardView = null;
    rewindView.setOnClickListener(null);
    rewindView = null;
  }
}
