/*
 * Builds bookshelf list items from group and book database rows, sorts them for display, and
 * starts background tasks that add, move, rename, pin, delete or recover entries. Reads go
 * straight through GroupDBManager and BookDBManager on the caller's thread and return
 * BookshelfBean or RecycleBinBean lists. Writes are handed to task objects launched in a new
 * CoroutineScope, and the caller gets no Job back to wait on. queryBookshelf and search both
 * finish with sortFiles, which reads the sort settings from SPUtils on every call. initDefaultFile
 * seeds sample books once, guarded by a stored flag.
 */
package com.ralnelin.kredreader.manager

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.bean.RecycleBinBean
import com.ralnelin.kredreader.greendao.BookEntity
import com.ralnelin.kredreader.greendao.GroupEntity
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.ui.GroupActivity
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.MyLogUtils
import com.ralnelin.kredreader.util.SPUtils
import com.ralnelin.kredreader.util.SortBookNameUtil
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 书籍管理
class BookshelfManager {
    /**
     * Holds no state, so every call works only from its arguments, the database managers and
     * SPUtils preferences.
     */
    companion object {

        /**
         * Lists only the regular files directly inside folderPath and does not descend into
         * subdirectories. listFiles returns null when the path is missing or is not a directory,
         * and in that case the result is an empty list.
         */
        fun listFilesForFolder(folderPath: String): ArrayList<File> {
            val folder = File(folderPath)
            val mList = ArrayList<File>()
            val listOfFiles = folder.listFiles()
            if (listOfFiles != null) {
                for (listOfFile in listOfFiles) {
                    if (listOfFile.isFile) {
                        mList.add(listOfFile)
                    }
                }
            }
            return mList
        }

        // 添加到书架
        fun addBookShelf(context: Context, resourcesDb: ResourcesEntity) {
            // Runs on the Main dispatcher, unlike most launchers here, which use IO. The task
            // object is passed as the coroutine body, so it must be a suspend CoroutineScope.() ->
            // Unit.
            CoroutineScope(Dispatchers.Main).launch(block = AddBookShelfTask(context, resourcesDb))

        }

        fun addKredFileToBookshelf(context: Context, filePath: String, resources: ResourcesEntity) {
            // Also runs on Main, with the file path passed through to the task unchanged.
            CoroutineScope(Dispatchers.Main).launch(block = AddKredFileToBookshelfTask(context, filePath, resources))

        }

        //协程方法(添加分组)
        fun addGroup(title:String){
            // Each call creates its own CoroutineScope with no parent. The work is therefore not
            // cancelled when the calling screen goes away.
            CoroutineScope(Dispatchers.IO).launch(block = AddGroupTask(title))
        }


        /**
         * Synchronous insert on the caller's thread, with the caller supplying the group uuid.
         */
        fun insertGroupDb(title: String,groupUuid:String){
            GroupDBManager.insertGroupDb(title,groupUuid)
        }

        /**
         * 移动选中一个或多个图书到新建的组内
         * @param checkList
         * @param name
         */
        fun addGroupAndMoveBook(checkList: ArrayList<BookshelfBean>, name: String) {
            // The task takes the name first and the list second, the reverse of this method's
            // parameters.
            CoroutineScope(Dispatchers.IO).launch(block = AddGroupAndMoveBookTask(name, checkList))
        }

        fun resetCover(context: Context, mainBookshelfBean: BookshelfBean, localMedia: LocalMedia) {
            // The cover copy and database update happen inside ResetCoverTask on the IO
            // dispatcher.
            CoroutineScope(Dispatchers.IO).launch(block = ResetCoverTask(mainBookshelfBean, context, localMedia))

        }

        /**
         * 设置分组封面
         * @param uuid
         * @param context
         * @param localMedia
         */
        fun settingGroupCover(uuid: String, context: Context, localMedia: LocalMedia) {
            // 设置分组封面
            val cover = FileUtils.getGroupCoverDir(context) + "/" + uuid + ".jpg"
            // The group's cover path is the group cover directory plus uuid.jpg, so each new cover
            // for a group targets the same file. The database cover field is only changed when
            // copyFile reports success.
            if (FileUtils.copyFile(localMedia.realPath, cover)) {
                GroupDBManager.modifyCover(uuid, cover)
            }
        }

        /**
         * Runs synchronously on the caller's thread, including the file copy. Call it off the main
         * thread.
         */
        fun settingBookCover(uuid: String, context: Context, localMedia: LocalMedia) {
            MyLogUtils.e(uuid)
            val bookDir = FileUtils.getBookshelfDir(context, uuid)
            MyLogUtils.e(bookDir)
            // The book cover lives as cover.jpg inside that book's own bookshelf directory.
            val cover = "$bookDir/cover.jpg"
            if (FileUtils.copyFile(localMedia.realPath, cover)) {
                // As with groups, the database is only updated after a successful copy.
                BookDBManager.modifyCover(uuid, cover)
            }
        }

        fun modifyName(mainBookshelfBean: BookshelfBean, title: String) {
            // The rename runs on IO through ModifyNameTask.
            CoroutineScope(Dispatchers.IO).launch(block = ModifyNameTask(mainBookshelfBean, title))
        }

        /**
         * 根据组id，查询所有该组内容
         */
        fun queryByGroupId(groupUuid: String): List<BookEntity> {
            // Thin pass-through returning raw BookEntity rows rather than BookshelfBean items.
            return BookDBManager.queryByGroupId(groupUuid)
        }

        fun queryGroupAll(): List<GroupEntity> {
            return GroupDBManager.getGroupAll()
        }

        /**
         * 查询出所有文件来展示
         * @return
         */
        fun queryBookshelf(): ArrayList<BookshelfBean> {
            // Groups are added first as type 0, then books as type 1, and sortFiles then reorders
            // everything in place.
            val bookshelfBeans = ArrayList<BookshelfBean>()
            //组
            var i=0
            val groupSize = GroupDBManager.getGroupAll().size
            while (i < groupSize) {
                val groupEntity = GroupDBManager.getGroupAll()[i]
                val book = BookshelfBean()
                // type 0 marks a group entry, and both sortFiles and onItemClick branch on this
                // value.
                book.type = 0
                book.groupUuid = groupEntity.uuid
                book.title = groupEntity.title
                book.creation = groupEntity.creation
                book.cover = groupEntity.cover
                book.top = groupEntity.top
                book.lastDate = groupEntity.lastDate
                bookshelfBeans.add(book)
                i++
            }
            //书籍
            var j=0
            // No group or status filter is applied here; the rows are whatever getBookEfficient
            // returns.
            val size = BookDBManager.getBookEfficient().size
            while (j < size) {
                val bookEntity = BookDBManager.getBookEfficient()[j]
                val book = BookshelfBean()
                // groupUuid is not copied for books here, unlike in queryGroupBookshelf and
                // bookEntityToBookShelf, so it keeps BookshelfBean's default.
                book.type = 1
                book.title = bookEntity.title
                book.creation = bookEntity.creation
                book.cover = bookEntity.cover
                book.bookUuid = bookEntity.uuid
                book.fileName = bookEntity.fileName
                book.mineType = bookEntity.mineType
                book.top = bookEntity.top
                book.progress = bookEntity.progress
                book.lastDate = bookEntity.lastDate
                bookshelfBeans.add(book)
                j++
            }
            sortFiles(bookshelfBeans)
            return bookshelfBeans
        }

        fun queryBookDbToRecycleBinList(): ArrayList<RecycleBinBean> {
            // The recycle bin list is returned in query order and is not passed through sortFiles.
            val arrayList = ArrayList<RecycleBinBean>()
            var i=0
            val size = BookDBManager.queryByRecycleBinStatus().size
            while (i < size) {
                val bookEntity = BookDBManager.queryByRecycleBinStatus()[i]
                val recycleBinBean = RecycleBinBean()
                recycleBinBean.uuid=bookEntity.uuid
                recycleBinBean.cover = bookEntity.cover
                recycleBinBean.title= bookEntity.title
                recycleBinBean.progress= bookEntity.progress
                recycleBinBean.mineType= bookEntity.mineType
                recycleBinBean.creation= bookEntity.creation
                recycleBinBean.fileSize= bookEntity.fileSize
                // Every recovered row starts unselected, so selection state from an earlier
                // display does not carry over.
                recycleBinBean.isCheck = false
                arrayList.add(recycleBinBean)
                i++
            }
            return arrayList
        }

        /**
         * 搜索结果不含回收站数据。
         */
        fun search(key: String): ArrayList<BookshelfBean> {
            // An empty key falls back to the normal shelf view instead of querying with an empty
            // pattern.
            if (key.isEmpty()) {
                return queryBookshelf()
            } else {
                val bookshelfBeans = ArrayList<BookshelfBean>()
                //文件夹
                val groupResult = GroupDBManager.queryByKey(key)
                if (groupResult.isNotEmpty()) {
                    var i=0
                    val size = groupResult.size
                    while (i < size) {
                        val groupEntity = groupResult[i]
                        val book = BookshelfBean()
                        book.type = 0
                        book.groupUuid = groupEntity.uuid
                        book.title = groupEntity.title
                        book.creation = groupEntity.creation
                        book.cover = groupEntity.cover
                        book.top = groupEntity.top
                        book.lastDate = groupEntity.lastDate
                        bookshelfBeans.add(book)
                        i++
                    }
                }
                //书籍
                val bookResult = BookDBManager.queryByKey(key)
                if (bookResult.isNotEmpty()) {
                    var i=0
                    val size = bookResult.size
                    while (i < size) {
                        val bookEntity = bookResult[i]
                        val groupUuid = bookEntity.groupUuid
                        // Books that belong to any group, or that have status 1, are skipped. For
                        // example, a book titled abc inside group x is not listed for key abc;
                        // only a group whose own data matches would appear.
                        if (groupUuid.isNotEmpty() || bookEntity.status == 1) {
                            // The index must be advanced before continue, because this while loop
                            // has no automatic increment and would otherwise revisit the same row
                            // forever.
                            i++
                            continue
                        }
                        val book = BookshelfBean()
                        book.type = 1
                        book.title = bookEntity.title
                        book.creation = bookEntity.creation
                        book.cover = bookEntity.cover
                        book.bookUuid = bookEntity.uuid
                        book.fileName = bookEntity.fileName
                        book.mineType = bookEntity.mineType
                        book.top = bookEntity.top
                        book.progress = bookEntity.progress
                        book.lastDate = bookEntity.lastDate
                        bookshelfBeans.add(book)
                        i++
                    }
                }
                // Search results use the same ordering rules as the main shelf.
                sortFiles(bookshelfBeans)
                return bookshelfBeans
            }
        }

        /**
         * 根据uuid查询出相关组的书籍
         */
        fun queryGroupBookshelf(groupUuid: String): ArrayList<BookshelfBean> {
            // Returns the group's books in query order without calling sortFiles. groupUuid is
            // filled in so later actions know the parent group.
            val bookshelfBeans = ArrayList<BookshelfBean>()
            //书籍
            val bookEfficient = BookDBManager.queryByGroupId(groupUuid)
            var j=0
            val size = bookEfficient.size
            while (j < size) {
                val bookEntity = bookEfficient[j]
                val book = BookshelfBean()
                book.type = 1
                book.title = bookEntity.title
                book.progress = bookEntity.progress
                book.creation = bookEntity.creation
                book.cover = bookEntity.cover
                book.bookUuid = bookEntity.uuid
                book.fileName = bookEntity.fileName
                book.mineType = bookEntity.mineType
                book.groupUuid = bookEntity.groupUuid
                book.top = bookEntity.top
                book.lastDate = bookEntity.lastDate
                bookshelfBeans.add(book)
                j++
            }
            return bookshelfBeans
        }

        /**
         * 点击组内返回图书馆书籍
         */
        fun cancelGroupOrDeleteToRecycleBin(mainBookshelfBean: BookshelfBean) {
            // Whether the item leaves the group or goes to the recycle bin is decided inside the
            // task, not here.
            CoroutineScope(Dispatchers.IO).launch(block = CancelGroupOrDeleteToRecycleBinTask(mainBookshelfBean))
        }

        /**
         * 将图书移入组内
         *
         */
        fun moveToGroup(checkList: ArrayList<BookshelfBean>, groupUuid: String) {
            // The move runs on IO, and the caller's list is passed to the task without being
            // copied here.
            CoroutineScope(Dispatchers.IO).launch(block = MoveToGroupTask(checkList, groupUuid))
        }

        /**
         * 从回收站恢复
         */
        fun recoverBook(list: List<RecycleBinBean>) {
            // Recovery runs on IO through RecoverBookTask.
            CoroutineScope(Dispatchers.IO).launch(block = RecoverBookTask(list))

        }

        /**
         * 回收站文件彻底删除
         * @param list
         */
        fun deleteBookForRecycleBin(context: Context,list: List<RecycleBinBean>) {
            // Permanent deletion runs on IO and is given the Context for file access.
            CoroutineScope(Dispatchers.IO).launch(block = DeleteBookForRecycleBinTask(list, context))
        }

        /**
         * 删除选中图书
         */
        fun deleteCheckBookAndGroup(list: List<BookshelfBean>) {
            // Books and groups in the list are handed together to a single task.
            CoroutineScope(Dispatchers.IO).launch(block = DeleteCheckBookAndGroupTask(list))
        }

        // 书籍根据是否置顶和sortType来排序；组是根据是否置顶和组名字母/创建时间/最后获取时间来排序（所有组是排在文件之前的）
        fun sortFiles(list: MutableList<BookshelfBean>) {
            // sort_type 0 orders by creation, 2 orders by name through SortBookNameUtil, and any
            // other value orders by lastDate.
            var sortType by SPUtils("sort_type", 0)//排序方式
            // When isDown is true, the comparators below put smaller values first (ascending).
            // When it is false, larger values come first.
            val isDown by SPUtils("isDown", false)//排序方向
            val groupListTop = ArrayList<BookshelfBean>()
            val groupList = ArrayList<BookshelfBean>()
            val bookshelfTop = ArrayList<BookshelfBean>()
            val bookshelfList = ArrayList<BookshelfBean>()
            // Beans whose type is neither 0 nor 1 land in no bucket, so they disappear when the
            // list is cleared and refilled.
            for (bean in list) {
                //文件夹
                if (bean.type == 0) {
                    if (bean.top != 0) {
                        groupListTop.add(bean)
                    } else {
                        groupList.add(bean)
                    }
                } else if (bean.type == 1) {
                    if (bean.top != 0) {
                        bookshelfTop.add(bean)
                    } else {
                        bookshelfList.add(bean)
                    }
                }
            }
            //置顶文件夹
            if (groupListTop.size > 0) {
                // Pinned groups are ordered by top, largest first, ignoring sortType and isDown.
                // For example, tops 3, 1, 2 become 3, 2, 1.
                Collections.sort(groupListTop) { o1, o2 ->
                    val difference = o1.top - o2.top
                    // The comparator returns only the sign of the difference, as -1, 0 or 1,
                    // rather than the difference itself.
                    if (difference > 0) {
                        -1
                    } else if (difference < 0) {
                        1
                    } else {
                        0
                    }
                }
            }
            //文件夹
            if (groupList.size > 0) {
                // Pinned items never reach this branch, so the sort settings only affect unpinned
                // entries.
                if (sortType != 2) {
                    Collections.sort(groupList) { o1, o2 ->
                        val difference = if (sortType == 0) {//日期排序
                            o1.creation - o2.creation
                        } else {
                            o1.lastDate - o2.lastDate
                        }
                        if (isDown) {
                            if (difference > 0) {
                                1
                            } else if (difference < 0) {
                                -1
                            } else {
                                0
                            }
                        } else {
                            if (difference > 0) {
                                -1
                            } else if (difference < 0) {
                                1
                            } else {
                                0
                            }
                        }
                    }
                } else {//字母排序
                    // The alphabetical path does not read isDown, so the direction setting has no
                    // effect here.
                    SortBookNameUtil.sortFileList(groupList)
                }
            }
            if (bookshelfTop.size > 0) {
                // Pinned books follow the same largest-top-first rule as pinned groups.
                Collections.sort(bookshelfTop) { o1, o2 ->
                    val difference = o1.top - o2.top
                    if (difference > 0) {
                        -1
                    } else if (difference < 0) {
                        1
                    } else {
                        0
                    }
                }
            }
            if (bookshelfList.size > 0) {
                if (sortType != 2) {
                    // Unpinned books reuse the group comparison rules exactly, so groups and books
                    // with the same settings order alike.
                    Collections.sort(bookshelfList) { o1, o2 ->
                        val difference = if (sortType == 0) {
                            o1.creation - o2.creation
                        } else {
                            o1.lastDate - o2.lastDate
                        }
                        if (isDown) {
                            if (difference > 0) {
                                1
                            } else if (difference < 0) {
                                -1
                            } else {
                                0
                            }
                        } else {
                            if (difference > 0) {
                                -1
                            } else if (difference < 0) {
                                1
                            } else {
                                0
                            }
                        }
                    }
                } else {
                    // As with groups, name ordering ignores the direction flag.
                    SortBookNameUtil.sortFileList(bookshelfList)
                }
            }
            // The caller's own list is rewritten in this order: pinned groups, other groups,
            // pinned books, other books.
            list.clear() //清空后按规则插入
            list.addAll(groupListTop)
            list.addAll(groupList)
            list.addAll(bookshelfTop)
            list.addAll(bookshelfList)
        }

        /**
         * 置顶
         * @param bean
         */
        fun setSticky(bean: BookshelfBean) {
            // Pinning runs on IO through SetStickyTask.
            CoroutineScope(Dispatchers.IO).launch(block = SetStickyTask(bean))
        }

        /**
         * 取消置顶
         * @param bean
         */
        fun setCancelSticky(bean: BookshelfBean) {
            // Unpinning runs on IO through SetCancelStickyTask.
            CoroutineScope(Dispatchers.IO).launch(block = SetCancelStickyTask(bean))
        }

        /**
         *  首页文件结组的点击
         * @param context
         * @param bean
         */
        fun onItemClick(context: Context, bean: BookshelfBean) {
            // type 0 opens GroupActivity with the extras groupName and groupUuid. Any other type
            // is treated as a book and opened through BookUtils.
            if (bean.type == 0) {//文件夹
                val intent = Intent(context, GroupActivity::class.java)
                intent.putExtra("groupName", bean.title)
                intent.putExtra("groupUuid", bean.groupUuid)
                context.startActivity(intent)
            } else {//书籍
                BookUtils.open(context, bean)
            }
        }

        /**
         * ui使用
         * @param bookUuid
         * @return
         */
        fun queryBookByUuid(bookUuid: String): BookEntity? {
            // Returns null when no book has that uuid, so UI callers must handle the absent case.
            return BookDBManager.queryByUuid(bookUuid)
        }

        /**
         *  保存进度
         * @param bookUuid
         * @param progress
         */
        fun saveProgression(bookUuid: String, progress: String) {
            // The arguments are passed as progress, then uuid, the reverse of this method's
            // parameters.
            BookDBManager.saveProgress(progress, bookUuid)
        }

        /**
         * Mirrors the book mapping of queryGroupBookshelf, including groupUuid, and sets type 1.
         */
        fun bookEntityToBookShelf(bookDb: BookEntity): BookshelfBean {
            val book = BookshelfBean()
            book.type = 1
            book.title = bookDb.title
            book.progress = bookDb.progress
            book.creation = bookDb.creation
            book.cover = bookDb.cover
            book.bookUuid = bookDb.uuid
            book.fileName = bookDb.fileName
            book.mineType = bookDb.mineType
            book.groupUuid = bookDb.groupUuid
            book.top = bookDb.top
            book.lastDate = bookDb.lastDate
            return book
        }

        //设置默认文件
        /**
         * 初始化默认的书籍和合集到书架上
         */
        fun initDefaultFile() {//添加默认文件
            // Writing to this delegated var stores the flag in preferences, so seeding is skipped
            // for as long as the flag persists.
            var copyTutorialZip by SPUtils("COPY_TUTORIAL_ZIP", false)//默认文件
            if (!copyTutorialZip) {
                //1.合集1
                val uuid = UUID.randomUUID().toString()
                var uuidBook = UUID.randomUUID().toString()
                copyFile(R.raw.group_1, "《合集 1》", "text/plain", "txt", uuidBook, uuid)
                //2.合集2（与合集1同组）
                uuidBook = UUID.randomUUID().toString()
                copyFile(R.raw.group_2, "《合集 2》", "text/plain", "txt", uuidBook, uuid)
                //3.单文件
                uuidBook = UUID.randomUUID().toString()
                // An empty groupUuid leaves the sample ungrouped, and copyFile then skips group
                // creation.
                copyFile(R.raw.kred_default, "KRed阅读器", "text/plain", "txt", uuidBook, "")
                //4.单文件 pdf
                uuidBook = UUID.randomUUID().toString()
                copyFile(R.raw.kred_pdf, "PDF样本", "application/pdf", "pdf", uuidBook, "")
                // The flag is set after all four copies whether or not each copy produced a file.
                copyTutorialZip = true
            }
        }

        /**
         * Copies a raw resource into a new per-book directory, then records it in the database
         * only if the copy produced something.
         */
        fun copyFile(
            rawId: Int,
            title: String,
            mineType: String,
            suffix: String,
            uuid: String,
            groupUuid: String
        ) {
            // The stored file name is uuid.suffix. The same name, joined to the returned File, is
            // used to read the size written to the database.
            val bookName = "$uuid.$suffix"
            //保存进文件，并重新给指定文件名
            val bookFileName = FileUtils.copyFilesFromRaw(
                App.getInstance(),
                rawId, bookName,
                FileUtils.getBookshelfDir(App.getInstance(), uuid)
            )
            //保存成功，在插入uuid存储对应名称至db
            if (bookFileName.exists()) {
                //如果存在组uuid则保存组信息
                if (!TextUtils.isEmpty(groupUuid)) {
                    // A group row is only created when queryByGroupId reports none exists. The
                    // second sample in the same group therefore reuses the group made by the
                    // first.
                    if (!GroupDBManager.queryByGroupId(groupUuid)) {
                        // Seeded groups get the fixed title 合集 and keep the uuid chosen by the
                        // caller.
                        GroupDBManager.insertGroupDb("合集", groupUuid)
                    }
                }
                //保存至db---
                BookDBManager.insertDefaultBookshelf(
                    uuid,
                    bookName,//文件名
                    File(bookFileName, bookName).length(),//文件大小
                    title,//标题
                    mineType,//文件类型
                    "1",
                    groupUuid
                )
            }
        }

    }
}
