/*
 * Each subclass gives a layout id. onCreateView inflates it without attaching it to the container
 * and binds views with ButterKnife; onDestroyView releases that binding.
 */
package com.renridor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Inflates the subclass's layout and binds its views through the subclass's _ViewBinding. */
public abstract class BaseFragment extends Fragment {

    /**
     * Kept from bind so the bound view fields can be released when the view is destroyed.
     */
    private Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes onCreateView ran. A subclass that overrides it without calling super leaves this
        // null, and unbind then throws.
        unbinder.unbind();
    }
}
