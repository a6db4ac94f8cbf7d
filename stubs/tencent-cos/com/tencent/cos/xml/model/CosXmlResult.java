// Stand-in for Tencent COS CosXmlResult (not served): accessUrl names where the stored object can be read.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public final String accessUrl;

    public CosXmlResult(String accessUrl) {
        this.accessUrl = accessUrl;
    }
}
