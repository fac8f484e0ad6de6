/*
 * Builds the home screen: a navigation drawer opened from the action bar's home button, and a set
 * of buttons that each start another activity and close this one. Two shared preferences files
 * drive what happens at launch. A session flag decides whether the register and login buttons are
 * hidden. A second flag makes the mascot dialog and greeting sound run only once. toggle is
 * created in onCreate and later read by onOptionsItemSelected, so the menu callback relies on
 * onCreate having run first.
 */
package com.melvotro.appmovil.firstapp

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.melvotro.appmovil.R
import com.melvotro.appmovil.dialogs.MascotaDialogFragment

class FirstAppActivity : AppCompatActivity() {

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navView: NavigationView
    /**
     * Shared between onCreate, which builds and registers it, and onOptionsItemSelected, which
     * forwards home-button clicks to it so the drawer opens or closes.
     */
    private lateinit var toggle: ActionBarDrawerToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first_app)

        // Inicializar DrawerLayout y NavigationView
        drawerLayout = findViewById(R.id.drawer_layout)
        navView = findViewById(R.id.nav_view)

        // Configurar el botón hamburguesa
        toggle = ActionBarDrawerToggle(
            this, drawerLayout,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        // Registering the toggle as a listener lets its icon follow the drawer's slide, and
        // syncState then matches the icon to the drawer's current open or closed state.
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // Mostrar el botón de navegación (hamburguesa) en el ActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Manejar los clics en los elementos del menú
        navView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                // Drawer entries start their target without finishing this activity, so back
                // returns here; any other item id only closes the drawer.
                R.id.nav_ayuda -> {
                    val intent = Intent(this, ayuda_kt::class.java)
                    startActivity(intent)
                }
                R.id.nav_perfil -> {
                    val intent = Intent(this, perfil_kt::class.java)
                    startActivity(intent)


                }
            }
            // The drawer closes and true is returned for every item, including ids no branch
            // matches, so each tap counts as handled.
            drawerLayout.closeDrawers()
            true
        }

        // Botones de la actividad
        val btnRegistro = findViewById<Button>(R.id.SecActivity)
        val btnLogin = findViewById<Button>(R.id.BtnIniciarSesion)
        val btnResumenMensual = findViewById<Button>(R.id.btnResumenMensual)

        // The session flag is only read here; when it is absent it defaults to false, so a fresh
        // install keeps the register and login buttons.
        val prefs = getSharedPreferences("UsuarioPrefs", MODE_PRIVATE)
        val sesionActiva = prefs.getBoolean("sesion_activa", false)

        val txtCuentaActiva = findViewById<TextView>(R.id.txtCuentaActiva)

        // With no active session nothing is changed, and the three views keep the visibility the
        // layout gives them.
        if (sesionActiva) {
            btnRegistro.visibility = View.GONE
            btnLogin.visibility = View.GONE
            txtCuentaActiva.visibility = View.VISIBLE
        }

        // Botón para ir a la actividad de solicitudes
        val btnIr: Button = findViewById(R.id.btnUltimosMovimientos)
        // Every button below starts its target and then calls finish(), so this screen leaves the
        // back stack and pressing back from the target does not come back to it.
        btnIr.setOnClickListener {
            val intent = Intent(it.context, requestMenu::class.java)
            startActivity(intent)
            finish()
        }

        // Botón para ir a la actividad de registro
        btnRegistro.setOnClickListener {
            val intent = Intent(it.context, registrar::class.java)
            startActivity(intent)
            finish()
        }

        // Botón para ir a la actividad de inicio de sesión
        btnLogin.setOnClickListener {
            val intent = Intent(it.context, iniciodesesion::class.java)
            startActivity(intent)
            finish()
        }

        btnResumenMensual.setOnClickListener {
            val intent = Intent(it.context, ShowGraphActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Botón para ir al asistente virtual
        val btnAsistente: Button = findViewById(R.id.btnAsistente)
        btnAsistente.setOnClickListener {
            val intent = Intent(it.context, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Botón para ir a la actividad de gráficos
        val btngrafico: Button = findViewById(R.id.btnGraficar)
        btngrafico.setOnClickListener {
            val intent = Intent(it.context, RequestActivity::class.java)
            startActivity(intent)
            finish()
        }

        // This runs on every creation, including after a rotation, so only the stored flag keeps
        // the mascot from showing again.
        mostrarMascotaSoloPrimeraVez()

    }

    private fun mostrarMascotaSoloPrimeraVez() {
        val prefs = getSharedPreferences("MascotaPrefs", MODE_PRIVATE)
        val yaMostrada = prefs.getBoolean("mascotaMostrada", false)

        // The flag is written right after the dialog is shown, not when it is closed, so a user
        // who leaves at once never sees it again.
        if (!yaMostrada) {
            val mascotaDialog = MascotaDialogFragment()
            mascotaDialog.show(supportFragmentManager, "MascotaDialog")

            // Reproducir audio
            reproducirAudioMascota()

            // Marcar como mostrada
            prefs.edit().putBoolean("mascotaMostrada", true).apply()
        }
    }

    private fun reproducirAudioMascota() {
        // Each call creates its own player, and releasing it on completion frees it once the
        // greeting ends, since no field keeps a reference to it.
        val mediaPlayer = MediaPlayer.create(this, R.raw.saludo_mascota)
        mediaPlayer.setOnCompletionListener { it.release() }
        mediaPlayer.start()
    }

    // No se infla ningún menú; solo se indica que el menú está disponible
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }
    /**
     * toggle returns true when the item is the home button and it has opened or closed the drawer;
     * other items fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Abre el Drawer al hacer clic en el ícono hamburguesa
        if (toggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
