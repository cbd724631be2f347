package com.ralnelin.kredreader.util.read.pdf

import org.readium.r2.navigator.pdf.PdfEngineProvider

// The pdfium engine of Readium's PDF navigator (copies of org.readium.adapter.pdfium.navigator.*), the types
// PdfReaderFragment builds its navigator with.

/** Preferences the reader submits to the pdfium engine. */
class PdfiumPreferences

/** Settings the pdfium engine renders with. */
class PdfiumSettings

/** Provides the pdfium engine to PdfNavigatorFactory. */
class PdfiumEngineProvider : PdfEngineProvider<PdfiumSettings, PdfiumPreferences>
