/*
 * Gson model for an EPG reply: the epg_listings JSON array maps to a list of EpgListing, which
 * stays null when the key is absent.
 */
package com.renridor.model;

import com.renridor.model.epg.EpgListing;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EpgResponse implements Serializable {

    @SerializedName("epg_listings")
    @Expose
    private List<EpgListing> epgListings = null;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }
}
