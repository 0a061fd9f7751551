package com.chat.base.net.entity;

/** Where to upload a file: the upload url and, in data, the file's final url. */
public class UploadUrlEntity {
    public String url;
    public Data data;

    /** Details of the uploaded file. */
    public static class Data {
        public String fileUrl;
    }
}
