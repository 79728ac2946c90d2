/*
 * Lazily builds one shared Retrofit instance from an OkHttp client, a Gson converter and the
 * RxJava2 call adapter. The client logs full request and response bodies and applies 30-second
 * timeouts, and Gson handles String values through a custom adapter.
 */
package com.renridor.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.renridor.utils.StringAdapter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
     private static Retrofit retrofit;

    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * Relative paths such as player_api.php resolve against this base, and Retrofit requires a
     * base URL that ends with a slash.
     */
    private static final String BASE_URL = "http://tv-server.example:8080/";


    public static Retrofit getRetrofit() {
        if (retrofit == null) {

            // The static builder is configured only here, inside the null check, so the logging
            // interceptor and timeouts are added once.
            clientBuilder.addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);

            // Gson with a custom adapter for String values
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Gson reads and writes every String-typed field through StringAdapter instead of its
            // default handling.
            gsonBuilder.registerTypeAdapter(String.class, new StringAdapter());
            gsonBuilder.serializeNulls();
            // Lenient mode lets Gson accept JSON that strict parsing would reject, such as
            // unquoted names or single-quoted strings.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            retrofit = new Retrofit
                    .Builder().baseUrl(BASE_URL)
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();


        }
        return retrofit;
    }

}
