/*
 * A screen that asks the backend to create a chart named by the user and reports the outcome with
 * toasts. The click builds a CrearGraficoRequest and enqueues it on the shared Retrofit API, so
 * the request never blocks the UI. Retrofit delivers the outcome to onResponse when the server
 * answers with any status, or to onFailure when no usable response arrives. The back button opens
 * FirstAppActivity and finishes this one.
 */
package com.melvotro.appmovil.firstapp

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melvotro.appmovil.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.request)

        val nombreInput = findViewById<EditText>(R.id.txtpost)
        val botonCrear = findViewById<Button>(R.id.btnpost)
        val volver = findViewById<Button>(R.id.btnVolver)

        volver.setOnClickListener {
            val intent = Intent(it.context, FirstAppActivity::class.java)
            startActivity(intent)
            finish()
        }

        // id_usuario is always 1. nombre is sent exactly as typed, even when empty.
        botonCrear.setOnClickListener {
            val request = CrearGraficoRequest(
                id_usuario = 1,
                nombre = nombreInput.text.toString()
            )

            // enqueue runs the HTTP call on a background thread, and on Android Retrofit calls
            // back on the main thread, which is why the callbacks can show toasts directly.
            RetrofitInstance.api.crearGrafico(request)
                .enqueue(object : Callback<CrearGraficoResponse> {
                    override fun onResponse(
                        call: Call<CrearGraficoResponse>,
                        response: Response<CrearGraficoResponse>
                    ) {
                        // isSuccessful covers status codes 200 to 299 only.
                        if (response.isSuccessful) {
                            val data = response.body()
                            // If a 2xx answer has an empty body, data is null and the toast reads
                            // "ID: null".
                            Toast.makeText(
                                this@RequestActivity,
                                "Gráfico creado ID: ${data?.id_grafico}",
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Log.e("RequestActivity", "Código: ${response.code()}")
                            // string() reads and consumes the error body, so it can be read only
                            // once.
                            Log.e("RequestActivity", "ErrorBody: ${response.errorBody()?.string()}")
                            Toast.makeText(
                                this@RequestActivity,
                                "Error en la respuesta",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    // Reached on connection errors, timeouts or a body the Gson converter cannot
                    // parse, never for HTTP error codes.
                    override fun onFailure(call: Call<CrearGraficoResponse>, t: Throwable) {
                        Toast.makeText(
                            this@RequestActivity,
                            "Error: ${t.message}",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
        }
    }
}
