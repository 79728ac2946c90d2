/*
 * Gson model of a movie's playable stream: its id, name and container extension as sent in the
 * reply. streamId is an Integer, so a missing key gives null, and unboxing it would throw.
 */
package com.renridor.model.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StreamInfo implements Serializable {



    @SerializedName("stream_id")
    @Expose
    private Integer streamId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("container_extension")
    @Expose
    private String containerExtension;

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getName() {
        return name;
    }

    public Integer getStreamId() {
        return streamId;
    }
}
