/*
 * Deletes the bookmark with the given id, then calls refreshBookMark on the view model, so the
 * refresh always runs after the deletion.
 */
package com.ralnelin.kredreader.ui.viewmodel

import com.ralnelin.kredreader.manager.BookUtils

internal fun deleteBookMarkAndRefresh(id: Long, viewModel: ReadViewModel) {
    BookUtils.deleteBookMark(id)
    viewModel.refreshBookMark()
}
