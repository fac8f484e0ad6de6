/*
 * Shows a read-only list of GastoClass expenses in a RecyclerView, one items_gasto row per entry
 * with name, amount and category. The list is taken once in the constructor and read by position,
 * so the owner must notify the adapter after changing it.
 */
package com.melvotro.appmovil.firstapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvotro.appmovil.R

class GastoAdapter(private val gastos: List<GastoClass>) :
    RecyclerView.Adapter<GastoAdapter.ViewHolder>() {

    /**
     * Looks up the three text views once per inflated row, so rebinding during scrolling does not
     * search the view tree again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nombre: TextView = view.findViewById(R.id.nombreGasto)
        val monto: TextView = view.findViewById(R.id.montoGasto)
        val categoria: TextView = view.findViewById(R.id.categoriaGasto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.items_gasto, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gasto = gastos[position]
        holder.nombre.text = gasto.Nombre
        // The amount is shown as the raw integer with a label, so Monto 1500 gives "Monto: 1500",
        // with no currency formatting.
        holder.monto.text = "Monto: ${gasto.Monto}"
        holder.categoria.text = gasto.Categoria
    }

    override fun getItemCount(): Int = gastos.size
}
