/*
 * Maps file extensions to a category name and an icon resource. getFormat scans the categories in
 * declaration order and returns the first one whose extension list contains the given text,
 * ignoring case.
 */
package com.ralnelin.kredreader.util;

import com.ralnelin.kredreader.R;

public enum FormatEnum {
    //文件夹
    FOLDER("folder", R.mipmap.ic_file_dir),
    PDF("pdf", R.mipmap.icon_pdf, "pdf"),
    //zip
    ZIP("zip", R.mipmap.icon_zip,
            "zip", "rar", "7z", "dzip",
            "jar",
            "z01", "001",
            "002", "003", "004", "005",
            "006", "007", "008", "009",
            "010", "011", "012", "013",
            "014", "015", "016", "017",
            "018", "019", "020",
            "lzh", "lha", "zipx", "bin",
            "gz", "gzip", "tgz", "tar-gz", "bz", "bz2", "bzip2", "tbz", "xz", "txz",
            "tar", "iso",
            "xip",
            "lbr", "lqr", "cab", "cpgz", "cbz",
            "pkg", "swf",
            "wim"),
    //图片
    IMG("img", R.mipmap.share_photo_placeholder, "jpg", "jpeg", "gif", "png", "bmp", "heic", "webp"),
    //文本
    TXT("txt", R.mipmap.icon_txt, "txt", "rtf",
            "conf", "lrc", "json", "m", "mm",
            "swift", "inf", "c",
            "h", "cpp", "hhp", "css",
            "hpp", "java", "js", "py", "xml",
            "srt", "ass", "sub",
            "cmake", "cmakein", "mk", "mkdown", "mkfile",
            "php", "py", "py3", "inc", "plist", "sh", "mak"),
    //epub
    EPUB("epub", R.mipmap.icon_epub, "epub", "EPUB"),
    //图片
    PHOTO("pic_read",R.mipmap.icon_photos,"pic_read"),
    //未知
    UNKNOWN("unknown", R.mipmap.icon_unknown);

    public int ICON;
    public String[] FORMATS;
    public String TYPE;

    /**
     * formats is the varargs list, which is empty for FOLDER and UNKNOWN, and ICON holds an
     * R.mipmap drawable id.
     */
    FormatEnum(String type, int icon, String... formats) {
        this.TYPE = type;
        this.ICON = icon;
        this.FORMATS = formats;
    }

    /**
     * Because matching ignores case, "JPG" finds IMG. A null or unlisted extension gives UNKNOWN,
     * and so does "folder", since FOLDER's list is empty. An extension listed under two categories
     * resolves to the earlier one.
     */
    public static FormatEnum getFormat(String format) {
        for (FormatEnum formatEnum : values()) {
            for (String f : formatEnum.FORMATS) {
                if (f.equalsIgnoreCase(format)) {
                    return formatEnum;
                }
            }
        }
        return UNKNOWN;
    }


}
