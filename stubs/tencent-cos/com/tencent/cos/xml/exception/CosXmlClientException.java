// Stand-in for Tencent COS CosXmlClientException (not served): a local failure of a request.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
