/*
 * Wraps one untyped value, which defaults to a new plain Any instance.
 */
package com.lanbefen.dsewa.data.responses.cspregister

data class CSPRegisterData(
    val any: Any = Any()
)
