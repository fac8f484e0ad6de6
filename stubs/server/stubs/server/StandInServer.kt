// Stand-in for the two servers that the app talks to and that can't be had here: the account
// server (registrar.php and login.php under /android_mysql/) and the chart API (crear_grafico,
// añadir_gasto, ver_datos/{id_usuario}, ver_graficos?id_usuario=). It keeps in memory what it is
// sent and answers from that, with the JSON keys of the app's data classes. README says how to
// start it; the tests start it themselves.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class StandInServer(port: Int = 0) {
    private class Usuario(val id: Int, val nombre: String, val email: String, val telefono: String, val contraseña: String)

    private val usuarios = mutableListOf<Usuario>()
    private val graficos = mutableListOf<Map<String, Any>>()
    private val gastos = mutableListOf<Map<String, Any>>()
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/", ::atender)
        server.start()
    }

    private fun atender(exchange: HttpExchange) {
        val (status, respuesta) = try {
            val texto = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val cuerpo = if (texto.isBlank()) JsonObject() else JsonParser.parseString(texto).asJsonObject
            val query = exchange.requestURI.query.orEmpty().split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to it.substringAfter("=") }
            responder(exchange.requestURI.path, query, cuerpo)
        } catch (e: RuntimeException) {
            400 to mapOf("mensaje" to "Petición inválida: ${e.message}")
        }
        val bytes = gson.toJson(respuesta).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Synchronized
    private fun responder(path: String, query: Map<String, String>, cuerpo: JsonObject): Pair<Int, Any> = when {
        path == "/android_mysql/registrar.php" -> 200 to registrar(cuerpo)
        path == "/android_mysql/login.php" -> 200 to login(cuerpo)
        path == "/crear_grafico" -> {
            val grafico = mapOf(
                "id" to graficos.size + 1,
                "id_usuario" to cuerpo.get("id_usuario").asInt,
                "Nombre" to cuerpo.get("nombre").asString
            )
            graficos.add(grafico)
            201 to mapOf("mensaje" to "Gráfico creado", "id_grafico" to grafico["id"])
        }
        path == "/añadir_gasto" -> {
            val idGrafico = cuerpo.get("id_grafico").asInt
            if (graficos.none { it["id"] == idGrafico }) {
                404 to mapOf("mensaje" to "No existe el gráfico $idGrafico")
            } else {
                val gasto = mapOf(
                    "Categoria" to cuerpo.get("cat").asString,
                    "Monto" to cuerpo.get("monto").asInt,
                    "Nombre" to cuerpo.get("nombre").asString,
                    "grafico_id" to idGrafico,
                    "id" to gastos.size + 1
                )
                gastos.add(gasto)
                201 to mapOf("id_gasto" to gasto["id"], "mensaje" to "Gasto añadido")
            }
        }
        path.startsWith("/ver_datos/") -> {
            val suyos = graficosDe(path.removePrefix("/ver_datos/").toInt())
            val ids = suyos.map { it["id"] }
            200 to mapOf("datos" to mapOf("graficos" to suyos, "gastos" to gastos.filter { it["grafico_id"] in ids }))
        }
        path == "/ver_graficos" -> {
            val idUsuario = query.getValue("id_usuario").toInt()
            200 to mapOf("id_usuario" to idUsuario, "graficos" to graficosDe(idUsuario))
        }
        else -> 404 to mapOf("mensaje" to "No existe $path")
    }

    private fun graficosDe(idUsuario: Int) = graficos.filter { it["id_usuario"] == idUsuario }

    private fun registrar(cuerpo: JsonObject): Map<String, Any> {
        val campos = listOf("nombre", "email", "telefono", "contraseña").map { cuerpo.get(it)?.asString.orEmpty() }
        return when {
            campos.any { it.isBlank() } -> mapOf("success" to false, "mensaje" to "Faltan datos")
            usuarios.any { it.nombre == campos[0] } -> mapOf("success" to false, "mensaje" to "El nombre ya está registrado")
            else -> {
                usuarios.add(Usuario(usuarios.size + 1, campos[0], campos[1], campos[2], campos[3]))
                mapOf("success" to true, "mensaje" to "Usuario registrado")
            }
        }
    }

    private fun login(cuerpo: JsonObject): Map<String, Any> {
        val usuario = usuarios.firstOrNull {
            it.nombre == cuerpo.get("nombre")?.asString && it.contraseña == cuerpo.get("contraseña")?.asString
        } ?: return mapOf("success" to false, "mensaje" to "Nombre o contraseña incorrectos")
        return mapOf(
            "success" to true,
            "mensaje" to "Inicio de sesión exitoso",
            "datos" to mapOf(
                "nombre" to usuario.nombre,
                "email" to usuario.email,
                "telefono" to usuario.telefono,
                "foto_perfil" to "",
                "id_usuario" to usuario.id
            )
        )
    }
}

/** Starts the stand-in on the given port (8080 by default) and prints the settings that point the app at it. */
fun main(args: Array<String>) {
    val server = StandInServer(args.firstOrNull()?.toInt() ?: 8080)
    println("-Dappmovil.api.url=${server.url} -Dappmovil.cuentas.url=${server.url}/android_mysql/")
}
