/*
 * Holds the charts and expenses in memory only, so they are lost when the process ends.
 * guardarDatos replaces both lists by reference.
 */
package com.melvotro.appmovil.firstapp

object DatosSave {
    // Variables en memoria
    var listaGastos: List<GastoClass> = emptyList()
    var listaGraficos: List<GraficoClass> = emptyList()

    fun guardarDatos(graficos: List<GraficoClass>, gastos: List<GastoClass>) {
        listaGraficos = graficos
        listaGastos = gastos
    }

    fun obtenerGastos(): List<GastoClass> = listaGastos

    fun obtenerGraficos(): List<GraficoClass> = listaGraficos
}
