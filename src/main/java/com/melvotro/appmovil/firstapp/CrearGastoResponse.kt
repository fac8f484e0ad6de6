/*
 * Reply to añadir_gasto, carrying the new expense's id and a message.
 */
package com.melvotro.appmovil.firstapp

data class CrearGastoResponse(
    val id_gasto: Int,
    val mensaje: String
)
