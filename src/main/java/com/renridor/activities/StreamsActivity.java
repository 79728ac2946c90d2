package com.renridor.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renridor.R;
import com.renridor.fragment.MoviesFragment;
import com.renridor.fragment.OnDemandFragment;
import com.renridor.fragment.SeriesFragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

public class StreamsActivity extends InjectableActivity implements dagger.android.HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    private String streamType;


    @Override
    @SuppressWarnings("unchecked") // its fragments (AndroidSupportInjection.inject)
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return (dagger.android.AndroidInjector) this.fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dagger.android.AndroidInjection.inject(this);
        setContentView(R.layout.activity_streams);
        loadStreamFragment();
    }

    private void loadStreamFragment() {
        Fragment fragment;
        Bundle extras = getIntent().getExtras();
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

    private void showFragment(Fragment fragment) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, fragment);
        transaction.commit();
    }


}
