/*
 * Renames a bookmark by loading its stored entity and parsing its bookInfo JSON into an
 * EpubMarkBean. It then rebuilds the bean with the new name, keeping id, creation and progress,
 * writes the JSON back into the entity, saves it through BookUtils and calls refreshBookMark on
 * the view model.
 */
package com.ralnelin.kredreader.ui.viewmodel

import com.ralnelin.kredreader.bean.EpubMarkBean
import com.ralnelin.kredreader.manager.BookUtils
import org.json.JSONObject

internal fun renameBookMarkAndRefresh(id: Long, name: String, viewModel: ReadViewModel) {

    val entity = BookUtils.queryBookMarkById(id)
    val original = EpubMarkBean.fromJSON(JSONObject(entity.bookInfo))
    val updated = EpubMarkBean(original.id, name, original.creation, original.progress)
    entity.bookInfo = updated.toJSON().toString()

    BookUtils.renameBookMark(entity)
    viewModel.refreshBookMark()

}
