/*
 * Gson model for a login reply: the user_info object maps to a UserInfo, which is read through
 * getUserInfo.
 */
package com.renridor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {


    @SerializedName("user_info")
    @Expose
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @SerializedName("server_info")
    @Expose
    private ServerInfo serverInfo;

}
