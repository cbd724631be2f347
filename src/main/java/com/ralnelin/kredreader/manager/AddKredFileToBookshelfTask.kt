/*
 * Imports a file or a folder from a local path into the bookshelf and records it in the database,
 * and is run as a suspend task that receives a CoroutineScope. The task shows a progress dialog,
 * runs importKredFile on the IO dispatcher, then dismisses the dialog, shows a success dialog and
 * posts resource and bookshelf refresh events. importKredFile copies the source under a fresh
 * UUID, inserts a bookshelf row, and marks the given ResourcesEntity as added with that UUID as
 * its bookId.
 */
package com.ralnelin.kredreader.manager

import android.content.Context
import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.ui.ResourcesActivity
import com.ralnelin.kredreader.util.BitmapUtil
import com.ralnelin.kredreader.util.DialogUtil
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.MyLogUtils
import com.ralnelin.kredreader.widget.ProgressDialog
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.readium.r2.shared.publication.services.cover
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.Asset
import org.readium.r2.shared.util.toUrl

/**
 * 添加krd文件至书架，数据保存至数据库
 */
internal class AddKredFileToBookshelfTask(
    private val context: Context,
    private val filePath: String,
    private val resources: ResourcesEntity
) : suspend (CoroutineScope) -> Unit {

    /**
     * The dialog work before and after withContext runs on the caller's dispatcher, so this should
     * be invoked from a context that may touch the UI.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val importLoading = ProgressDialog(context)
        importLoading.show()
        importLoading.setInfo(context.getString(R.string.import_info))
        // Copying, Readium parsing and database writes happen on the IO dispatcher, and the apply
        // block only runs after they return.
        withContext(Dispatchers.IO) {
            importKredFile(filePath, context, resources)
        }.apply {
            importLoading.dismiss()
            DialogUtil.addBookShelfSuccessDialog(context)
            EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_RESOURCE))
            EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_BOOKSHELF))
        }
    }
}

/**
 * 加载KRed类型文件
 */
private suspend fun importKredFile(filePath: String, context: Context, resources: ResourcesEntity) {
    //File类型的数组，记录文件
    val fileArray = ArrayList<File>()
    // A path that is neither a file nor a directory, such as one that does not exist, leaves both
    // lists empty, so the import returns at the empty check.
    val dirFileArray = ArrayList<File>()
    val file = File(filePath)
    if (file.isFile) {
        fileArray.add(file)
    }
    if (file.isDirectory) {
        dirFileArray.add(file)
    }
    // One UUID names the bookshelf directory, the copied file, the saved cover and the database
    // row, and it also becomes resources.bookId.
    val fileUuid = UUID.randomUUID().toString()
    // the resource entry is updated afterwards once the book is in the database
    run {
        //判断是文件还是文件夹
        if (fileArray.size == 0) {
            // A plain return leaves importKredFile entirely and skips the resource update at the
            // end, while return@run only leaves this block.
            if (dirFileArray.size == 0) {
                return
            }
            val dir = dirFileArray[0]
            if (!dir.exists()) {
                return
            }
            //复制文件夹到相应目录下
            val newDirName = "$fileUuid/pic"
            // Only direct children that are files are copied into "<uuid>/pic", and subfolders are
            // skipped. For example, two images of 100 and 250 bytes give a fileSize of 350.
            val newDirPath = FileUtils.getBookshelfDir(context, newDirName)
            var fileSize = 0L
            dir.listFiles()?.let {
                for (f in it) {
                    if (f.isFile) {
                        val copyFileSrc = f.path
                        val copyFileDst = "$newDirPath/${f.name}"
                        FileUtils.copyFile(copyFileSrc, copyFileDst)
                        fileSize += f.length()
                    }
                }
            }
            //插入数据库
            BookDBManager.insertBookshelf(
                fileUuid,//uuid
                newDirName,//文件地址
                fileSize,
                dir.name,//文件名字
                "pic_read",//文件类型
                "1"//封面图片
            )
            // The folder branch ends here but still reaches the resource update below.
            return@run
        }
        val sourcePath = fileArray[0].path
        val sourceFile = File(sourcePath)
        val fileName = sourceFile.name
        // The stored name keeps the source's extension but replaces the base name with the UUID,
        // so different sources with the same name cannot collide.
        val newFileName = "$fileUuid.${FileUtils.getFileExtensionInName(fileName)}"
        val bookshelfPath = FileUtils.getBookshelfDir(context, "$fileUuid") + "/$newFileName"
        // If the copy fails, nothing is inserted and the resource stays unmarked.
        if (!FileUtils.copyFile(sourcePath, bookshelfPath)) {
            return
        }
        //获取文件信息
        //获取文件uri
        val fileUri = sourceFile.toUrl()

        // coverPath is only filled when Readium opens the publication and it has a cover. Any
        // failure or exception in between leaves it empty.
        var coverPath = ""
        try {
            // The asset retriever identifies the format, and the publication opener then parses it
            // so that the cover can be read.
            val assetRetrieverResult = App.instance.readium.assetRetriever.retrieve(fileUri)
            val asset = when (assetRetrieverResult) {
                is Try.Failure -> {
                    val error = assetRetrieverResult.value
                    Unit
                }
                is Try.Success -> assetRetrieverResult.value
            }
            val publicationOpener = App.instance.readium.publicationOpener
            val publicationResult =
                publicationOpener.open(asset as Asset, allowUserInteraction = true)
            if (publicationResult is Try.Success) {
                val publication = publicationResult.value
                MyLogUtils.e(publication.metadata.title.toString())
                if (publication.cover() != null) {
                    val bitmap = publication.cover()
                    // The cover bitmap is saved under the book's UUID, and the path returned is
                    // what gets stored.
                    coverPath = BitmapUtil.saveBitmapToLocal(context, bitmap!!, fileUuid)
                }
            }
            if (publicationResult is Try.Failure) {
                val error = publicationResult.failureOrNull()
            }
        } catch (e: Exception) {
        }
        if (coverPath.isEmpty()) {
            // With no extracted cover, the row gets the same "1" cover value that the folder
            // import stores.
            coverPath = "1"
        }
        //文件类型
        val metaType = FileUtils.getFileMimeTypeInFile(sourceFile)
        // The stored path is the UUID-based file name, while the display name is the original name
        // without its extension.
        BookDBManager.insertBookshelf(
            fileUuid,  //uuid
            newFileName,  //文件地址，uuid，带后缀
            sourceFile.length(),  //文件大小
            FileUtils.getFileNoDotName(fileName),  //文件名，不带后缀
            metaType.toString(),  //文件类型
            coverPath  //封面
        )
    }
    //信息更新
    //修改resource的信息

    resources.isAddBookshelf = 1
    // The resource is linked to the new bookshelf entry by the shared UUID before it is persisted.
    resources.bookId = fileUuid
    ResourcesDBManager.update(resources)
    // The import clears this static name on ResourcesActivity once the resource has been updated.
    ResourcesActivity.currentKRedName = ""
}
