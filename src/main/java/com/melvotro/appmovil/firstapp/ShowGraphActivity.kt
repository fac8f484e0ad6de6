/*
 * Lists the graphics from DatosManager.obtenerGraficos in a vertical RecyclerView and opens
 * ShowGastosActivity for the tapped one, passing its id under the extra "graficoId". A back button
 * returns to FirstAppActivity and closes this screen.
 */
package com.melvotro.appmovil.firstapp

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvotro.appmovil.R

class ShowGraphActivity : AppCompatActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_show_graph)

        // Botón para volver
        val btnVolver = findViewById<Button>(R.id.btnVolver)
        btnVolver.setOnClickListener{
            startActivity(Intent(it.context, FirstAppActivity::class.java))
            // finish removes this screen from the back stack, so pressing back in FirstAppActivity
            // does not come back here.
            finish()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerGraficos)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Obtener gráficos desde DatosManager
        val graficos = DatosManager.obtenerGraficos(this).map { grafico ->
            grafico.copy(
                Nombre = grafico.Nombre ?: "Sin Nombre"
            )
        }

        // Each graphic with a null Nombre was copied with "Sin Nombre" above, so the log and the
        // list show that label instead of null.
        Log.d("ShowGraphActivity", "Cantidad de gráficos: ${graficos.size}")
        for ((i, grafico) in graficos.withIndex()) {
            Log.d("ShowGraphActivity", "Grafico #$i: id=${grafico.id}, id_usuario=${grafico.id_usuario}, Nombre='${grafico.Nombre}'")
        }

        // Configurar el adapter
        val adapter = GraficoAdapter(graficos) { graficoSeleccionado ->
            // Al seleccionar un gráfico se muestran sus gastos
            val intent = Intent(this, ShowGastosActivity::class.java)
            // The key "graficoId" has to match the name the receiving activity reads the id under.
            intent.putExtra("graficoId", graficoSeleccionado.id)
            startActivity(intent)
        }
        recyclerView.adapter = adapter
    }
}
