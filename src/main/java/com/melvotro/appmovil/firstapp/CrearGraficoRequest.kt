/*
 * Request body for crear_grafico, which names a new chart for a user.
 */
package com.melvotro.appmovil.firstapp

data class CrearGraficoRequest(
    val id_usuario: Int,
    val nombre: String
)
