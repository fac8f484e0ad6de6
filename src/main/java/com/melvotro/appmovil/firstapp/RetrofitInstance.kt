package com.melvotro.appmovil.firstapp

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {
    // The setting appmovil.api.url points the app at another server, such as the stand-in in stubs/.
    private val BASE_URL = System.getProperty("appmovil.api.url", "http://10.133.108.52:5000")

    /**
     * Built on the first access to api and reused after that. The lazy block runs only once, even
     * across threads.
     */
    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
