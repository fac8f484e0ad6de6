package com.melvotro.appmovil.firstapp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melvotro.appmovil.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun chat(): MainActivity {
        val home = home()
        home.findViewById<View>(R.id.btnAsistente).performClick()
        return siguiente(home, MainActivity::class.java)
    }

    @Test
    fun eachMessageGetsTheModelsReply() {
        val chat = chat()
        assertNotNull(chat.supportFragmentManager.findFragmentByTag("MascotaAsistenteDialog"))
        val historial = chat.findViewById<TextView>(R.id.chatHistory)
        val entrada = chat.findViewById<EditText>(R.id.inputMessage)
        // Returns only the lines added by this message. A non-empty message waits for the user
        // line and the bot line; an empty one waits for nothing.
        fun enviar(mensaje: String): List<String> {
            val antes = historial.text.lines().size
            entrada.setText(mensaje)
            chat.findViewById<View>(R.id.sendButton).performClick()
            if (mensaje.isNotEmpty()) esperar { historial.text.lines().size == antes + 2 }
            return historial.text.lines().drop(antes)
        }

        val primera = enviar("¿Cómo ahorro?")
        assertEquals("Tú: ¿Cómo ahorro?", primera[0])
        assertEquals("", entrada.text.toString())
        assertTrue(primera[1].startsWith("Bot: ") && "¿Cómo ahorro?" in primera[1])
        val segunda = enviar("hola")
        assertTrue(segunda[1].startsWith("Bot: ") && "hola" in segunda[1])
        assertEquals(listOf("Tú:    ", "Bot: No entendí la respuesta."), enviar("   "))
        assertEquals(emptyList<String>(), enviar(""))

        // A second chat screen in the same test gets no mascot dialog.
        assertNull(chat().supportFragmentManager.findFragmentByTag("MascotaAsistenteDialog"))
    }
}
