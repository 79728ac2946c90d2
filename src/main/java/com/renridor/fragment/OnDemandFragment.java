/*
 * Shows the channels whose archive flag is 1, fetches a clicked channel's short programme guide,
 * and lists the programmes that have already started and still lie within that channel's archive
 * window. Clicking one opens VodActivity with a timeshift link built from the programme's start
 * and length. programmes and programmeAdapter are filled in step, so a row position is also an
 * index into programmes.
 */
package com.renridor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProviders;

import com.renridor.R;
import com.renridor.activities.SplashScreen;
import com.renridor.activities.VodActivity;
import com.renridor.adapter.LiveAdapter;
import com.renridor.api.ApiService;
import com.renridor.api.RetrofitClient;
import com.renridor.database.live.LiveViewModel;
import com.renridor.model.Channel;
import com.renridor.model.EpgResponse;
import com.renridor.model.epg.EpgListing;
import com.renridor.utils.UrlBuilder;
import com.renridor.viewmodel.ViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Catch-up page: the channels with an archive, a channel's programmes, a programme played through the timeshift URL. */
public class OnDemandFragment extends BaseFragment {

    /**
     * Must be set before onViewCreated, which hands it to ViewModelProviders.
     */
    ViewModelFactory viewModelFactory;

    LiveAdapter channelAdapter;
    ArrayAdapter<String> programmeAdapter;
    final List<EpgListing> programmes = new ArrayList<>();
    /**
     * Set only when a programme answer arrives, so it names the channel whose programmes are
     * listed, which playProgramme uses for the link.
     */
    Channel selectedChannel;
    private ApiService apiService;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here; loadProgrammes relies on it and is reached only from list clicks after
        // this point.
        apiService = RetrofitClient.getRetrofit().create(ApiService.class);

        ListView channelsList = view.findViewById(R.id.lv_archive_channels);
        channelAdapter = new LiveAdapter(getActivity());
        channelsList.setAdapter(channelAdapter);
        channelsList.setOnItemClickListener((parent, v, position, id) -> loadProgrammes(channelAdapter.getChannel(position)));

        ListView programmesList = view.findViewById(R.id.lv_programmes);
        programmeAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        programmesList.setAdapter(programmeAdapter);
        programmesList.setOnItemClickListener((parent, v, position, id) -> playProgramme(position));

        LiveViewModel liveViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveViewModel.class);
        liveViewModel.showEveryChannel();
        // Tied to the view lifecycle, so updates stop once the view is destroyed and a recreated
        // view registers afresh.
        liveViewModel.getEveryChannel().observe(getViewLifecycleOwner(), this::showArchiveChannels);
    }

    void showArchiveChannels(List<Channel> channels) {
        List<Channel> archived = new ArrayList<>();
        for (Channel channel : channels) {
            // The null check comes first because == 1 unboxes the Integer and would throw on null.
            if (channel.getTvArchive() != null && channel.getTvArchive() == 1) {
                archived.add(channel);
            }
        }
        channelAdapter.setItems(archived);
    }

    void loadProgrammes(final Channel channel) {
        // Asynchronous: if two channels are clicked quickly, each answer clears and refills the
        // lists, so the last answer to arrive is what is shown.
        apiService.fetchShortEpg(UrlBuilder.getShortEpgParams(channel.getStreamId().toString())).enqueue(new Callback<EpgResponse>() {
            @Override
            public void onResponse(Call<EpgResponse> call, Response<EpgResponse> response) {
                selectedChannel = channel;
                programmes.clear();
                programmeAdapter.clear();
                if (response.body() != null && response.body().getEpgListings() != null) {
                    // a timeshift link reaches only what has aired and is still in the channel's archive
                    long now = System.currentTimeMillis() / 1000;
                    // Example: an archive of 3 days with now at 1,000,000 gives oldest = 1,000,000
                    // - 259,200 = 740,800; starts from 740,800 to 1,000,000 are kept.
                    long oldest = now - channel.getTvArchiveDuration() * 86400L;
                    for (EpgListing listing : response.body().getEpgListings()) {
                        long start = Long.parseLong(listing.getStartTimestamp());
                        if (start <= now && start >= oldest) {
                            // titles arrive Base64-encoded
                            programmes.add(listing);
                            programmeAdapter.add(new String(Base64.decode(listing.getTitle(), Base64.DEFAULT)));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EpgResponse> call, Throwable error) {
                // A failed fetch leaves both lists empty but keeps the earlier selectedChannel.
                programmes.clear();
                programmeAdapter.clear();
            }
        });
    }

    void playProgramme(int position) {
        EpgListing listing = programmes.get(position);
        // the timeshift URL takes the start as yyyy-MM-dd:HH-mm and the duration in minutes
        String start = SplashScreen.formatTimestamp(listing.getStartTimestamp(), "yyyy-MM-dd:HH-mm");
        // Example: start 1,000,000 and stop 1,003,600 give 3,600 / 60 = 60 minutes; integer
        // division drops leftover seconds, so 90 seconds becomes 1.
        long duration = (Long.parseLong(listing.getStopTimestamp()) - Long.parseLong(listing.getStartTimestamp())) / 60;
        Intent intent = new Intent(getActivity(), VodActivity.class);
        intent.putExtra("movie", "onDemand");
        intent.putExtra("name", programmeAdapter.getItem(position));
        intent.putExtra("link", UrlBuilder.buildTimeshiftUrl(selectedChannel.getStreamId().toString(), start, String.valueOf(duration)));
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_on_demand;
    }
}
