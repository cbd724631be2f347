/*
 * Inserts a bookshelf group under a freshly generated random UUID.
 */
package com.ralnelin.kredreader.manager

import java.util.UUID

internal fun insertGroup(title: String) {
    val uuid = UUID.randomUUID().toString()
    BookshelfManager.insertGroupDb(title, uuid)
}
