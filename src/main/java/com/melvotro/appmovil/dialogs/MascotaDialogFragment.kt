/*
 * Shows a cancelable dialog with a levitating mascot image and a greeting typed out one character
 * at a time. newInstance puts the greeting type into the arguments, and onCreateDialog reads it
 * back. It chooses the chat-help text for "asistente" and the welcome text for any other value, or
 * when there are no arguments.
 */
package com.melvotro.appmovil.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melvotro.appmovil.R

class MascotaDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_mascota, null)

        val saludoTextView = view.findViewById<TextView>(R.id.mascotaSaludo)
        val mascotaImage = view.findViewById<ImageView>(R.id.mascotaImage)

        // Obtener el tipo desde los argumentos
        val tipo = arguments?.getString("tipo") ?: "inicio"
        val saludo = if (tipo == "asistente") {
            "En este chat podés escribirme cualquier duda sobre finanzas o economía.\nYo responderé con consejos claros y útiles, siempre enfocados en ayudarte a mejorar tu gestión financiera.\n¡Probá escribirme algo!"
        } else {
            "Hola soy Wall, tu ayudante y asistente virtual.\nEstoy acá para ayudarte a gestionar tus finanzas."
        }

        // The typing is posted to the main looper, so the first character appears only after
        // onCreateDialog returns and the dialog is built.
        animarTexto(saludoTextView, saludo)
        val animacion = AnimationUtils.loadAnimation(context, R.anim.levitacion)
        mascotaImage.startAnimation(animacion)

        builder.setView(view)
        builder.setCancelable(true)

        return builder.create()
    }

    // Muestra el mensaje letra por letra, una cada `delay` milisegundos
    private fun animarTexto(textView: TextView, mensaje: String, delay: Long = 40L) {
        textView.text = ""
        val handler = Handler(Looper.getMainLooper())
        var index = 0
        // Each run appends one character and reposts itself after delay. A 100-character message
        // takes 99 delays of 40 ms, about 4 seconds. Once index reaches the length nothing is
        // reposted, so an empty message ends at once.
        handler.post(object : Runnable {
            override fun run() {
                if (index < mensaje.length) {
                    textView.append(mensaje[index].toString())
                    index++
                    handler.postDelayed(this, delay)
                }
            }
        })
    }

    companion object {
        fun newInstance(tipo: String): MascotaDialogFragment {
            val fragment = MascotaDialogFragment()
            val args = Bundle()
            args.putString("tipo", tipo)
            fragment.arguments = args
            return fragment
        }
    }
}
