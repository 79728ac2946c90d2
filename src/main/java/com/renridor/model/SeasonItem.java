/*
 * Mutable holder for a season's id, name and episode list, filled through setters. getEpisodes
 * returns the stored list itself, so changes to it show through this object, and it is null until
 * setEpisodes runs.
 */
package com.renridor.model;

import java.util.List;

/** One season of a series with its episodes (filled from get_series_info). */
public class SeasonItem {
    private String id;
    private String name;
    private List<EpisodeItem> episodes;

    public SeasonItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EpisodeItem> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<EpisodeItem> episodes) {
        this.episodes = episodes;
    }
}
