/*
 * Gson model of a movie's descriptive data, mapped from the JSON keys in the SerializedName
 * annotations. Every field is a String except backdropPath, which is a list of strings. Values
 * such as rating, age and release date are kept as received, unparsed. Ten of the fifteen fields
 * have getters, and the rest are filled but not exposed here.
 */
package com.renridor.model.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MovieInfo implements Serializable {


    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cover_big")
    @Expose
    private String coverBig;
    @SerializedName("movie_image")
    @Expose
    private String movieImage;
    @SerializedName("releasedate")
    @Expose
    private String releaseDate;
    @SerializedName("youtube_trailer")
    @Expose
    private String youtubeTrailer;
    @SerializedName("director")
    @Expose
    private String director;
    @SerializedName("actors")
    @Expose
    private String actors;
    @SerializedName("cast")
    @Expose
    private String cast;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("plot")
    @Expose
    private String plot;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("rating_mpaa")
    @Expose
    private String ratingMpaa;
    @SerializedName("genre")
    @Expose
    private String genre;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("backdrop_path")
    @Expose
    private List<String> backdropPath = null;


    public List<String> getBackdropPath() {
        return backdropPath;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public String getPlot() {
        return plot;
    }

    /**
     * Rating and MPAA rating come from separate keys and are returned as raw text.
     */
    public String getRating() {
        return rating;
    }

    public String getRatingMpaa() {
        return ratingMpaa;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getAge() {
        return age;
    }
}
