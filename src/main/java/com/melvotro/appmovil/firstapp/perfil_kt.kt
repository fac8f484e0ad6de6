/*
 * Fills three text views from the UsuarioPrefs preferences once, in onCreate, so values saved
 * later show only when the screen is built again. The back button starts FirstAppActivity and
 * finishes this screen, so it does not stay beneath it.
 */
package com.melvotro.appmovil.firstapp

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melvotro.appmovil.R

/**
 * Shows the name, e-mail and phone that the login stored in UsuarioPrefs.
 */
class perfil_kt : AppCompatActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.perfil)

        val prefs = getSharedPreferences("UsuarioPrefs", MODE_PRIVATE)
        // A missing key shows as an empty field.
        findViewById<TextView>(R.id.txtNombre).text = prefs.getString("nombre_usuario", "")
        findViewById<TextView>(R.id.txtEmail).text = prefs.getString("email_usuario", "")
        findViewById<TextView>(R.id.txtTelefono).text = prefs.getString("telefono_usuario", "")

        findViewById<Button>(R.id.btnVolver).setOnClickListener {
            startActivity(Intent(this, FirstAppActivity::class.java))
            finish()
        }
    }
}
