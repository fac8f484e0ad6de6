package com.melvotro.appmovil.firstapp

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvotro.appmovil.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChartsTest {

    @Before
    fun setUp() {
        usarStandIn()
    }

    private fun <T : android.app.Activity> desdeHome(boton: Int, screen: Class<T>): T =
        home().let {
            it.findViewById<View>(boton).performClick()
            siguiente(it, screen)
        }

    /**
     * Reads the new id from the Toast: "Gráfico creado ID: 4" gives 4.
     */
    private fun crearGrafico(nombre: String): Int {
        val pantalla = desdeHome(R.id.btnGraficar, RequestActivity::class.java)
        pantalla.findViewById<EditText>(R.id.txtpost).setText(nombre)
        val toast = toastTras { pantalla.findViewById<View>(R.id.btnpost).performClick() }
        return toast.substringAfter("Gráfico creado ID: ").toInt()
    }

    private fun añadirGasto(menu: android.app.Activity, grafico: String, nombre: String, monto: String, categoria: Int = 0): String {
        menu.findViewById<EditText>(R.id.nombreInput).setText(nombre)
        menu.findViewById<EditText>(R.id.amountInput).setText(monto)
        menu.findViewById<EditText>(R.id.graficoIdInput).setText(grafico)
        menu.findViewById<Spinner>(R.id.categorySpinner).setSelection(categoria)
        return toastTras { menu.findViewById<View>(R.id.btninsertar).performClick() }
    }

    /**
     * A RecyclerView creates rows only during layout, so the list is measured 1000 wide and up to
     * 4000 high and laid out before its children are read. Rows that would fall below that height
     * are not among them.
     */
    private fun filas(lista: RecyclerView): List<View> {
        lista.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        lista.layout(0, 0, 1000, 4000)
        return (0 until lista.childCount).map { lista.getChildAt(it) }
    }

    @Test
    fun createAddLoadAndBrowseCharts() {
        // RequestActivity creates every chart for user 1: that user is logged in here.
        RuntimeEnvironment.getApplication().getSharedPreferences("UsuarioPrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("sesion_activa", true).putString("id_usuario", "1").commit()
        val enero = crearGrafico("Enero")
        val otro = crearGrafico("Febrero")

        val menu = desdeHome(R.id.btnUltimosMovimientos, requestMenu::class.java)
        assertEquals("Gasto añadido", añadirGasto(menu, "$enero", "Pan", "1500"))
        assertEquals("Gasto añadido", añadirGasto(menu, "$enero", "Colectivo", "300", categoria = 1))
        assertEquals("Gasto añadido", añadirGasto(menu, "$otro", "Cine", "900"))
        menu.findViewById<View>(R.id.btnGetData).performClick()
        val respuesta = menu.findViewById<TextView>(R.id.responseText)
        esperar { respuesta.text.startsWith("Gráficos:") }

        val resumen = desdeHome(R.id.btnResumenMensual, ShowGraphActivity::class.java)
        filas(resumen.findViewById(R.id.recyclerGraficos))
            .last { (it as TextView).text == "Enero" }.performClick()
        val gastos = siguiente(resumen, ShowGastosActivity::class.java)
        val textos = filas(gastos.findViewById(R.id.recyclerGastos)).map { fila ->
            listOf(R.id.nombreGasto, R.id.montoGasto, R.id.categoriaGasto)
                .joinToString(" ") { fila.findViewById<TextView>(it).text }
        }
        // Spinner position 0 shows as Comida and 1 as Transporte. The Cine expense belongs to the
        // other chart and is absent.
        assertEquals(listOf("Pan Monto: 1500 Comida", "Colectivo Monto: 300 Transporte"), textos)
    }

    @Test
    fun aChartWithNoNameIsListedAsSinNombre() {
        // The chart is stored without a name key, bypassing the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("DatosUsuarioPrefs", Context.MODE_PRIVATE).edit()
            .putString("graficos", """[{"id":9,"id_usuario":1}]""").commit()
        val resumen = Robolectric.buildActivity(ShowGraphActivity::class.java).setup().get()
        assertEquals("Sin Nombre", (filas(resumen.findViewById(R.id.recyclerGraficos)).single() as TextView).text)
    }

    @Test
    fun incompleteRequestsSendNothing() {
        val menu = desdeHome(R.id.btnUltimosMovimientos, requestMenu::class.java)
        // There is no id in UsuarioPrefs, so the load is refused locally.
        assertEquals("Iniciá sesión para cargar tus datos", toastTras { menu.findViewById<View>(R.id.btnGetData).performClick() })
        assertEquals("Nombre, monto y gráfico son obligatorios", añadirGasto(menu, "1", "Pan", ""))
        // Nothing was loaded, so the response text stays empty.
        assertEquals("", menu.findViewById<TextView>(R.id.responseText).text.toString())
    }

    @Test
    fun verGraficosAnswersForTheGivenUser() {
        assertEquals(7, RetrofitInstance.api.verGraficos(7).execute().body()!!.id_usuario)
    }
}
