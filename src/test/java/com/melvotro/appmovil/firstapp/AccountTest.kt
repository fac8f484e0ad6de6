package com.melvotro.appmovil.firstapp

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.melvotro.appmovil.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * JUnit builds a new instance for each test, so each gets a fresh name and the server's
     * duplicate-name check never trips across tests.
     */
    private val nombre = "ana${System.nanoTime()}"
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("UsuarioPrefs", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        usarStandIn()
    }

    private fun escribir(screen: android.app.Activity, vararg campos: Pair<Int, String>) =
        campos.forEach { (id, texto) -> screen.findViewById<EditText>(id).setText(texto) }

    private fun registrarse(email: String = "ana@mail.example"): registrar {
        val home = home()
        home.findViewById<View>(R.id.SecActivity).performClick()
        val alta = siguiente(home, registrar::class.java)
        escribir(alta, R.id.txtNombre to nombre, R.id.txtEmail to email, R.id.txtTelefono to "1155550000", R.id.txtContraseña to "clave1")
        alta.findViewById<View>(R.id.idregistrarr).performClick()
        return alta
    }

    /**
     * When no screen is passed in, a login screen is built directly instead of being reached from
     * another screen.
     */
    private fun iniciarSesion(
        contraseña: String,
        login: iniciodesesion = Robolectric.buildActivity(iniciodesesion::class.java).setup().get()
    ): iniciodesesion {
        escribir(login, R.id.txtNombre to nombre, R.id.txtContraseña to contraseña)
        login.findViewById<View>(R.id.button2).performClick()
        return login
    }

    @Test
    fun signUpLogInAndSeeProfile() {
        val alta = registrarse()
        // registrar starts the next screen only on success, so a started activity shows that the
        // account was created.
        esperar { shadowOf(alta).peekNextStartedActivity() != null }
        val login = iniciarSesion("clave1", siguiente(alta, iniciodesesion::class.java))
        esperar { shadowOf(login).peekNextStartedActivity() != null }

        assertEquals("Inicio de sesión exitoso", ShadowToast.getTextOfLatestToast())
        val home = siguiente(login, FirstAppActivity::class.java)
        // A completed login saves the active session, so the freshly built home hides both account
        // buttons.
        assertEquals(View.GONE, home.findViewById<View>(R.id.SecActivity).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.BtnIniciarSesion).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.txtCuentaActiva).visibility)

        home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
            .menu.performIdentifierAction(R.id.nav_perfil, 0)
        val perfil = siguiente(home, perfil_kt::class.java)
        assertEquals(nombre, perfil.findViewById<TextView>(R.id.txtNombre).text.toString())
        assertEquals("ana@mail.example", perfil.findViewById<TextView>(R.id.txtEmail).text.toString())
        assertEquals("1155550000", perfil.findViewById<TextView>(R.id.txtTelefono).text.toString())
    }

    @Test
    fun refusalsSendNothingOrShowTheServersMessage() {
        // The blank e-mail is trimmed to empty, so the refusal is local and no screen follows.
        val vacio = registrarse(email = " ")
        assertEquals("Todos los campos son obligatorios", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(vacio).nextStartedActivity)

        iniciarSesion(contraseña = "")
        assertEquals("Contraseña y Nombre son obligatorios", ShadowToast.getTextOfLatestToast())

        // The first registration of this name succeeds and its login screen is consumed. The
        // second, with the same name, is refused by the server.
        val primero = registrarse()
        esperar { shadowOf(primero).peekNextStartedActivity() != null }
        siguiente(primero, iniciodesesion::class.java)
        val repetido = registrarse()
        esperar { ShadowToast.getTextOfLatestToast() == "El nombre ya está registrado" }
        assertNull(shadowOf(repetido).nextStartedActivity)

        val mal = iniciarSesion(contraseña = "otra")
        esperar { ShadowToast.getTextOfLatestToast() == "Nombre o contraseña incorrectos" }
        // A refused login leaves the session flag unset.
        assertFalse(prefs.getBoolean("sesion_activa", false))
        assertNull(shadowOf(mal).nextStartedActivity)

        // Port 0 takes any free port, and this server answers every request with success but no
        // user data.
        val sinDatos = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        sinDatos.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { b -> b.write("{\"success\":true}".toByteArray()) } }
        sinDatos.start()
        val cuentas = System.getProperty("appmovil.cuentas.url")
        System.setProperty("appmovil.cuentas.url", "http://127.0.0.1:${sinDatos.address.port}/")
        try {
            assertEquals("Datos incompletos desde el servidor", toastTras { iniciarSesion("clave1") })
        } finally {
            System.setProperty("appmovil.cuentas.url", cuentas)
            sinDatos.stop(0)
        }
    }
}
