/*
 * Holds a single user id, id_usuario, as a data class.
 */
package com.melvotro.appmovil.firstapp

data class VerGraficoResponse(val id_usuario: Int )
