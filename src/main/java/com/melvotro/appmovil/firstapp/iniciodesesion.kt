/*
 * Logs a user in. clickLogin trims the name and password fields and posts them as JSON to
 * login.php on the account server through a Volley queue. A successful reply that carries a name
 * and an email is saved to the "UsuarioPrefs" shared preferences before moving to
 * FirstAppActivity. Failure replies and network errors are shown in a toast. onCreate must run
 * first, because it binds the lateinit text fields that clickLogin reads.
 */
package com.melvotro.appmovil.firstapp

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.melvotro.appmovil.R
import org.json.JSONObject

class iniciodesesion : ComponentActivity() {
    /**
     * Bound in onCreate; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var txtContraseña: EditText
    private lateinit var txtNombre: EditText
    // One request queue for the screen, made at the first tap and shared by the taps after it.
    private val queue by lazy { Volley.newRequestQueue(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.inicioo)

        // Vincular campos con findViewById
        txtContraseña = findViewById(R.id.txtContraseña)
        txtNombre = findViewById(R.id.txtNombre)

        val btnRegistro = findViewById<Button>(R.id.idregistro)
        btnRegistro.setOnClickListener {
            startActivity(Intent(it.context, registrar::class.java))
            finish()
        }

        val btnVolver = findViewById<Button>(R.id.btnVolver)
        btnVolver.setOnClickListener {
            startActivity(Intent(it.context, FirstAppActivity::class.java))
            finish()
        }
    }

    fun clickLogin(view: View) {
        val strNombre = txtNombre.text.toString().trim()
        val strContraseña = txtContraseña.text.toString().trim()

        // Both values are trimmed, so input made only of spaces counts as empty and stops here
        // before any request is sent.
        if (strContraseña.isEmpty() || strNombre.isEmpty()) {
            Toast.makeText(this, "Contraseña y Nombre son obligatorios", Toast.LENGTH_LONG).show()
            return
        }

        val url = "${urlCuentas}login.php"

        val params = JSONObject().apply {
            put("nombre", strNombre)
            put("contraseña", strContraseña)
        }

        val request = JsonObjectRequest(
            Request.Method.POST,
            url,
            params,
            { response ->
                Log.d("LOGIN_RESPONSE", response.toString())
                // A missing success field reads as false, so such a reply takes the failure branch
                // and shows its mensaje or the default text.
                val success = response.optBoolean("success", false)
                if (success) {
                    val mensaje = response.optString("mensaje", "Inicio de sesión exitoso")
                    // A missing or non-object "datos" reads as empty, so it counts as incomplete data.
                    val datos = response.optJSONObject("datos") ?: JSONObject()

                    val nombre = datos.optString("nombre", "")
                    val email = datos.optString("email", "")
                    val telefono = datos.optString("telefono", "")
                    val fotoPerfil = datos.optString("foto_perfil", "")
                    // Each missing field becomes an empty string. id_usuario is read as text, so a
                    // numeric 7 is stored as "7".
                    val idUsuario = datos.optString("id_usuario", "")

                    // Validar antes de guardar
                    if (nombre.isNotEmpty() && email.isNotEmpty()) {
                        Toast.makeText(this, mensaje, Toast.LENGTH_LONG).show()

                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so FirstAppActivity can read the session right away.
                        val sharedPreferences = getSharedPreferences("UsuarioPrefs", MODE_PRIVATE)
                        with(sharedPreferences.edit()) {
                            putBoolean("sesion_activa", true)
                            putString("nombre_usuario", nombre)
                            putString("email_usuario", email)
                            putString("telefono_usuario", telefono)
                            putString("foto_perfil", fotoPerfil)
                            putString("id_usuario", idUsuario)
                            apply()
                        }

                        txtContraseña.text.clear()
                        txtNombre.text.clear()

                        val intent = Intent(this, FirstAppActivity::class.java)
                        startActivity(intent)
                        // Finishing here keeps the back button from returning to the login form
                        // after a successful login.
                        finish()
                    } else {
                        Toast.makeText(this, "Datos incompletos desde el servidor", Toast.LENGTH_LONG).show()
                    }
                } else {
                    val mensaje = response.optString("mensaje", "Error al iniciar sesión")
                    Toast.makeText(this, mensaje, Toast.LENGTH_LONG).show()
                }
            },
            { error ->
                Log.e("LOGIN_ERROR", error.toString())
                // error.message can be null for some Volley errors, and the string template then
                // prints "null".
                Toast.makeText(this, "Error al iniciar sesión: ${error.message}", Toast.LENGTH_LONG).show()
            }
        )

        // Volley delivers both callbacks on the main thread, which lets them show toasts and start
        // activities.
        queue.add(request)
    }

    companion object {
        // The setting appmovil.cuentas.url points the account requests (login.php, registrar.php)
        // at another server, such as the stand-in in stubs/.
        val urlCuentas: String
            get() = System.getProperty("appmovil.cuentas.url", "https://api.example/android_mysql/")
    }
}
