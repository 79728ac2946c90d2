/*
 * Declares the Dagger Android injector for VodActivity, with an abstract Builder for Dagger to
 * implement.
 */
package com.renridor.di2;

import com.renridor.activities.VodActivity;

import dagger.android.AndroidInjector;

public interface VodActivityInjector extends AndroidInjector<VodActivity> {

  public static abstract class Builder  extends AndroidInjector.Builder<VodActivity> {}
}
