// Stand-in for com.google.ai.client.generativeai.type: the prompt that GenerativeModel (also a
// stand-in, see there) is given, built with content { addText(...) }.
package com.google.ai.client.generativeai.type

/**
 * Parts here are plain strings, not the library's Part objects, and no role is kept.
 */
class Content(val parts: List<String>) {
    class Builder {
        private val parts = mutableListOf<String>()

        fun addText(text: String): Builder = apply { parts.add(text) }

        fun build() = Content(parts)
    }
}

fun content(init: Content.Builder.() -> Unit): Content = Content.Builder().apply(init).build()
