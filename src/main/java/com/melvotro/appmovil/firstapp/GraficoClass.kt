/*
 * Holds one chart's id, its id_usuario and its display name Nombre, the only field the list rows
 * show.
 */
package com.melvotro.appmovil.firstapp

data class GraficoClass(
    val id: Int,
    val id_usuario: Int,
    val Nombre: String
)
