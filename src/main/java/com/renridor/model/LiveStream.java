/*
 * Holds one stream entry parsed by Gson. Twelve @SerializedName fields mirror JSON keys, and id
 * and favorite are local. There are no setters, so all values, favorite included, come from the
 * full constructor or from deserialization. Ratings, dates and the container extension are kept as
 * the strings received, with no parsing.
 */
package com.renridor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** VOD movie stream (get_vod_streams), stored in vod_table. */
public class LiveStream {
    /**
     * Stays 0 for objects built by Gson.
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
    @SerializedName("stream_id")
    @Expose
    private Integer streamId;
    @SerializedName("stream_icon")
    @Expose
    private String streamIcon;
    /**
     * Both ratings are kept as strings here, unlike Series where rating_5based is a Double, so
     * numeric use needs parsing first.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("rating_5based")
    @Expose
    private String rating5based;
    @SerializedName("added")
    @Expose
    private String added;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("container_extension")
    @Expose
    private String containerExtension;
    @SerializedName("custom_sid")
    @Expose
    private String customSid;
    @SerializedName("direct_source")
    @Expose
    private String directSource;
    /**
     * Not mapped from JSON and has no setter, so a Gson-built object always reports false.
     */
    private boolean favorite;

    public LiveStream() {
    }

    public LiveStream(int id, Integer num, String name, String streamType, Integer streamId, String streamIcon, String rating, String rating5based, String added, String categoryId, String containerExtension, String customSid, String directSource, boolean favorite) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.rating = rating;
        this.rating5based = rating5based;
        this.added = added;
        this.categoryId = categoryId;
        this.containerExtension = containerExtension;
        this.customSid = customSid;
        this.directSource = directSource;
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    /**
     * Boxed and may be null; this class has no getPosition fallback like Channel's.
     */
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

    public String getRating() {
        return rating;
    }

    public String getRating5based() {
        return rating5based;
    }

    public String getAdded() {
        return added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getCustomSid() {
        return customSid;
    }

    public String getDirectSource() {
        return directSource;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
