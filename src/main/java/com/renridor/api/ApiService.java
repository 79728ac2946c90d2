/*
 * Declares the Retrofit endpoints for one server script: every method sends a GET to
 * player_api.php, and the caller's query map alone selects what the server returns. Single-object
 * responses come back as a Call that the caller must execute or enqueue. List responses come back
 * as an RxJava Observable, which works because RetrofitClient registers the RxJava2 call adapter
 * and a Gson converter.
 */
package com.renridor.api;

import com.renridor.model.Category;
import com.renridor.model.Channel;
import com.renridor.model.LiveStream;
import com.renridor.model.SeriesCategory;
import com.renridor.model.Series;
import com.renridor.model.VodCategory;

import com.renridor.model.EpgResponse;
import com.renridor.model.LoginResponse;
import com.renridor.model.MovieResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Retrofit turns each map entry into a query parameter, so the map's contents are the only
     * thing that tells this request apart from the other calls to the same path.
     */
    @GET("player_api.php")
    Call<LoginResponse> fetchUserInfo(@QueryMap Map<String, String> filter);



    @GET("player_api.php")
    Observable<List<Channel>> fetchLiveStreams(@QueryMap Map<String, String> filter);

    @GET("player_api.php")
    Observable<List<LiveStream>> fetchVodStreams(@QueryMap Map<String, String> filter);



    @GET("player_api.php")
    Observable<List<Category>> fetchLiveCategories(@QueryMap Map<String, String> filter);

    @GET("player_api.php")
    Call<EpgResponse> fetchShortEpg(@QueryMap Map<String, String> filter);
    @GET("player_api.php")
    Observable<List<VodCategory>> fetchVodCategories(@QueryMap Map<String, String> filter);



    @GET("player_api.php")
    Observable<List<Series>> fetchSeries(@QueryMap Map<String, String> filter);


    @GET("player_api.php")
    Call<MovieResponse> fetchVodInfo(@QueryMap Map<String, String> filter);

    @GET("player_api.php")
    Observable<List<SeriesCategory>> fetchSeriesCategories(@QueryMap Map<String, String> filter);



}
