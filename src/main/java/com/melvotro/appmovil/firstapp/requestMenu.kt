/*
 * Two independent requests share this screen. One sends the id saved in UsuarioPrefs to ver_datos
 * and stores the returned charts and expenses through DatosManager.guardarDatos; the other
 * validates three inputs and posts a CrearGastoRequest. Both go through RetrofitInstance.api with
 * enqueue, so the click handler returns at once and the callbacks later update the screen or show
 * a Toast. Nothing is sent when a required value is missing or cannot be parsed. Neither action
 * depends on the other: an expense can be added without loading data first.
 */
package com.melvotro.appmovil.firstapp

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melvotro.appmovil.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the logged-in user's charts and expenses into DatosManager, and adds an expense to a chart.
 */
class requestMenu : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.request_menu)

        val responseText = findViewById<TextView>(R.id.responseText)
        val nombreInput = findViewById<EditText>(R.id.nombreInput)
        val amountInput = findViewById<EditText>(R.id.amountInput)
        val categorySpinner = findViewById<Spinner>(R.id.categorySpinner)
        val graficoIdInput = findViewById<EditText>(R.id.graficoIdInput)

        findViewById<Button>(R.id.btnGetData).setOnClickListener {
            // Login stores the user's id as text.
            val idUsuario = getSharedPreferences("UsuarioPrefs", MODE_PRIVATE)
                .getString("id_usuario", null)?.toIntOrNull()
            // The id is null when no one has logged in or the stored id is not a number, and the
            // request is then never sent.
            if (idUsuario == null) {
                Toast.makeText(this, "Iniciá sesión para cargar tus datos", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            RetrofitInstance.api.ver_datos(idUsuario).enqueue(object : Callback<ApiResponse> {
                override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                    // For a non-2xx status Retrofit gives a null body, so that case and a reply
                    // without datos both end in the error Toast.
                    val datos = response.body()?.datos
                    if (response.isSuccessful && datos != null) {
                        DatosManager.guardarDatos(this@requestMenu, datos.graficos, datos.gastos)
                        // For example, two charts and three expenses show "Gráficos: 2, gastos:
                        // 3".
                        responseText.text = "Gráficos: ${datos.graficos.size}, gastos: ${datos.gastos.size}"
                    } else {
                        Toast.makeText(this@requestMenu, "Error en la respuesta", Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                    Toast.makeText(this@requestMenu, "Error: ${t.message}", Toast.LENGTH_LONG).show()
                }
            })
        }

        findViewById<Button>(R.id.btninsertar).setOnClickListener {
            val nombre = nombreInput.text.toString().trim()
            // The amount is not trimmed: " 1500", "15.5" and "" all give null and are refused.
            val monto = amountInput.text.toString().toIntOrNull()
            val idGrafico = graficoIdInput.text.toString().toIntOrNull()
            if (nombre.isEmpty() || monto == null || idGrafico == null) {
                Toast.makeText(this, "Nombre, monto y gráfico son obligatorios", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            val request = CrearGastoRequest(idGrafico, nombre, monto, categorySpinner.selectedItem.toString())
            RetrofitInstance.api.añadirGasto(request).enqueue(object : Callback<CrearGastoResponse> {
                override fun onResponse(call: Call<CrearGastoResponse>, response: Response<CrearGastoResponse>) {
                    // An error status also has a null body here, so a server refusal such as an
                    // unknown chart shows the generic text instead of the server's message.
                    val mensaje = response.body()?.mensaje ?: "Error en la respuesta"
                    Toast.makeText(this@requestMenu, mensaje, Toast.LENGTH_LONG).show()
                }

                override fun onFailure(call: Call<CrearGastoResponse>, t: Throwable) {
                    Toast.makeText(this@requestMenu, "Error: ${t.message}", Toast.LENGTH_LONG).show()
                }
            })
        }

        findViewById<Button>(R.id.btnVolver).setOnClickListener {
            startActivity(Intent(it.context, FirstAppActivity::class.java))
            finish()
        }
    }
}
