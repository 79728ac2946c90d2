/*
 * Builds stream, timeshift and player API addresses, and the query parameter maps those requests
 * need. Each address or map takes the username and password from AppSettings at call time. The
 * parameter helpers begin from getAuthParams and add their own keys.
 */
package com.renridor.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UrlBuilder {

    public static String buildStreamUrl( String path,   String streamId){
      return "http://iptv-server.example:8080/" + path +"/" + AppSettings.username + "/" + AppSettings.password + "/" + streamId;
    }

    public static String buildTimeshiftUrl(String streamId, String startTime, String duration) {
        // The path order is duration, then start time, then stream id, which differs from the
        // parameter order; for example, ("42", "S", "60") ends in "/60/S/42.m3u8".
        return "http://iptv-server.example:8080/timeshift/" + AppSettings.username + "/" + AppSettings.password + "/" + duration + "/" + startTime + "/" + streamId + ".m3u8";
    }

    /**
     * Joins entries as key=value pairs separated by "&", encoding both sides; for example, {"a b":
     * "x&y"} gives "a+b=x%26y". Pair order follows the map's iteration order, which a HashMap does
     * not fix. An empty map gives "".
     */
    public static String toQueryString(Map<?, ?> data) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> pair : data.entrySet()) {
            // The separator is added only once at least one pair has been written, so the result
            // never begins or ends with "&".
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(String.format("%s=%s",
                    urlEncode(pair.getKey().toString()),
                    urlEncode(pair.getValue().toString())
            ));
        }
        return sb.toString();
    }
    public static Map<String,String> getAuthParams(){
        // A new map is built on every call, so callers can add keys without affecting other
        // requests.
        Map<String,String> params = new HashMap<>();
        params.put("username", AppSettings.username);
        params.put("password", AppSettings.password);
        return params;
    }

    public static Map<String,String> getActionParams(String action){
        Map<String,String> params = getAuthParams();
        params.put("action", action);
        return params;
    }

    public static String getSeriesInfoUrl(String series_id){
        // Unlike the other params helpers, this one returns the full request address instead of a
        // map.
        String url = "http://iptv-server.example:8080/player_api.php?";
        Map<String,String> params = getAuthParams();
        params.put("action", "get_series_info");
        params.put("series_id", series_id);
        return  url + toQueryString(params);

    }

    public static Map<String,String> getShortEpgParams(String stream_id){
        Map<String,String> params = getAuthParams();
        params.put("action", "get_short_epg");
        params.put("stream_id", stream_id);

        return params;
    }

    public static Map<String,String> getVodInfoParams(String vod_id){
        Map<String,String> params = getAuthParams();
        params.put("action", "get_vod_info");
        params.put("vod_id", vod_id);
        return params;
    }

    /**
     * Every Java platform must support UTF-8, so the checked exception is only rethrown as an
     * unchecked one.
     */
    static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(e);
        }

    }
}
