// Stand-in for Readium's org.readium.r2.shared.JSONable and ExperimentalReadiumApi (readium-shared 3.x, not served).
package org.readium.r2.shared

import org.json.JSONObject

/** An object that can be written as JSON. */
interface JSONable {
    fun toJSON(): JSONObject
}

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalReadiumApi
