// Stand-in for Tencent IM V2TIMFileElem (not served): local file of a file message; its URL exists once sent.
package com.tencent.imsdk.v2;

public class V2TIMFileElem extends V2TIMElem {
    final String path;
    final String fileName;
    final long fileSize;
    String url;

    V2TIMFileElem(String path, String fileName, long fileSize) {
        this.path = path;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        IMStore.INSTANCE.answerUrl(url, callback);
    }
}
