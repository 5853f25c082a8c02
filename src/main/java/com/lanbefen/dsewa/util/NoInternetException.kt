/*
 * IOException subtype taking only a message, distinguishable from other IOExceptions by its type.
 */
package com.lanbefen.dsewa.util

import java.io.IOException

class NoInternetException(message: String) : IOException(message)
