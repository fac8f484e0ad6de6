/*
 * Carries the user's charts and expenses lists inside ApiResponse.
 */
package com.melvotro.appmovil.firstapp

data class DatosUsuarioResponse(
    val graficos: List<GraficoClass>,
    val gastos: List<GastoClass>
)
