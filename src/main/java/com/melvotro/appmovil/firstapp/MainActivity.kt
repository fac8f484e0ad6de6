/*
 * A chat screen that passes each typed message to a generative model, prefixed with a fixed role
 * text, and appends both the message and the reply to one text view. A send click echoes and
 * clears the input, then sendMessageToBot launches a coroutine tied to the activity's lifecycle.
 * That coroutine runs the model call on the IO dispatcher and appends the reply or the error back
 * on the main thread. A SharedPreferences flag makes the mascot dialog appear only on the first
 * launch.
 */
package com.melvotro.appmovil.firstapp

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.content
import com.melvotro.appmovil.R
import com.melvotro.appmovil.dialogs.MascotaDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity() {

    private lateinit var chatHistory: TextView
    private lateinit var inputMessage: EditText
    private lateinit var sendButton: Button

    /**
     * Prepended to every prompt, so it is the only steering the model gets: the assistant's name,
     * a scope limited to finance and economy, and a friendly tone.
     */
    private val role =
        "Eres una IA llamada Wall, eres capaz de recordar conversaciones anteriores " +
                "con el usuario y proporcionar informacion relevante. Estas encargado " +
                "de ayudar a personas para que puedan aprender a gestionar de manera inteligente " +
                "sus finanzas y llevar un buen asesoramiento economico. Para ello necesito que " +
                "seas capaz de resolver cualquier problema planteado con respecto a finanzas " +
                "y a la economia. Agregado a ello es vital que solo seas capaz de resolver problemas " +
                "relacionados con finanzas y a la economia, rechazando asi toda peticion cuyo motivo " +
                "o tema no este relacionado con las finanzas y a la economia. Necesito que tu forma " +
                "de expresarte sea agradable y para nada grosera o seria."


    private val apiKey = "YOUR_API_KEY"

    /**
     * Built once per activity instance with apiKey and shared by every send.
     */
    val generativeModel = GenerativeModel(
        modelName = "gemini-2.5-flash",
        apiKey = apiKey
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chatbot)

        // Enlazar componentes del layout
        chatHistory = findViewById(R.id.chatHistory)
        inputMessage = findViewById(R.id.inputMessage)
        sendButton = findViewById(R.id.sendButton)

        sendButton.setOnClickListener {
            val userMessage = inputMessage.text.toString()
            // No trimming is done, so a message of only spaces is still sent.
            if (userMessage.isNotEmpty()) {
                appendMessage("Tú: $userMessage")
                // The input is cleared before the reply arrives, so several requests can be in
                // flight at once, and each reply is appended whenever its call finishes.
                inputMessage.text.clear()
                sendMessageToBot(userMessage)
            }
        }

        findViewById<Button>(R.id.btnVolverPrincipio)
            .setOnClickListener {
                startActivity(Intent(it.context, FirstAppActivity::class.java))
                finish()
            }
        val prefs = getSharedPreferences("MascotaPrefs", MODE_PRIVATE)
        val yaMostradoAsistente = prefs.getBoolean("mascotaAsistenteMostrada", false)

        // The flag is written right after show() is called, so the dialog does not come back on
        // later launches even if it is dismissed at once.
        if (!yaMostradoAsistente) {
            MascotaDialogFragment.newInstance("asistente")
                .show(supportFragmentManager, "MascotaAsistenteDialog")

            prefs.edit().putBoolean("mascotaAsistenteMostrada", true).apply()
        }
    }

    private fun appendMessage(message: String) {
        // The leading newline puts each message on its own line.
        chatHistory.append("\n$message")
    }

    private fun sendMessageToBot(userMessage: String) {
        lifecycleScope.launch {
            try {
                // For the input "ahorro" the model receives the role text, then "Usuario: ahorro",
                // then "Bot:" on separate lines, with no earlier turns of the chat.
                val prompt = "$role\nUsuario: $userMessage\nBot:"
                // Ejecuta generateContent en hilo de IO
                val response = withContext(Dispatchers.IO) {
                    generativeModel.generateContent(
                        content {
                            addText(prompt)
                        }
                    )
                }
                // A response that carries no text falls back to a fixed Spanish notice instead of
                // showing "null".
                val botReply = response.text ?: "No entendí la respuesta."
                appendMessage("Bot: $botReply")

            } catch (e: Exception) {
                // Any exception from the call, for example a network or key error, is shown in the
                // chat with its message.
                appendMessage("Error: ${e.message}")
            }
        }
    }
}
