// Stand-in for Readium's org.readium.r2.navigator.preferences.Color (readium-navigator 3.x, not served).
package org.readium.r2.navigator.preferences

import androidx.annotation.ColorInt

@JvmInline
value class Color(@ColorInt val int: Int)
