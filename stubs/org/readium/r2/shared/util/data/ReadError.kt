// Stand-in for Readium's org.readium.r2.shared.util.data.ReadError (readium-shared 3.x, not served).
package org.readium.r2.shared.util.data

/** An error met while reading a resource of a publication. */
class ReadError(val message: String)
