/*
 * A screen that reads three amounts and draws them as a horizontal bar chart labelled with three
 * months. Each click on graficar builds a fresh GraficoBarrasView from the parsed values and swaps
 * it into the container. The view scales every bar against the largest amount, so the largest
 * value fills the available width. The back button returns to FirstAppActivity.
 */
package com.melvotro.appmovil.firstapp

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.melvotro.appmovil.R

class Second_Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_second)

        val edit1 = findViewById<EditText>(R.id.edit1)
        val edit2 = findViewById<EditText>(R.id.edit2)
        val edit3 = findViewById<EditText>(R.id.edit3)
        val graficar = findViewById<Button>(R.id.btnGraficar)



        graficar.setOnClickListener {
            // Empty or non-numeric input becomes 0, so "abc" draws an empty bar.
            val valor1 = edit1.text.toString().toFloatOrNull() ?: 0f
            val valor2 = edit2.text.toString().toFloatOrNull() ?: 0f
            val valor3 = edit3.text.toString().toFloatOrNull() ?: 0f

            val gastos = listOf(
                GastoMensual("Ene", valor1),
                GastoMensual("Feb", valor2),
                GastoMensual("Mar", valor3)
            )

            val graficoView = GraficoBarrasView(this, gastos)
            val contenedor = findViewById<FrameLayout>(R.id.contenedorGrafico)
            // Clearing first keeps only one chart on screen after repeated clicks.
            contenedor.removeAllViews()
            contenedor.addView(graficoView)
        }

        findViewById<Button>(R.id.btnVolver).setOnClickListener {
            val intent = Intent(it.context, FirstAppActivity::class.java)
            startActivity(intent)
            finish()
        }

    }

    /**
     * One bar of the chart: its month label and its amount.
     */
    data class GastoMensual(val mes: String, val cantidad: Float)

    // Vista personalizada para dibujar gráfico
    class GraficoBarrasView(context: Context, private val gastos: List<GastoMensual>) : View(context) {
        private val paint = Paint().apply { color = Color.parseColor("#36A659") }
        private val textPaint = Paint().apply {
            color = Color.BLACK
            textSize = 36f
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            val barHeight = 80
            val space = 40
            // 200 px on the left are kept for the month label and about 100 px on the right for
            // the amount text.
            val maxBarWidth = width - 300f
            // Falls back to 1 when the list is empty or no amount is positive, so the division
            // below never divides by zero. With 50, 100 and 25, maxGasto is 100.
            val maxGasto = gastos.maxOfOrNull { it.cantidad }?.takeIf { it > 0f } ?: 1f

            // Each row starts 120 px below the previous one, so the third bar's top is 240. On a
            // 1000 px wide view, an amount of 50 against a maximum of 100 gives a bar 350 px wide.
            gastos.forEachIndexed { index, gasto ->
                val top = (barHeight + space) * index
                val barWidth = (gasto.cantidad / maxGasto) * maxBarWidth
                canvas.drawRect(200f, top.toFloat(), 200f + barWidth, (top + barHeight).toFloat(), paint)
                // Dividing by 1.5 puts the text baseline about 53 px into the 80 px row, close to
                // its vertical middle.
                canvas.drawText(gasto.mes, 20f, top + barHeight / 1.5f, textPaint)
                canvas.drawText("${gasto.cantidad} $", 200f + barWidth + 20f, top + barHeight / 1.5f, textPaint)
            }
        }
    }
}
