/*
 * IOException subtype taking only a message; any IOException catch also catches it.
 */
package com.lanbefen.dsewa.util

import java.io.IOException

class LogOutException(message: String) : IOException(message)
