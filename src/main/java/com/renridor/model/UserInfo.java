package com.renridor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Account part of the player_api.php login answer (user_info). */
public class UserInfo {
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

    public UserInfo() {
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
}
