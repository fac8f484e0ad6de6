// Stand-in for the generative model client (com.google.ai.client.generativeai), which no registry
// here serves. It holds only what MainActivity calls and talks to no model: it answers from the
// prompt it is given, and with no text part when the user's line of the prompt is blank.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content

/**
 * Only the model name and key are taken; the library's constructor also accepts generation and
 * safety settings.
 */
class GenerativeModel(val modelName: String, val apiKey: String) {

    suspend fun generateContent(vararg prompt: Content): GenerateContentResponse {
        val text = prompt.flatMap { it.parts }.joinToString("\n")
        // The user's line is the last one that starts with "Usuario:".
        val pregunta = text.lines().lastOrNull { it.startsWith("Usuario:") }
            ?.removePrefix("Usuario:")?.trim() ?: text.trim()
        if (pregunta.isEmpty()) return GenerateContentResponse(null)
        val palabras = pregunta.split(Regex("\\s+")).size
        return GenerateContentResponse(
            "Sobre \"$pregunta\" ($palabras palabras): revisá tus gastos de cada mes y apartá una parte de tus ingresos."
        )
    }
}

class GenerateContentResponse(val text: String?)
