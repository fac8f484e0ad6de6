/*
 * Wraps the user's charts and expenses returned by the ver_datos call under datos.
 */
package com.melvotro.appmovil.firstapp

data class ApiResponse(
    val datos: DatosUsuarioResponse
)
