// Stand-in for Readium's EpubPreferences and EpubDefaults (readium-navigator 3.x, not served).
package org.readium.r2.navigator.epub

import org.readium.r2.navigator.preferences.Color

/** The reader's choices, submitted to the navigator: font size and page margins as factors of the defaults. */
data class EpubPreferences(
    val fontSize: Double? = null,
    val backgroundColor: Color? = null,
    val pageMargins: Double? = null,
    val scroll: Boolean? = null,
)

/** Values used when the preferences leave a setting unset. */
data class EpubDefaults(val lineHeight: Double? = null)
