/*
 * Turns picked content into ResourcesEntity records by copying it into the app's download files
 * directory. getResourcesBean handles a single URI, and getPhotoAlbumResources copies a list of
 * picked media into a new timestamped folder. Both rely on copyToDir, which opens the URI through
 * the ContentResolver and hands the streams to copyStream. Each returned entity is marked finished
 * with Constants.DownloadOut.
 */
package com.ralnelin.kredreader.util

import android.content.Context
import android.net.Uri
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.luck.picture.lib.entity.LocalMedia
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class CopyFileByUri {

    companion object{
        fun getResourcesBean(context: Context, srcUri: Uri, isCopy: Boolean = true): ResourcesEntity? {
            var resourcesEntity : ResourcesEntity
            var fileRealNameFromUri =
                FileUtils.getFileRealNameFromUri(
                    context,
                    srcUri
                )?.let { File(it).name }
            var srcFile : File
            // With isCopy, fileIsNameExistsInResources supplies the target name and a failed copy
            // returns null. Without it, the file is assumed to be in the download directory under
            // its real name, and its size comes from File.length(), which is 0 if the file is
            // absent.
            if(isCopy){
                var distFileName = FileUtils.fileIsNameExistsInResources(
                    fileRealNameFromUri!!, (FileUtils.getDownloadFilesDir(context,"")
                            + "/" + fileRealNameFromUri)
                )
                srcFile = File(distFileName)
                if (!copyToDir( context, srcFile,srcUri)) return null
            }else{
                srcFile = File(FileUtils.getDownloadFilesDir(context,"") + "/" + fileRealNameFromUri)
            }
            resourcesEntity = ResourcesEntity()
            resourcesEntity.fileName = srcFile.name
            resourcesEntity.fileSize = srcFile.length()
            resourcesEntity.mineType =
                FileUtils.getFileMimeTypeInFile(srcFile).toString()
            resourcesEntity.condition = Constants.DownloadOut
            resourcesEntity.importType = "import"
            resourcesEntity.creation = System.currentTimeMillis()
            return resourcesEntity
        }

        fun getPhotoAlbumResources(context: Context, filePathList: ArrayList<LocalMedia>): ResourcesEntity? {
            var resourcesEntity: ResourcesEntity?
            var nowTime = System.currentTimeMillis()
            var fileName = context.getString(R.string.kred_photo_name) +"_" + nowTime
            val myPicDir = FileUtils.getDownloadFilesDir(context,fileName)
            var length = filePathList.size
            var size = 0L
            // Each file is named by its index plus an extension from its MIME type, so index 2
            // becomes 2.<ext>. Only successful copies add their reported LocalMedia size, so a
            // failed item leaves a gap in both the names and the total.
            for (i in 0 until length){
                var mimeType = filePathList[i].mimeType
                var dstFilePath = myPicDir + "/" + i + "." + FileUtils.getFileExtension(mimeType)
                var dstFile = File(dstFilePath)
                var srcFilePath = filePathList[i].path
                if(copyToDir(context, dstFile , Uri.parse(srcFilePath))){
                    size += filePathList[i].size
                }
            }
            if(FileUtils.fileIsDir(myPicDir)){
                resourcesEntity = ResourcesEntity()
                resourcesEntity.fileName = fileName
                resourcesEntity.fileSize = size
                resourcesEntity.mineType = "pic_read"
                resourcesEntity.condition = Constants.DownloadOut
                resourcesEntity.importType = "import"
                resourcesEntity.creation = System.currentTimeMillis()
            }else resourcesEntity = null
            return resourcesEntity
        }

        private fun copyToDir(context: Context, newFile: File, oldFilePath: Uri) : Boolean{
            try {
                val inputStream : InputStream = context.contentResolver.openInputStream(oldFilePath) ?: return false

                // If the output cannot be opened, the input is closed and the error rethrown to
                // the outer catch, which deletes the partial file and returns false; a provider
                // that returns no stream also gives false.
                val out: OutputStream = try { FileOutputStream(newFile) } catch (e: Exception) { inputStream.close(); throw e }
                copyStream(inputStream, out)
                inputStream.close()
                out.close()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                newFile.delete()
                return false
            }
        }

        /**
         * 复制流
         */
        private fun copyStream(input: InputStream, output: OutputStream) {
            var bytesRead: Int
            val buffer = ByteArray(2048)
            val in_ = BufferedInputStream(input, 2048)
            val out = BufferedOutputStream(output, 2048)
            try {
                // Reads up to 2048 bytes per pass until read returns -1, writing only bytesRead so
                // a short final read copies no stale buffer bytes.
                while (in_.read(buffer, 0, 2048).also {
                        bytesRead = it
                    } != -1) {
                    out.write(buffer, 0, bytesRead)
                }
                // Flushing pushes the buffered tail, and closing the wrappers also closes the
                // passed streams; an IOException is rethrown so copyToDir deletes the file.
                out.flush()
                out.close();
                in_.close();
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            }
        }
    }
}
