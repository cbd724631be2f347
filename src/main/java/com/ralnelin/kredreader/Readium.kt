package com.ralnelin.kredreader

import android.content.Context
import org.readium.r2.shared.util.asset.AssetRetriever
import org.readium.r2.streamer.PublicationOpener

/** Readium's asset retriever and publication opener, shared by the EPUB reader and the bookshelf import. */
class Readium(context: Context) {
    val assetRetriever = AssetRetriever()
    val publicationOpener = PublicationOpener()
}
