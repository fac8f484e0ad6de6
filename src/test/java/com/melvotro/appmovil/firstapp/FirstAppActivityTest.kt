/*
 * Checks the home screen: the mascot greeting appears only on the first start, each button and
 * drawer item starts its screen, a saved session changes which controls show, and the mascot
 * dialog's text depends on its argument. Each check builds a fresh home with home() and reads the
 * intent it started instead of opening the target.
 */
package com.melvotro.appmovil.firstapp

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import com.melvotro.appmovil.R
import com.melvotro.appmovil.dialogs.MascotaDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirstAppActivityTest {

    @Test
    fun homeGreetsOnceAndOpensEachScreen() {
        assertNotNull(home().supportFragmentManager.findFragmentByTag("MascotaDialog"))
        // A second home in the same test finds the greeting already given and shows no dialog.
        assertNull(home().supportFragmentManager.findFragmentByTag("MascotaDialog"))

        mapOf(
            R.id.SecActivity to registrar::class.java,
            R.id.BtnIniciarSesion to iniciodesesion::class.java,
            R.id.btnUltimosMovimientos to requestMenu::class.java,
            R.id.btnResumenMensual to ShowGraphActivity::class.java,
            R.id.btnAsistente to MainActivity::class.java,
            R.id.btnGraficar to RequestActivity::class.java
        ).forEach { (button, screen) ->
            val activity = home()
            activity.findViewById<View>(button).performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        mapOf(R.id.nav_ayuda to ayuda_kt::class.java, R.id.nav_perfil to perfil_kt::class.java)
            .forEach { (item, screen) ->
                val activity = home()
                activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
                assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
            }
    }

    @Test
    fun activeSessionHidesAccountButtons() {
        // Only the flag is set, with no user, and that is enough to switch the buttons.
        RuntimeEnvironment.getApplication().getSharedPreferences("UsuarioPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("sesion_activa", true).commit()
        val activity = home()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.SecActivity).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.BtnIniciarSesion).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txtCuentaActiva).visibility)
    }

    @Test
    fun mascotGreetsTheAssistantApart() {
        // Hosts the dialog in a plain activity so no home greeting interferes. It then runs the
        // main looper ahead by 20 seconds, so whatever the dialog schedules has happened before
        // the text is read.
        fun saludo(dialog: MascotaDialogFragment): String {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            dialog.show(activity.supportFragmentManager, "saludo")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
            return dialog.dialog!!.findViewById<TextView>(R.id.mascotaSaludo).text.toString()
        }
        // With the "asistente" argument the text differs from the default greeting of a dialog
        // built without one.
        assertTrue(saludo(MascotaDialogFragment.newInstance("asistente")).startsWith("En este chat"))
        assertTrue(saludo(MascotaDialogFragment()).startsWith("Hola soy Wall"))
    }
}
