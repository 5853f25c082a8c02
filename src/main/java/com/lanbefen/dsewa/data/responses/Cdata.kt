/*
 * Pairs one chat entry with a history list; history defaults to empty, chat to null.
 */
package com.lanbefen.dsewa.data.responses

import java.util.ArrayList

data class Cdata(val chat: Chatdata? = null, val history: ArrayList<Chatdata>? = arrayListOf())
