// Stand-in for RxEasyHttp's HttpParams (RxEasyHttp is not served): form fields and files of a
// request, only the members the code calls.
package com.zhouyou.http.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    /** One file of a multipart request. */
    public static class FileWrapper {
        public File file;
        public String fileName;

        public FileWrapper(File file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }

        @Override
        public String toString() {
            return fileName;
        }
    }
}
