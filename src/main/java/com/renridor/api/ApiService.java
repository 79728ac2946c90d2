package com.renridor.api;

import com.renridor.data.Category;
import com.renridor.data.Channel;
import com.renridor.data.LiveStream;
import com.renridor.data.SeriesCategory;
import com.renridor.data.Series;
import com.renridor.data.VodCategory;

import com.renridor.model.EpgResponse;
import com.renridor.model.LoginResponse;
import com.renridor.model.MovieResponse;

import e.a.m;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApiService {

    @GET("player_api.php")
    Call<LoginResponse> fetchUserInfo(@QueryMap Map<String, String> filter);



    @GET("player_api.php")
    m<List<Channel>> fetchLiveCategories(@QueryMap Map<String, String> filter);

    @GET("player_api.php")
    m<List<LiveStream>> fetchLiveStreams(@QueryMap Map<String, String> filter);



    @GET("player_api.php")
    m<List<Category>> fetchMovies(@QueryMap Map<String, String> filter);

    @GET("player_api.php")
    Call<EpgResponse> fetchVodInfo(@QueryMap Map<String, String> filter);
    @GET("player_api.php")
    m<List<VodCategory>> fetchVodCategories(@QueryMap Map<String, String> filter);



    @GET("player_api.php")
    m<List<Series>> fetchSeries(@QueryMap Map<String, String> filter);


    @GET("player_api.php")
    Call<MovieResponse> fetchSeriesInfo(@QueryMap Map<String, String> filter);

    @GET("player_api.php")
    m<List<SeriesCategory>> fetchSeriesCategories(@QueryMap Map<String, String> filter);



}
