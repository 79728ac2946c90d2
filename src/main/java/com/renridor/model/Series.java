/*
 * Holds one series as parsed by Gson. Fifteen @SerializedName fields mirror JSON keys, and id is
 * the only local field. The class exposes getters only, so every value comes from the full
 * constructor or from deserialization. Most values stay as strings; seriesId and num are boxed
 * integers and rating5based is a Double.
 */
package com.renridor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Series (get_series), stored in series_table. */
public class Series {
    /**
     * Stays 0 unless the full constructor is used.
     */
    private int id;
    @SerializedName("num")
    @Expose
    private Integer num;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Boxed; null when series_id is absent, so callers must check before unboxing.
     */
    @SerializedName("series_id")
    @Expose
    private Integer seriesId;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("plot")
    @Expose
    private String plot;
    @SerializedName("cast")
    @Expose
    private String cast;
    @SerializedName("director")
    @Expose
    private String director;
    @SerializedName("genre")
    @Expose
    private String genre;
    /**
     * This JSON key is camel case, unlike the snake case keys around it, so the annotation must
     * keep that exact spelling or the field stays null.
     */
    @SerializedName("releaseDate")
    @Expose
    private String releaseDate;
    @SerializedName("last_modified")
    @Expose
    private String lastModified;
    /**
     * rating stays a string while rating_5based below is parsed as a Double; a non-numeric
     * rating_5based value makes Gson's parse of this object fail.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("rating_5based")
    @Expose
    private Double rating5based;
    @SerializedName("youtube_trailer")
    @Expose
    private String youtubeTrailer;
    @SerializedName("episode_run_time")
    @Expose
    private String episodeRunTime;
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    public Series() {
    }

    public Series(int id, Integer num, String name, Integer seriesId, String cover, String plot, String cast, String director, String genre, String releaseDate, String lastModified, String rating, Double rating5based, String youtubeTrailer, String episodeRunTime, String categoryId) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.seriesId = seriesId;
        this.cover = cover;
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.lastModified = lastModified;
        this.rating = rating;
        this.rating5based = rating5based;
        this.youtubeTrailer = youtubeTrailer;
        this.episodeRunTime = episodeRunTime;
        this.categoryId = categoryId;
    }

    public int getId() {
        return id;
    }

    public Integer getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public String getCover() {
        return cover;
    }

    public String getPlot() {
        return plot;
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

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getRating() {
        return rating;
    }

    public Double getRating5based() {
        return rating5based;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public String getEpisodeRunTime() {
        return episodeRunTime;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
