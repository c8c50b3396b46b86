/*
 * Holds a text with a boolean isIcono flag; neither has a default.
 */
package com.velvenex.entities.isquad

class TextosDetalles(
        var texto: String?,
        var isIcono: Boolean)
