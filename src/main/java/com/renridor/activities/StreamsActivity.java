package com.renridor.activities;

import android.os.Bundle;

import b.j.a.h_2;

import com.renridor.R;
import com.renridor.fragment.MoviesFragment;
import com.renridor.fragment.OnDemandFragment;
import com.renridor.fragment.SeriesFragment;

import d.a.c_2;

import javax.inject.Inject;

public class StreamsActivity extends InjectableActivity implements d.a.a.b_2 {

    @Inject
    c_2<h_2> fragmentInjector;
    private String streamType;


    @Override
    public c_2<h_2> d() {
        return this.fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.a.a_2.a(this);
        setContentView(R.layout.activity_streams);
        loadStreamFragment();
    }

    private void loadStreamFragment() {
        h_2 fragment;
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

    private void showFragment(h_2 fragment) {
        b.j.a.B transaction = e().a();
        transaction.a(R.id.content, fragment);
        transaction.a();
    }


}
