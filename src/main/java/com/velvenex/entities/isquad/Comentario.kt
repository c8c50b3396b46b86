package com.velvenex.entities.isquad

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Comentario(
    val id: String? = null,

    @SerializedName(value = "titulo_hilo")
    val tituloHilo: String? = null,

    val mensaje: String? = null,

    @SerializedName("id_padre")
    val idPadre: String? = null,

    @SerializedName("fecha_hora")
    val fechaHora: String? = null,

    val izquierda: String? = null,
    val nombre: String? = null,
    val apellidos: String? = null,
    val imagen: String? = null,

    @SerializedName("id_usuario")
    val idUsuario: String? = null,

    var respuestas: MutableList<Comentario> = mutableListOf()
) : Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // Shallow copy: the clone shares the respuestas list, so changes through either object
        // show in both.
        return super.clone()
    }

     fun fechaFormateada(): String? {
        // A null fechaHora fails the !! and an unparseable one fails parse; both return fechaHora
        // unchanged. Month names follow the device locale.
        return try {
            val formatoEntrada =
                java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
            val formatoSalida =
                java.text.SimpleDateFormat(
                    "dd 'de' MMMM 'del' yyyy HH:mm",
                    java.util.Locale.getDefault()
                )

            // Si la fecha es null o no se puede interpretar, se devuelve la original
            formatoSalida.format(formatoEntrada.parse(fechaHora!!)!!)

        } catch (e: Exception) {
            fechaHora
        }
    }

    /**
     * Only one level of nesting is built. Replies to replies, and replies whose parent is not
     * top-level, are left out of the result.
     */
    fun cargarComentariosOro(listComentarios: List<Comentario>): List<Comentario> {

        // 1. Sacar solo los comentarios principales (id_padre == 0)
        val principales = listComentarios.filter {
            // Top-level means the literal string "0"; a null idPadre is never top-level.
            it.idPadre == "0"
        }

        // 2. Crear la lista para devolver el resultado
        val resultado = mutableListOf<Comentario>()

        // 3. Recorrer los principales y asignar sus respuestas
        for (comentarioPrincipal in principales) {

            // 4. Buscar las respuestas cuyo id_padre = id del principal
            val respuestas = listComentarios.filter {
                it.idPadre == comentarioPrincipal.id
            }

            // 5. Asignar las respuestas al comentario principal
            comentarioPrincipal.respuestas =
                respuestas.toMutableList()

            // 6. Agregar a la lista final
            resultado.add(comentarioPrincipal)
        }

        return resultado
    }
}
