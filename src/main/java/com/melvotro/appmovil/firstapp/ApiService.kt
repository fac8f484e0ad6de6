/*
 * Declares the Retrofit endpoints for reading a user's charts and data, adding an expense and
 * creating a chart. Each method returns an unexecuted Call, so callers must enqueue or execute it.
 */
package com.melvotro.appmovil.firstapp

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @GET("ver_graficos")
    fun verGraficos(@Query("id_usuario") idUsuario: Int): Call<VerGraficoResponse>

    @GET("ver_datos/{id_usuario}")
    fun ver_datos(
        @Path("id_usuario") idUsuario: Int
    ): Call<ApiResponse>

    @POST("añadir_gasto")
    fun añadirGasto(
        @Body request: CrearGastoRequest
    ): Call<CrearGastoResponse>

    @POST("crear_grafico")
    fun crearGrafico(
        @Body request: CrearGraficoRequest
    ): Call<CrearGraficoResponse>
}
