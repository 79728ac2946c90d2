/*
 * Hosts one content fragment chosen by the "id" intent extra: "movie" shows MoviesFragment,
 * "series" shows SeriesFragment and any other value shows OnDemandFragment. The activity also
 * serves as the Dagger injector for its fragments through the injected fragmentInjector.
 */
package com.renridor.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renridor.R;
import com.renridor.fragment.MoviesFragment;
import com.renridor.fragment.OnDemandFragment;
import com.renridor.fragment.SeriesFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

public class StreamsActivity extends InjectableActivity {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    private String streamType;


    /**
     * Fragments that ask their host for an injector receive fragmentInjector through this raw
     * cast. It is only valid after AndroidInjection.inject has run in onCreate.
     */
    @Override
    @SuppressWarnings("unchecked") // its fragments (AndroidSupportInjection.inject)
    public AndroidInjector<Object> androidInjector() {
        return (AndroidInjector) this.fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_streams);
        loadStreamFragment();
    }

    private void loadStreamFragment() {
        Fragment fragment;
        Bundle extras = getIntent().getExtras();
        // Callers must supply the "id" extra. Without it streamType stays null, and the comparison
        // below throws NullPointerException.
        if (extras != null && extras.containsKey("id")) {
            this.streamType = extras.getString("id");
        }
        String str = this.streamType;
        if (str.equals("movie")) {
            fragment = new MoviesFragment();
        } else if (str.equals("series")) {
            fragment = new SeriesFragment();
        } else {
            fragment = new OnDemandFragment();
        }
        showFragment(fragment);
    }

    /**
     * Adds into the R.id.content container rather than replacing its contents.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, fragment);
        transaction.commit();
    }


}
