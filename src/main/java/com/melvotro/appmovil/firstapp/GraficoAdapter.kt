/*
 * Lists GraficoClass charts by name in a RecyclerView, one item_grafico row each. Tapping a row
 * opens ShowGastosActivity for that chart, passing its id in the "graficoId" extra. Rows are
 * inflated once and rebound by position as they scroll.
 */
package com.melvotro.appmovil.firstapp

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvotro.appmovil.R

class GraficoAdapter(
    private val graficos: List<GraficoClass>,
    private val onClick: (GraficoClass) -> Unit
) : RecyclerView.Adapter<GraficoAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nombreGrafico: TextView = view.findViewById(R.id.nombreGrafico)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_grafico, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val grafico = graficos[position]
        holder.nombreGrafico.text = grafico.Nombre
        // The listener is set again on every bind because rows are recycled; it captures this
        // position's grafico, so a reused row opens the chart it now shows.
        holder.itemView.setOnClickListener {
            val intent = Intent(it.context, ShowGastosActivity::class.java)
            // The receiving activity has to read the id as an Int under the same "graficoId" key.
            intent.putExtra("graficoId", grafico.id)
            it.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = graficos.size
}
