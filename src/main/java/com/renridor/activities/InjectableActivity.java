package com.renridor.activities;

import androidx.appcompat.app.AppCompatActivity;

import b.j.a.h_2;

import d.a.c_2;

public class InjectableActivity extends AppCompatActivity implements d.a.a.b_2 {
    c_2<h_2> dispatchingInjector;

    @Override
    public d.a.b_2<h_2> d() {
        return this.dispatchingInjector;
    }
}
