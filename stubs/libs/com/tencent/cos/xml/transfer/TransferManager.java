// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

/** Starts uploads through a CosXmlService. */
public class TransferManager {
    private final CosXmlService cosXmlService;

    public TransferManager(CosXmlService cosXmlService, TransferConfig transferConfig) {
        // The transferConfig argument is ignored here, whereas the SDK's TransferManager reads it
        // to choose between a single PUT and a multipart upload.
        this.cosXmlService = cosXmlService;
    }

    /**
     * Starts uploading the file at srcPath as object cosPath of bucket and returns its task; uploadId
     * (for resuming multipart uploads) is ignored, every upload being one PUT.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(cosXmlService, bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
