/*
 * Reply to crear_grafico, with a message and the new chart's id.
 */
package com.melvotro.appmovil.firstapp

data class CrearGraficoResponse(
    val mensaje: String,
    val id_grafico: Int
)
