/*
 * Registers the file manager's HTTP routes. It builds eight mappings, each pairing two path rules
 * with one HTTP method, and binds each one to a handler that calls into a single shared
 * FileManagerController. The base MappingAdapter gets the routing table through getMappingMap and
 * the controller through getHost. Every handler is built with the same host, its own mapping, an
 * empty Addition and no CrossOrigin.
 */
package com.ralnelin.kredreader.httpserver.controller;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Method;
import com.yanzhenjie.andserver.framework.mapping.Mime;
import com.yanzhenjie.andserver.framework.mapping.Path;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FileManagerControllerAdapter extends MappingAdapter {

    /**
     * LinkedHashMap keeps the mappings in the order they are registered below, so iterating over
     * the map follows that order.
     */
    private Map<Mapping, RequestHandler> mMappingMap = new LinkedHashMap<>();
    /**
     * One controller backs all eight handlers; because it holds no fields, requests share no state
     * through it.
     */
    private FileManagerController mHost = new FileManagerController();

    /**
     * Each block below builds one route in the same steps: path rules, then method rules, then an
     * optional produce type, then the handler entry. A new route repeats that pattern and is put
     * into mMappingMap.
     */
    public FileManagerControllerAdapter() {
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                {
                    // The bare form and the trailing-slash form are both listed, so either URL
                    // reaches the same handler.
                    path.addRule("/list");
                    path.addRule("/list/");
                }
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                {
                    // Listing, download and MyFolder take GET and read their input from request
                    // parameters.
                    method.addRule("GET");
                }
                mapping.setMethod(method);
            }
            // No route sets any Addition entries.
            Addition addition = new Addition();
            {
            }
            mMappingMap.put(mapping, new FileManagerControllerGetFileListHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                {
                    path.addRule("/download/");
                    // Download answers with the file itself as the body, or a text message when it
                    // fails.
                    path.addRule("/download");
                }
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                {
                    method.addRule("GET");
                }
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            {
            }
            mMappingMap.put(mapping, new FileManagerControllerDownloadHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                {
                    // MyFolder is registered with this exact mixed-case spelling, unlike the
                    // lowercase routes.
                    path.addRule("/MyFolder");
                    path.addRule("/MyFolder/");
                }
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                {
                    method.addRule("GET");
                }
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            {
            }
            mMappingMap.put(mapping, new FileManagerControllerGetMyFolderHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                {
                    path.addRule("/login");
                    path.addRule("/login/");
                }
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                {
                    // Login and every route registered after it take POST.
                    method.addRule("POST");
                }
                mapping.setMethod(method);
            }
            {
                Mime mime = new Mime();
                {
                    // Only login declares a produce type, stating that its reply is JSON in UTF-8.
                    mime.addRule("application/json;charset=UTF-8");
                }
                mapping.setProduce(mime);
            }
            Addition addition = new Addition();
            {
            }
            // The login, MyFolder, move and upload handler classes are constructed with the same
            // four arguments as the others.
            mMappingMap.put(mapping, new FileManagerControllerLoginHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                {
                    path.addRule("/create");
                    // Create, delete and move answer with a JSON body and report failure through
                    // the status.
                    path.addRule("/create/");
                }
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                {
                    method.addRule("POST");
                }
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            {
            }
            mMappingMap.put(mapping, new FileManagerControllerCreateDirHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                {
                    path.addRule("/delete");
                    path.addRule("/delete/");
                }
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                {
                    method.addRule("POST");
                }
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            {
            }
            mMappingMap.put(mapping, new FileManagerControllerDeleteFileHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                {
                    path.addRule("/move/");
                    // Move is the only route whose controller method takes two paths, the old one
                    // and the new one.
                    path.addRule("/move");
                }
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                {
                    method.addRule("POST");
                }
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            {
            }
            mMappingMap.put(mapping, new FileManagerControllerMoveFileHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                {
                    path.addRule("/upload");
                    // Upload receives a multipart file; its size limits and temp folder come from
                    // the multipart settings in AppConfig.
                    path.addRule("/upload/");
                }
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                {
                    method.addRule("POST");
                }
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            {
            }
            mMappingMap.put(mapping, new FileManagerControllerUploadHandler(mHost, mapping, addition, null));
        }
    }

    @Override
    protected Map<Mapping, RequestHandler> getMappingMap() {
        // Returns the live map, not a copy.
        return mMappingMap;
    }

    @Override
    protected FileManagerController getHost() {
        // Exposes the same controller instance the handlers were built with.
        return mHost;
    }

}
