/*
 * A list of the expenses that belong to one chart, chosen by the id passed in the intent. All
 * stored expenses are loaded through DatosManager, filtered by that id and shown in a
 * RecyclerView. The back button returns to ShowGraphActivity.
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

class ShowGastosActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_gastos)

        findViewById<Button>(R.id.btnVolver).setOnClickListener {
            val intent = Intent(it.context, ShowGraphActivity::class.java)
            startActivity(intent)
            finish()
        }

        // If no id is passed, -1 is used, so only expenses whose grafico_id is -1 are shown.
        val graficoId = intent.getIntExtra("graficoId", -1)

        val recyclerGastos = findViewById<RecyclerView>(R.id.recyclerGastos)
        recyclerGastos.layoutManager = LinearLayoutManager(this)

        val gastosFiltrados = DatosManager.obtenerGastos(this).filter {
            it.grafico_id == graficoId
        }
        Log.d("ShowGastosActivity", "Gastos filtrados: ${gastosFiltrados.size}")

        val adapter = GastoAdapter(gastosFiltrados)
        recyclerGastos.adapter = adapter
    }
}
