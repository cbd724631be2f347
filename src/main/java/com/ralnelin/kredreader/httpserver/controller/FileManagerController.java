/*
 * Carries out the web file manager's operations on shared external storage: listing, creating
 * folders, deleting, moving, downloading and uploading. Paths arrive from the page relative to the
 * storage root and are joined to it, and inside() checks that each one, once normalized, stays
 * under the root, or under the Download folder for listings. Several methods answer with an empty
 * "{}" JSON body whatever happens, so the response status is their only signal of failure.
 * Deletes, moves and uploads in the Download folder also update the My resources rows in
 * ResourcesDBManager, through moveResources or insertEntity.
 */
package com.ralnelin.kredreader.httpserver.controller;

import android.os.Environment;

import com.ralnelin.kredreader.App;
import com.ralnelin.kredreader.greendao.ResourcesEntity;
import com.ralnelin.kredreader.httpserver.model.DirInfo;
import com.ralnelin.kredreader.httpserver.model.FileInfo;
import com.ralnelin.kredreader.httpserver.model.ReturnData;
import com.ralnelin.kredreader.manager.ResourcesDBManager;
import com.ralnelin.kredreader.network.ResponseCode;
import com.ralnelin.kredreader.util.CopyFileByUri;
import com.ralnelin.kredreader.util.FileUtils;
import com.yanzhenjie.andserver.framework.body.FileBody;
import com.yanzhenjie.andserver.framework.body.JsonBody;
import com.yanzhenjie.andserver.framework.body.StringBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.ResponseBody;
import com.yanzhenjie.andserver.http.cookie.Cookie;
import com.yanzhenjie.andserver.http.multipart.MultipartFile;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The class has no fields, so the one instance the adapter creates can serve every request without
 * shared state.
 */
class FileManagerController {
    /**
     * Sets "USER.LOGIN.SIGN" on the session and stores account and pwd, joined by "=", in the
     * "account" cookie; it returns the same text every time.
     */
    String login(HttpRequest request, HttpResponse response, String account, String pwd){
        request.getValidSession().setAttribute("USER.LOGIN.SIGN", true);
        response.addCookie(new Cookie("account", account+"="+pwd));
        return "Login successful.";
    }

    List<DirInfo> getFileList(HttpResponse response, String path) {
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Expires 0 and no-cache stop browsers from reusing an old listing after a change.
        response.setHeader("Expires","0");
        response.setHeader("Cache-Control","no-cache");

        // the listed paths are relative to the storage root: take them back to the Download folder
        String myFolder = FileUtils.Companion.getDownloadFilesDir(App.Companion.getInstance(), "").substring(rootDir.length());
        // For example, with the storage root at /r and the Download folder at /r/D, myFolder is
        // "/D" and a request for "/D/books" becomes "/books", relative to the Download folder; a
        // path that does not start with "/D" is used as given.
        if (path.startsWith(myFolder)) path = path.substring(myFolder.length());
        List<DirInfo> dirList = new ArrayList<>();
        String downloadDir = FileUtils.Companion.getDownloadFilesDir(App.Companion.getInstance(), "");
        // A path that normalizes outside the Download folder gets ResponseCode.ERROR and an empty
        // list instead of a listing.
        if (!inside(downloadDir, new File(downloadDir, path))) {
            response.setStatus(ResponseCode.ERROR);
            return dirList;
        }
        List<File> allFileList = FileUtils.Companion.getAllFile(FileUtils.Companion.getDownloadFilesDir(App.Companion.getInstance(), path));
        if (!allFileList.isEmpty()) {
            for (File file : allFileList) {
                if (!file.isDirectory()) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setName(file.getName());
                    // The returned paths drop the storage-root prefix, so they can be sent back to
                    // the other endpoints, which join them to the root again.
                    String newFilePath = file.getAbsolutePath().substring(rootDir.length());
                    fileInfo.setPath(newFilePath);
                    fileInfo.setSize(file.length());
                    dirList.add(fileInfo);
                } else {
                    DirInfo dirInfo = new DirInfo();
                    dirInfo.setName(file.getName());
                    // Folder paths end in "/", which sets them apart from file paths: /r/D/books
                    // is returned as "/D/books/".
                    String newFilePath = file.getAbsolutePath().substring(rootDir.length())+"/";
                    dirInfo.setPath(newFilePath);
                    dirList.add(dirInfo);
                }
            }
        }
        return dirList;
    }

    ResponseBody createDir(HttpResponse response, String path){
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The path is appended as plain text, so it must start with "/": "books" would give
        // "/rbooks", which inside() rejects because whole name parts differ.
        File dir = new File(rootDir+path);
        // An existing folder counts as success; otherwise mkdirs must create it along with any
        // missing parents.
        if (!inside(rootDir, dir) || (!dir.isDirectory() && !dir.mkdirs())) {
            response.setStatus(ResponseCode.ERROR);
        }
        return new JsonBody("{}");
    }


    ResponseBody deleteFile(HttpResponse response, String path){
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(rootDir+path);
        // Returns early with a Chinese text body saying the file does not exist or was already
        // deleted.
        if (!file.exists() || !inside(rootDir, file)) {
            response.setStatus(ResponseCode.ERROR);
            return new StringBody("文件不存在或已经删除");
        }
        // Folders are removed through FileUtils.delFolder, plain files through File.delete.
        if (file.isDirectory()) {
            FileUtils.Companion.delFolder(file.getAbsolutePath());
        } else {
            file.delete();
        }
        // Success is judged by whether the path still exists, which works the same for both
        // branches; only a finished delete removes resource rows.
        if (file.exists()) {
            response.setStatus(ResponseCode.ERROR);
        } else {
            moveResources(file, null);
        }
        return new JsonBody("{}");
    }

    ResponseBody moveFile(HttpResponse response, String oldPath, String newPath){
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(rootDir+oldPath);
        if (!file.exists() || !inside(rootDir, file)) {
            response.setStatus(ResponseCode.ERROR);
            return new StringBody("文件不存在或已经删除");
        }
        // Both ends must stay under the root, and File.renameTo returns false when the move cannot
        // be done; either case yields ResponseCode.ERROR.
        if (!inside(rootDir, new File(rootDir+newPath)) || !file.renameTo(new File(rootDir+newPath))) {
            response.setStatus(ResponseCode.ERROR);
        } else {
            // Rows are touched only after the rename has succeeded.
            moveResources(file, new File(rootDir+newPath));
        }
        return new JsonBody("{}");
    }

    // My resources lists the files of the Download folder by name: keep its rows in step with a deleted (to == null) or moved file
    private void moveResources(File from, File to) {
        File myFolder = new File(FileUtils.Companion.getDownloadFilesDir(App.Companion.getInstance(), ""));
        // Only files that sit directly in the Download folder are handled; files in subfolders or
        // elsewhere are ignored.
        if (!myFolder.equals(from.getParentFile())) return;
        // Rows are found by bare file name. Moving /r/D/a.epub to /r/D/b.epub renames the row to
        // b.epub; moving it to /r/D/sub/a.epub, or deleting it (to is null), deletes the row.
        for (ResourcesEntity entity : ResourcesDBManager.Companion.queryByFilePath(from.getName())) {
            if (to != null && myFolder.equals(to.getParentFile())) {
                entity.setFileName(to.getName());
                ResourcesDBManager.Companion.update(entity);
            } else {
                ResourcesDBManager.Companion.delete(entity);
            }
        }
    }

    ResponseBody download(HttpResponse response, String path) {
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(rootDir+path);
        try {
            // The path must be a regular file under the root; folders and missing paths get the
            // error text instead.
            if(file.isFile() && file.exists() && inside(rootDir, file)){
                FileBody fileBody = new FileBody(file);
                response.setStatus(ResponseCode.SUCCESS);
                // Tells clients that byte ranges may be requested, for resuming or seeking.
                response.setHeader("Accept-Ranges","bytes");
                // filename* uses the UTF-8 percent-encoded form. URLEncoder writes spaces as "+",
                // which this form would keep literally, so they become "%20": "my book.pdf" is
                // sent as "my%20book.pdf".
                response.setHeader("Content-Disposition", "attachment;fileName*=UTF-8''" + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20"));
                response.setHeader("Expires","0");
                response.setHeader("Cache-Control","no-cache");
                return fileBody;
            }else {
                response.setStatus(ResponseCode.ERROR);
                return new StringBody("文件不存在或已经删除");
            }
        }catch (Exception exception){
            response.setStatus(ResponseCode.ERROR);
            return new StringBody("下载文件异常："+exception.getMessage());
        }
    }

    ResponseBody upload(HttpResponse response, String path, MultipartFile file) {
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = new File(rootDir+path);
        try {
            // The target must be an existing folder under the root; the file is saved there under
            // the name the client sent.
            if(dir.isDirectory() && dir.exists() && inside(rootDir, dir)){
                String filename = file.getFilename();
                File saveFile = new File(dir, filename);
                file.transferTo(saveFile);
                // My resources lists the Download folder only
                if (!new File(FileUtils.Companion.getDownloadFilesDir(App.Companion.getInstance(), "")).equals(dir)) return new JsonBody("{}");
                // The row is built from a content Uri for the saved file. requireNonNull throws
                // when no Uri is produced, and the catch then sets ResponseCode.ERROR while the
                // saved file remains.
                ResourcesEntity resourcesBean = CopyFileByUri.Companion.getResourcesBean(App.Companion.getMyApplication(), Objects.requireNonNull(FileUtils.Companion.filePathToUri(App.Companion.getMyApplication(), saveFile.getAbsolutePath())),false);
                ResourcesDBManager.Companion.insertEntity(resourcesBean);
            }else {
                response.setStatus(ResponseCode.ERROR);
            }
        }catch (Exception exception){
            response.setStatus(ResponseCode.ERROR);
        }
        return new JsonBody("{}");
    }

    // a path the page sends stays inside the folder it is taken from
    private static boolean inside(String dir, File file) {
        // normalize() resolves "." and ".." as text, and Path.startsWith compares whole name
        // parts: with dir /r/D, /r/D/../x becomes /r/x and fails, /r/Dx fails too, and /r/D itself
        // passes.
        return file.toPath().normalize().startsWith(new File(dir).toPath().normalize());
    }

    ReturnData getMyFolder(HttpResponse response){
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Gives the Download folder in the same root-relative form the listing uses, with a
        // trailing "/", e.g. "/D/".
        String myFolder =FileUtils.Companion.getDownloadFilesDir(App.Companion.getInstance(), "").substring(rootDir.length())+"/";
        ReturnData returnData = new ReturnData();
        returnData.setSuccess(true);
        returnData.setData(myFolder);
        response.setHeader("Expires","0");
        response.setHeader("Cache-Control","no-cache");
        return returnData;
    }

}
