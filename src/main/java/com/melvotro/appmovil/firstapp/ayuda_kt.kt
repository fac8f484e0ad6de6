/*
 * Shows the help screen with two buttons. One goes back to FirstAppActivity and finishes this
 * activity. The other builds an email send intent addressed to the help address.
 */
package com.melvotro.appmovil.firstapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melvotro.appmovil.R

class ayuda_kt : AppCompatActivity(){
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.ayuda)

        // Referencia al botón de volver
        val btnVolver = findViewById<Button>(R.id.btnVolver)
        // Agregar acción para volver
        btnVolver.setOnClickListener {
            startActivity(Intent(this, FirstAppActivity::class.java))
            finish()
        }
        val btnFeedback = findViewById<Button>(R.id.btnFeedback)

        btnFeedback.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "message/rfc822"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("help@mail.example"))

            // Tying the intent to the Gmail package skips the app chooser. If Gmail is absent,
            // startActivity throws ActivityNotFoundException, which is caught below and shown as a
            // toast.
            intent.setPackage("com.google.android.gm")

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Gmail no está instalado", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
