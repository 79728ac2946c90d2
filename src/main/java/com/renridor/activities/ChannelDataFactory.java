/*
 * Combines six separately loaded lists into one ContentBundle, serving as the combiner that RxJava
 * operators taking six sources can call once every source has a value.
 */
package com.renridor.activities;

import com.renridor.api.ContentBundle;
import com.renridor.model.Category;
import com.renridor.model.Channel;
import com.renridor.model.LiveStream;
import com.renridor.model.Series;
import com.renridor.model.SeriesCategory;
import com.renridor.model.VodCategory;

import io.reactivex.functions.Function6;

import java.util.List;

public final class ChannelDataFactory implements Function6<List<Channel>, List<Category>, List<LiveStream>, List<VodCategory>, List<Series>, List<SeriesCategory>, ContentBundle> {
    /**
     * Holds no state, so one shared instance serves every caller, and the private constructor
     * stops others from being made.
     */
    public static final ChannelDataFactory INSTANCE = new ChannelDataFactory();

    private ChannelDataFactory() {
    }

    @Override
    public final ContentBundle apply(List<Channel> channels, List<Category> liveCategories, List<LiveStream> vodStreams, List<VodCategory> vodCategories, List<Series> series, List<SeriesCategory> seriesCategories) {
        // Each list is passed through unchanged, in parameter order.
        return new ContentBundle(channels, liveCategories, vodStreams, vodCategories, series, seriesCategories);
    }
}
