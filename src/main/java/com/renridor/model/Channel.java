/*
 * Holds one live channel. Gson fills twelve @SerializedName fields from JSON keys, and id,
 * favorite and locked are local values. Only favorite and locked have setters; every other field
 * comes from the full constructor or from deserialization. getIconUrl and getPosition give other
 * names for the icon and number, and getPosition turns a missing number into 0.
 */
package com.renridor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Live channel (get_live_streams), stored in live_table. */
public class Channel {
    /**
     * Stays 0 for objects built by Gson, since only the full constructor sets it.
     */
    private int id;
    @SerializedName("num")
    @Expose
    private Integer num;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("stream_type")
    @Expose
    private String streamType;
    /**
     * Boxed Integer: getStreamId may return null when stream_id is absent, so unboxing it without
     * a check throws.
     */
    @SerializedName("stream_id")
    @Expose
    private Integer streamId;
    @SerializedName("stream_icon")
    @Expose
    private String streamIcon;
    @SerializedName("epg_channel_id")
    @Expose
    private String epgChannelId;
    @SerializedName("added")
    @Expose
    private String added;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("custom_sid")
    @Expose
    private String customSid;
    /**
     * tv_archive and tv_archive_duration are boxed as well and may be null when the keys are
     * missing.
     */
    @SerializedName("tv_archive")
    @Expose
    private Integer tvArchive;
    @SerializedName("direct_source")
    @Expose
    private String directSource;
    @SerializedName("tv_archive_duration")
    @Expose
    private Integer tvArchiveDuration;
    /**
     * Neither flag is read from JSON, so Gson-built objects start false on both until the setters
     * change them.
     */
    private boolean favorite;
    private boolean locked;

    public Channel() {
    }

    public Channel(int id, Integer num, String name, String streamType, Integer streamId, String streamIcon, String epgChannelId, String added, String categoryId, String customSid, Integer tvArchive, String directSource, Integer tvArchiveDuration, boolean favorite, boolean locked) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.epgChannelId = epgChannelId;
        this.added = added;
        this.categoryId = categoryId;
        this.customSid = customSid;
        this.tvArchive = tvArchive;
        this.directSource = directSource;
        this.tvArchiveDuration = tvArchiveDuration;
        this.favorite = favorite;
        this.locked = locked;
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

    public String getStreamType() {
        return streamType;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public String getAdded() {
        return added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCustomSid() {
        return customSid;
    }

    public Integer getTvArchive() {
        return tvArchive;
    }

    public String getDirectSource() {
        return directSource;
    }

    public Integer getTvArchiveDuration() {
        return tvArchiveDuration;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Logo URL (stream_icon). */
    public String getIconUrl() {
        return streamIcon;
    }

    /** Position in the provider's list (num), 0 when unknown. */
    public int getPosition() {
        // Tests for null before unboxing: num 7 gives 7, and a missing num gives 0 instead of a
        // NullPointerException.
        return num != null ? num : 0;
    }
}
