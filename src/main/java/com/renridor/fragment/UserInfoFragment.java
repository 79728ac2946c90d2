/*
 * Fills the user info screen from the private "user_info" preferences once its view exists.
 * Username and expiry date are formatted through string resources, and the message is shown as
 * stored. getLayoutId names the layout that holds the three labels.
 */
package com.renridor.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renridor.R;

/** Shows the account details the app saved in the "user_info" preferences at login. */
public class UserInfoFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A key that was never written falls back to the empty default, so each label still gets
        // text rather than failing.
        SharedPreferences prefs = requireContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        ((TextView) view.findViewById(R.id.tv_user_info_username))
                .setText(getString(R.string.user_info_username, prefs.getString("username", "")));
        ((TextView) view.findViewById(R.id.tv_user_info_exp_date))
                .setText(getString(R.string.user_info_exp_date, prefs.getString("exp_date", "")));
        ((TextView) view.findViewById(R.id.tv_user_info_message))
                .setText(prefs.getString("message", ""));
    }

    @Override
    public int getLayoutId() {
        // This layout must contain all three TextView ids used in onViewCreated, or findViewById
        // returns null and the setText call throws.
        return R.layout.fragment_user_info;
    }
}
