/*
 * Shows the main menu with an account expiry label and gives each of six menu items its own focus
 * listener and click listener, all holding this fragment. onCreateView inflates the layout into
 * the static binding, which updateExpiryText and onViewCreated then read. The expiry values come
 * from the shared preferences in AppSettings. sendHandlerMessage passes message 0 or 1 to
 * MainActivity's static handler.
 */
package com.renridor.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renridor.databinding.FragmentMenuBinding;
import com.renridor.utils.AppSettings;

import java.util.Locale;

public class MenuFragment extends Fragment {

    /**
     * Static, so every instance shares it, and it points at whichever view was inflated last.
     */
    public static FragmentMenuBinding binding;

    /**
     * Any failure, such as a missing or non-numeric "exp_date_long" or a null binding, is
     * swallowed and leaves the label as it was.
     */
    public void updateExpiryText() {
        try {
            if (!AppSettings.preferences.getString("exp_date", "").equals("Forever")) {
                long current_date = System.currentTimeMillis() / 1000;
                long exp_date = Long.parseLong(AppSettings.preferences.getString("exp_date_long", ""));
                binding.accountValid.setText(String.format(Locale.ENGLISH, "Expire in:\n %s",
                        AppSettings.preferences.getString("exp_date", "")));
                // Once the current time is within 908940 seconds of exp_date, the date text is
                // replaced by a day count. For example, 172800 seconds left divided by 86400 gives
                // 2 days, and integer division drops any partial day.
                if (current_date > (exp_date - 908940)) {
                    exp_date = Long.parseLong(AppSettings.preferences.getString("exp_date_long", ""));
                    long exp_date_long = exp_date - current_date;
                    exp_date_long /= 86400;
                    binding.accountValid.setText(String.format(Locale.ENGLISH, "Expire in:\n %d days", exp_date_long));
                }
            } else {
                binding.accountValid.setText("Expire in:\nUnlimited");
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The attach flag is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * true sends message 0 and false sends message 1. A null handler makes the call do nothing.
     */
    public void sendHandlerMessage(boolean send) {
        if (send) {
            if(MainActivity.mainMessageHandler == null) return;
            MainActivity.mainMessageHandler.sendEmptyMessage(0);
        } else {
            if(MainActivity.mainMessageHandler == null) return;
            MainActivity.mainMessageHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateExpiryText();
        binding.lilLive.setOnFocusChangeListener(new MenuFocusListener(this));
        binding.lilMovies.setOnFocusChangeListener(new MenuFocusListener2(this));
        binding.lilSeries.setOnFocusChangeListener(new MenuFocusListener3(this));
        binding.lilOndemand.setOnFocusChangeListener(new MenuFocusListener4(this));
        binding.lilSettings.setOnFocusChangeListener(new MenuFocusListener5(this));
        binding.lilExit.setOnFocusChangeListener(new MenuFocusListener6(this));
        binding.lilLive.setOnClickListener(new MenuSendMessage0Listener(this));
        binding.lilMovies.setOnClickListener(new MenuSendMessage1Listener(this));
        binding.lilSeries.setOnClickListener(new MenuSendMessage2Listener(this));
        binding.lilOndemand.setOnClickListener(new MenuSendMessage3Listener(this));
        binding.lilSettings.setOnClickListener(new MenuSendMessage4Listener(this));
        binding.lilExit.setOnClickListener(new MenuSendMessage5Listener(this));
    }
}
