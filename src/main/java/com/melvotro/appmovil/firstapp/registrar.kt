/*
 * Collects four fields and refuses locally when any is blank after trimming; otherwise it posts
 * them as one JSON object through a Volley queue. The answer arrives later on the main thread
 * through the listener lambdas. On a success flag the login screen is started and this one is
 * finished. Any other reply, or a network or HTTP error, leaves the user here with a Toast. The
 * two navigation buttons also finish this screen, so back does not return to a half-filled form.
 */
package com.melvotro.appmovil.firstapp

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.melvotro.appmovil.R
import org.json.JSONObject

/**
 * Sign-up screen: sends name, e-mail, phone and password to registrar.php beside login.php and
 * opens the login screen once the account exists.
 */
class registrar : ComponentActivity() {
    private lateinit var txtNombre: EditText
    private lateinit var txtEmail: EditText
    private lateinit var txtTelefono: EditText
    private lateinit var txtContraseña: EditText
    /**
     * Built on first use, so the queue exists only once a valid sign-up is sent.
     */
    private val queue by lazy { Volley.newRequestQueue(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.resgistrar)

        txtNombre = findViewById(R.id.txtNombre)
        txtEmail = findViewById(R.id.txtEmail)
        txtTelefono = findViewById(R.id.txtTelefono)
        txtContraseña = findViewById(R.id.txtContraseña)

        findViewById<Button>(R.id.idregistrarr).setOnClickListener { registrarUsuario() }

        findViewById<Button>(R.id.idinicio).setOnClickListener {
            startActivity(Intent(it.context, iniciodesesion::class.java))
            finish()
        }

        findViewById<Button>(R.id.btnVolver).setOnClickListener {
            startActivity(Intent(it.context, FirstAppActivity::class.java))
            finish()
        }
    }

    private fun registrarUsuario() {
        // Trimming makes a whitespace-only field count as empty: an e-mail of " " becomes "" and
        // stops at the check below. The password is trimmed too, so "clave1 " is sent as "clave1".
        val strNombre = txtNombre.text.toString().trim()
        val strEmail = txtEmail.text.toString().trim()
        val strTelefono = txtTelefono.text.toString().trim()
        val strContraseña = txtContraseña.text.toString().trim()

        if (strNombre.isEmpty() || strEmail.isEmpty() || strTelefono.isEmpty() || strContraseña.isEmpty()) {
            Toast.makeText(this, "Todos los campos son obligatorios", Toast.LENGTH_LONG).show()
            return
        }

        val params = JSONObject().apply {
            put("nombre", strNombre)
            put("email", strEmail)
            put("telefono", strTelefono)
            put("contraseña", strContraseña)
        }

        // The base from iniciodesesion.urlCuentas is joined directly to the file name, so it must
        // end with a slash.
        val request = JsonObjectRequest(
            Request.Method.POST,
            "${iniciodesesion.urlCuentas}registrar.php",
            params,
            { response ->
                Log.d("REGISTRO_RESPONSE", response.toString())
                // A reply without a success key counts as a refusal.
                if (response.optBoolean("success", false)) {
                    Toast.makeText(this, response.optString("mensaje", "Registro exitoso"), Toast.LENGTH_LONG).show()
                    startActivity(Intent(this, iniciodesesion::class.java))
                    finish()
                } else {
                    Toast.makeText(this, response.optString("mensaje", "Error al registrarse"), Toast.LENGTH_LONG).show()
                }
            },
            { error ->
                Log.e("REGISTRO_ERROR", error.toString())
                Toast.makeText(this, "Error al registrarse: ${error.message}", Toast.LENGTH_LONG).show()
            }
        )

        queue.add(request)
    }
}
