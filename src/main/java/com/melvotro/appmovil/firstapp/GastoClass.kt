/*
 * Holds one expense record with category, integer amount, name, grafico_id and id, compared by
 * value as a data class.
 */
package com.melvotro.appmovil.firstapp

data class GastoClass(
    val Categoria: String,
    val Monto: Int,
    val Nombre: String,
    val grafico_id: Int,
    val id: Int
)
