/*
 * Wires a LiveActivity to its layout. The constructor looks up each required view in the source
 * view, casts it and assigns it to the activity's fields, then attaches click, item-click and
 * long-click listeners that call back into the activity. The four views that carry listeners are
 * also kept here so that unbind can detach those listeners later. unbind may run only once after
 * construction: it clears the activity's view fields and listeners and drops the activity
 * reference.
 */
package com.renridor.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renridor.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private LiveActivity target;

  /**
   * This field and the next three are kept only so that unbind can remove the listeners set on
   * these views.
   */
  private View channelsView;

  private View packagesView;

  private View trackSelectorView;

  private View searchButtonView;

  /**
   * Each listener is set right after its view is found. A missing id throws at that point, leaving
   * the fields assigned before it already set.
   */
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string if the id is absent. The same view is
    // then cast to ListView for the field and treated as an AdapterView for the listeners.
    view = Utils.findRequiredView(source, R.id.rv_channels, "field 'channelsRV', method 'onChannelItemClick', and method 'onLongChannelItemClick'");
    target.channelsRV = Utils.castView(view, R.id.rv_channels, "field 'channelsRV'", ListView.class);
    // Kept so that unbind can clear the two listeners attached next; each listener wraps this
    // binding and the activity.
    channelsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ChannelItemClickListener(this, target));
    ((AdapterView<?>) view).setOnItemLongClickListener(new ChannelItemLongClickListener(this, target));
    // Views without listeners are looked up and typed in one call and are not kept in this
    // binding.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", ConstraintLayout.class);
    target.menuLayout2 = Utils.findRequiredViewAsType(source, R.id.tools_layout, "field 'menuLayout2'", ConstraintLayout.class);
    target.mChannelNumber = Utils.findRequiredViewAsType(source, R.id.channelNumber, "field 'mChannelNumber'", TextView.class);
    target.mChannelName = Utils.findRequiredViewAsType(source, R.id.channelName, "field 'mChannelName'", TextView.class);
    target.mChannelGroup = Utils.findRequiredViewAsType(source, R.id.channelGroup, "field 'mChannelGroup'", TextView.class);
    target.mChannelImage = Utils.findRequiredViewAsType(source, R.id.iv_channel_image, "field 'mChannelImage'", ImageView.class);
    target.channelDetailsLayout = Utils.findRequiredViewAsType(source, R.id.channel_details_layout, "field 'channelDetailsLayout'", ConstraintLayout.class);
    target.search_key = Utils.findRequiredViewAsType(source, R.id.input_key, "field 'search_key'", TextView.class);
    target.epgStart = Utils.findRequiredViewAsType(source, R.id.epg_start, "field 'epgStart'", TextView.class);
    target.epgEnd = Utils.findRequiredViewAsType(source, R.id.epg_end, "field 'epgEnd'", TextView.class);
    target.epgTitle = Utils.findRequiredViewAsType(source, R.id.egp_title, "field 'epgTitle'", TextView.class);
    target.epgDescription = Utils.findRequiredViewAsType(source, R.id.egp_description, "field 'epgDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_packages, "field 'packagesRV', method 'onPackageItemClick', and method 'onLongCategoryItemClick'");
    target.packagesRV = Utils.castView(view, R.id.rv_packages, "field 'packagesRV'", ListView.class);
    packagesView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new PackageItemClickListener(this, target));
    ((AdapterView<?>) view).setOnItemLongClickListener(new CategoryItemLongClickListener(this, target));
    // The track selector needs both a Button field and a click listener. It is found once, cast
    // for the field, and its plain View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.track_selector, "field 'selectTracksButton' and method 'setSelectTracksButtonClick'");
    target.selectTracksButton = Utils.castView(view, R.id.track_selector, "field 'selectTracksButton'", Button.class);
    trackSelectorView = view;
    view.setOnClickListener(new SelectTracksClickListener(this, target));
    // The search button is bound only for its click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearchButtonClick'");
    searchButtonView = view;
    view.setOnClickListener(new SearchButtonListener(this, target));
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // A second call finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the views held by the activity; any later read of them in the
    // activity sees null.
    target.channelsRV = null;
    target.playerView = null;
    target.menuLayout = null;
    target.menuLayout2 = null;
    target.mChannelNumber = null;
    target.mChannelName = null;
    target.mChannelGroup = null;
    target.mChannelImage = null;
    target.channelDetailsLayout = null;
    target.search_key = null;
    target.epgStart = null;
    target.epgEnd = null;
    target.epgTitle = null;
    target.epgDescription = null;
    target.packagesRV = null;
    target.selectTracksButton = null;

    ((AdapterView<?>) channelsView).setOnItemClickListener(null);
    ((AdapterView<?>) channelsView).setOnItemLongClickListener(null);
    // Listeners are removed before the view references are dropped, since each listener holds this
    // binding and the activity.
    channelsView = null;
    ((AdapterView<?>) packagesView).setOnItemClickListener(null);
    ((AdapterView<?>) packagesView).setOnItemLongClickListener(null);
    packagesView = null;
    trackSelectorView.setOnClickListener(null);
    trackSelectorView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
