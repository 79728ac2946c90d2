package com.renridor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Account part of the player_api.php login answer (user_info). */
public class UserInfo {
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("auth")
    @Expose
    private String auth;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("exp_date")
    @Expose
    private String expDate;
    @SerializedName("is_trial")
    @Expose
    private String isTrial;
    @SerializedName("active_cons")
    @Expose
    private String activeCons;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("max_connections")
    @Expose
    private String maxConnections;
    @SerializedName("allowed_output_formats")
    @Expose
    private List<String> allowedOutputFormats;

    public UserInfo() {
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMessage() {
        return message;
    }

    /** "1" when the credentials were accepted. */
    public String getAuth() {
        return auth;
    }

    /** "Active", "Expired", "Disabled" or "Banned". */
    public String getStatus() {
        return status;
    }

    /** Expiry as epoch seconds, null for an unlimited account. */
    public String getExpDate() {
        return expDate;
    }

    public String getIsTrial() {
        return isTrial;
    }

    public String getActiveCons() {
        return activeCons;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMaxConnections() {
        return maxConnections;
    }

    public List<String> getAllowedOutputFormats() {
        return allowedOutputFormats;
    }
}
