/*
 * Holds one snapshot of fetched content as six lists. The constructor sets them once, and the
 * getters read them back; there are no setters.
 */
package com.renridor.api;

import com.renridor.model.Category;
import com.renridor.model.Channel;
import com.renridor.model.LiveStream;
import com.renridor.model.SeriesCategory;
import com.renridor.model.Series;
import com.renridor.model.VodCategory;

import java.util.List;

public class ContentBundle {

    private List<Category> movies;
    private List<Channel> liveCategories;
    private List<SeriesCategory> seriesCategories;
    private List<Series> series;
    private List<VodCategory> vodCategories;
    private List<LiveStream> liveStreams;

    /**
     * The arguments come in a different order from the fields: live categories, movies, live
     * streams, VOD categories, series, then series categories. Positional callers must follow this
     * order.
     */
    public ContentBundle(List<Channel> liveCategories,
                         List<Category> movies,
                         List<LiveStream> liveStreams,
                         List<VodCategory> vodCategories,
                         List<Series> series,
                         List<SeriesCategory> seriesCategories) {

        this.liveCategories = liveCategories;
        this.movies = movies;
        this.liveStreams = liveStreams;
        this.vodCategories = vodCategories;
        this.series = series;
        this.seriesCategories = seriesCategories;


    }

    /**
     * Each getter returns the stored reference itself, so any change made through it is seen by
     * every holder of this bundle. A null passed in comes back as null.
     */
    public List<Category> getMovies() {
        return movies;
    }

    public List<Channel> getLiveCategories() {
        return liveCategories;
    }

    public List<SeriesCategory> getSeriesCategories() {
        return seriesCategories;
    }

    public List<Series> getSeries() {
        return series;
    }

    public List<VodCategory> getVodCategories() {
        return vodCategories;
    }

    public List<LiveStream> getLiveStreams() {
        return liveStreams;
    }
}
