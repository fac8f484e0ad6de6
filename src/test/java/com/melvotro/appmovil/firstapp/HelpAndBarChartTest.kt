/*
 * Covers the help screen's feedback button and the three-bar chart screen, each driven through its
 * views under Robolectric.
 */
package com.melvotro.appmovil.firstapp

import android.content.Intent
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.melvotro.appmovil.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HelpAndBarChartTest {

    @Test
    fun feedbackGoesToGmailOrSaysItIsMissing() {
        val ayuda = Robolectric.buildActivity(ayuda_kt::class.java).setup().get()
        ayuda.findViewById<View>(R.id.btnFeedback).performClick()
        val mail = shadowOf(ayuda).nextStartedActivity
        assertEquals("com.google.android.gm", mail.`package`)
        assertArrayEquals(arrayOf("help@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // From here Robolectric throws when no activity matches an intent, as on a device without
        // Gmail, so the second press takes the fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        ayuda.findViewById<View>(R.id.btnFeedback).performClick()
        assertEquals("Gmail no está instalado", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachPressDrawsOneChartOfTheThreeValues() {
        val pantalla = Robolectric.buildActivity(Second_Activity::class.java).setup().get()
        listOf(R.id.edit1 to "50", R.id.edit2 to "100", R.id.edit3 to "25")
            .forEach { (id, valor) -> pantalla.findViewById<EditText>(id).setText(valor) }
        val contenedor = pantalla.findViewById<FrameLayout>(R.id.contenedorGrafico)
        pantalla.findViewById<View>(R.id.btnGraficar).performClick()
        pantalla.findViewById<View>(R.id.btnGraficar).performClick()
        // The second press replaces the first chart instead of adding a second.
        assertEquals(1, contenedor.childCount)

        val grafico = contenedor.getChildAt(0)
        grafico.layout(0, 0, 1000, 400)
        // A Canvas with no bitmap is enough, since Robolectric's shadow records each drawRect
        // call.
        val canvas = Canvas()
        grafico.draw(canvas)
        val anchos = (0 until 3).map { shadowOf(canvas).getDrawnRect(it).let { r -> r.right - r.left } }
        // The rects are read in call order. The largest value, 100, spans 700 of the 1000-pixel
        // width and the others scale with it: 50 gives 350 and 25 gives 175.
        assertEquals(listOf(350f, 700f, 175f), anchos)
    }
}
