// Stand-in for Readium's Locator and its JSON form (readium-shared 3.x, not served).
package org.readium.r2.shared.publication

import org.json.JSONObject
import org.readium.r2.shared.JSONable
import org.readium.r2.shared.util.Url

/** A position in a publication: the resource [href] and the [locations] inside it. */
data class Locator(
    val href: Url,
    val mediaType: String,
    val title: String? = null,
    val locations: Locations = Locations(),
) : JSONable {

    /** [progression] inside the resource, 1-based [position] and [totalProgression] in the whole publication. */
    data class Locations(
        val progression: Double? = null,
        val position: Int? = null,
        val totalProgression: Double? = null,
    ) : JSONable {
        override fun toJSON(): JSONObject = JSONObject().putOpt("progression", progression)
            .putOpt("position", position).putOpt("totalProgression", totalProgression)
    }

    override fun toJSON(): JSONObject = JSONObject().put("href", href.toString()).put("type", mediaType)
        .putOpt("title", title).put("locations", locations.toJSON())

    companion object {
        /** Parses a locator; null when "href" or "type" is missing or the href is not a URL. */
        fun fromJSON(json: JSONObject?): Locator? {
            val href = json?.optString("href")?.takeIf { it.isNotEmpty() }?.let { Url(it) } ?: return null
            val type = json.optString("type").takeIf { it.isNotEmpty() } ?: return null
            val l = json.optJSONObject("locations") ?: JSONObject()
            fun double(key: String) = if (l.has(key)) l.getDouble(key) else null
            return Locator(href, type, json.optString("title").takeIf { json.has("title") },
                Locations(double("progression"), if (l.has("position")) l.getInt("position") else null, double("totalProgression")))
        }
    }
}
