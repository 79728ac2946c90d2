package com.renridor.api;

import com.renridor.data.Category;
import com.renridor.data.Channel;
import com.renridor.data.LiveStream;
import com.renridor.data.SeriesCategory;
import com.renridor.data.Series;
import com.renridor.data.VodCategory;

import java.util.List;

public class ContentBundle {

    private List<Category> movies;
    private List<Channel> liveCategories;
    private List<SeriesCategory> seriesCategories;
    private List<Series> series;
    private List<VodCategory> vodCategories;
    private List<LiveStream> liveStreams;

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
