/*
 * Gson model of a movie details reply, holding the info object and the movie_data stream object;
 * either stays null when its key is absent.
 */
package com.renridor.model;

import com.renridor.model.vod.MovieInfo;
import com.renridor.model.vod.StreamInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieResponse implements Serializable {

    @SerializedName("info")
    @Expose
    private MovieInfo info;
    @SerializedName("movie_data")
    @Expose
    private StreamInfo movieData;

    public MovieInfo getInfo() {
        return info;
    }

    public StreamInfo getMovieData() {
        return movieData;
    }
}
