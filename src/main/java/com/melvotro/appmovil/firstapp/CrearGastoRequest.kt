/*
 * Request body for añadir_gasto, which adds an expense to the chart given by id_grafico.
 */
package com.melvotro.appmovil.firstapp

data class CrearGastoRequest(
    val id_grafico: Int,
    val nombre: String,
    val monto: Int,
    val cat: String
)
