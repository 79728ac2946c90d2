/*
 * Declares the typed binding for the fragment_menu layout. It holds one final reference for each
 * view with an id in that layout, and the concrete subclass supplies them. The static inflate
 * methods inflate fragment_menu through data binding and cast the result back to this type.
 */
package com.renridor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renridor.R;

/**
 * Abstract so that the generated subclass can decide how the views are found and bound, while
 * callers only use this type.
 */
@SuppressWarnings("unused")
public abstract class FragmentMenuBinding extends ViewDataBinding {
  /**
   * Each non-null field refers to a view inside the inflated layout, so the views live as long as
   * that view tree does.
   */
  @NonNull
  public final TextView accountValid;

  /**
   * The two guidelines are layout helpers for the constraint layout, kept here only because they
   * carry ids.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView iconExit;

  @NonNull
  public final ImageView iconLive;

  @NonNull
  public final ImageView iconMovies;

  @NonNull
  public final ImageView iconOndemand;

  @NonNull
  public final ImageView iconSeries;

  @NonNull
  public final ImageView iconSettings;

  /**
   * The lil containers each group one icon and one text for the live, movies, series, on-demand,
   * settings and exit entries.
   */
  @NonNull
  public final LinearLayout lilExit;

  @NonNull
  public final LinearLayout lilLive;

  @NonNull
  public final LinearLayout lilMovies;

  @NonNull
  public final LinearLayout lilOndemand;

  @NonNull
  public final LinearLayout lilSeries;

  @NonNull
  public final LinearLayout lilSettings;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView textLive;

  @NonNull
  public final TextView textMovies;

  @NonNull
  public final TextView textOndemand;

  @NonNull
  public final TextView textSeries;

  @NonNull
  public final TextView textSettings;

  /**
   * view6 is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view6;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The views must arrive
   * in exactly this order, because the subclass passes them positionally.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountValid, Guideline guideline4,
      Guideline guideline5, ImageView iconExit, ImageView iconLive, ImageView iconMovies,
      ImageView iconOndemand, ImageView iconSeries, ImageView iconSettings, LinearLayout lilExit,
      LinearLayout lilLive, LinearLayout lilMovies, LinearLayout lilOndemand, LinearLayout lilSeries,
      LinearLayout lilSettings, ImageView logoImageView, TextView textExit, TextView textLive,
      TextView textMovies, TextView textOndemand, TextView textSeries, TextView textSettings,
      View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountValid = accountValid;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.iconExit = iconExit;
    this.iconLive = iconLive;
    this.iconMovies = iconMovies;
    this.iconOndemand = iconOndemand;
    this.iconSeries = iconSeries;
    this.iconSettings = iconSettings;
    this.lilExit = lilExit;
    this.lilLive = lilLive;
    this.lilMovies = lilMovies;
    this.lilOndemand = lilOndemand;
    this.lilSeries = lilSeries;
    this.lilSettings = lilSettings;
    this.logoImageView = logoImageView;
    this.textExit = textExit;
    this.textLive = textLive;
    this.textMovies = textMovies;
    this.textOndemand = textOndemand;
    this.textSeries = textSeries;
    this.textSettings = textSettings;
    this.view6 = view6;
  }

  /**
   * Uses the default binding component set in DataBindingUtil; when it is unset, null is passed
   * on.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_menu through ViewDataBinding.inflateInternal, which builds the
   * binding class chosen for that layout and its tag.
   */
  @Deprecated
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }
}
