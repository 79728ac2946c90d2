/*
 * Mutable holder for an episode's number, title and link, all kept as strings. They are set
 * through setters after the no-argument constructor, and any field not yet set reads as null.
 */
package com.renridor.model;

/** One episode of a series season (filled from get_series_info). */
public class EpisodeItem {
    private String number;
    private String title;
    private String link;

    public EpisodeItem() {
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
