/*
 * Runs the settings screen. onCreate inflates the layout, injects dependencies, binds views and
 * shows a UserInfoFragment in fragment_container. Each time a navigation item is selected, it
 * swaps in a new UserInfoFragment or UserSettingsFragment.
 */
package com.renridor.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.renridor.R;
import com.renridor.fragment.UserInfoFragment;
import com.renridor.fragment.UserSettingsFragment;
import com.google.android.material.navigation.NavigationView;

import dagger.android.AndroidInjection;

public class SettingsActivity extends InjectableActivity {

    /**
     * Must be non-null by the time onCreate sets its item listener.
     */
    NavigationView settingsNavigation;

    /**
     * Replaces whatever is in fragment_container. A null fragment changes nothing and returns
     * false, and the navigation listener passes that back so the item is not shown as selected.
     */
    private boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit();

            return true;
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        AndroidInjection.inject(this);
        // Runs after setContentView so the layout's views exist to be bound.
        ButterKnife.bind(this);

        // Runs on every onCreate, including when the activity is re-created.
        showFragment(new UserInfoFragment());

        settingsNavigation.setNavigationItemSelectedListener(item -> {
            // Stays null for any item id other than the two cases below, so showFragment returns
            // false.
            Fragment fragment = null;
            switch (item.getItemId()) {
                case R.id.menu_user_info:
                    fragment = new UserInfoFragment();
                    break;
                case R.id.menu_user_settings:
                    fragment = new UserSettingsFragment();
                    break;
            }


            return showFragment(fragment);
        });
    }
}
