package com.renridor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Server part of the player_api.php login answer (server_info). */
public class ServerInfo {
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("port")
    @Expose
    public String port;
    @SerializedName("https_port")
    @Expose
    public String httpsPort;
    @SerializedName("server_protocol")
    @Expose
    public String serverProtocol;
    @SerializedName("rtmp_port")
    @Expose
    public String rtmpPort;
    @SerializedName("timezone")
    @Expose
    public String timezone;
    @SerializedName("timestamp_now")
    @Expose
    public String timestampNow;
    @SerializedName("time_now")
    @Expose
    public String timeNow;

    public ServerInfo() {
    }
}
