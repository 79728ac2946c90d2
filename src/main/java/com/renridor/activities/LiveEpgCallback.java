/*
 * Retrofit callback that fills the live screen's programme-guide panel from the first listing in
 * an EPG response. Start and stop times are formatted as HH:mm, and title and description are
 * Base64-decoded, then turned into text with the platform default charset. Failures are ignored,
 * so the panel keeps whatever it showed before.
 */
package com.renridor.activities;

import android.util.Base64;

import com.renridor.model.EpgResponse;
import com.renridor.model.epg.EpgListing;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LiveEpgCallback implements Callback<EpgResponse> {
    final LiveActivity activity;

    LiveEpgCallback(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<EpgResponse> call, Throwable error) {
    }

    @Override
    public void onResponse(Call<EpgResponse> call, Response<EpgResponse> response) {
        // An absent body or an empty listing list leaves all four views unchanged. Only the
        // listing at index 0 is ever shown.
        if(response.body() != null && ((EpgResponse)response.body()).getEpgListings().size() > 0) {
            this.activity.epgStart.setText(SplashScreen.formatTimestamp(((EpgListing)((EpgResponse)response.body()).getEpgListings().get(0)).getStartTimestamp(), "HH:mm"));
            this.activity.epgEnd.setText(SplashScreen.formatTimestamp(((EpgListing)((EpgResponse)response.body()).getEpgListings().get(0)).getStopTimestamp(), "HH:mm"));
            // Title and description arrive Base64-encoded
            byte[] decoded = Base64.decode(((EpgListing)((EpgResponse)response.body()).getEpgListings().get(0)).getTitle(), Base64.DEFAULT);
            this.activity.epgTitle.setText(new String(decoded));
            decoded = Base64.decode(((EpgListing)((EpgResponse)response.body()).getEpgListings().get(0)).getDescription(), Base64.DEFAULT);
            this.activity.epgDescription.setText(new String(decoded));
        }

    }
}
