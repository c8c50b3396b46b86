/*
 * Client list reply. isOK needs status to be exactly "OK", so a lowercase "ok" returns false.
 */
package com.velvenex.entities.ispot

class ISpotClientesResponse {
    var status = ""
    var clientes: MutableList<ClienteRRHH> = mutableListOf()

    fun isOK(): Boolean {
        return status == "OK"
    }
}
