/*
 * Persists the user's charts and expenses as Gson JSON strings in a private SharedPreferences file
 * and reads them back as lists. guardarDatos writes both keys in one apply, and each getter
 * returns an empty list when its key was never saved.
 */
package com.melvotro.appmovil.firstapp

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object DatosManager {
    private const val PREFS_NAME = "DatosUsuarioPrefs"
    private const val KEY_GRAFICOS = "graficos"
    private const val KEY_GASTOS = "gastos"
    private val gson = Gson()

    fun guardarDatos(context: Context, graficos: List<GraficoClass>, gastos: List<GastoClass>) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        val graficosJson = gson.toJson(graficos)
        val gastosJson = gson.toJson(gastos)
        editor.putString(KEY_GRAFICOS, graficosJson)
        editor.putString(KEY_GASTOS, gastosJson)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // reads right after this see the new values.
        editor.apply()
    }

    fun obtenerGastos(context: Context): List<GastoClass> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val json = prefs.getString(KEY_GASTOS, null)
        return if (json != null) {
            // The TypeToken keeps the List element type, so Gson builds GastoClass items rather
            // than generic maps.
            val type = object : TypeToken<List<GastoClass>>() {}.type
            gson.fromJson(json, type)
        } else {
            emptyList()
        }
    }

    fun obtenerGraficos(context: Context): List<GraficoClass> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val json = prefs.getString(KEY_GRAFICOS, null)
        return if (json != null) {
            val type = object : TypeToken<List<GraficoClass>>() {}.type
            gson.fromJson(json, type)
        } else {
            emptyList()
        }
    }
}
