// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;

/**
 * One running upload. The outcome goes to the result listener on a background thread; when the
 * upload ends before a listener is set, the listener hears it as soon as it is set.
 */
public class COSXMLUploadTask {
    /** Result of a finished upload. */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    private final CosXmlService service;
    private final PutObjectRequest request;
    private volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private Runnable pendingOutcome;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new PutObjectRequest(bucket, cosPath, srcPath);
        this.request.setProgressListener((complete, target) -> {
            CosXmlProgressListener l = progressListener;
            if (l != null) l.onProgress(complete, target);
        });
    }

    void start() {
        // Every upload here is one PUT of the whole file through putObjectAsync, while the SDK's
        // upload task switches to a multipart upload when the file is larger than the division
        // size set in TransferConfig.
        service.putObjectAsync(request, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest req, CosXmlResult result) {
                COSXMLUploadTaskResult r = new COSXMLUploadTaskResult();
                r.httpCode = result.httpCode;
                r.httpMessage = result.httpMessage;
                r.headers = result.headers;
                r.eTag = result instanceof PutObjectResult ? ((PutObjectResult) result).eTag : null;
                deliver(l -> l.onSuccess(req, r));
            }

            @Override
            public void onFail(CosXmlRequest req, CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                deliver(l -> l.onFail(req, clientException, serviceException));
            }
        });
    }

    private interface Outcome {
        void tell(CosXmlResultListener listener);
    }

    private void deliver(Outcome outcome) {
        CosXmlResultListener l;
        synchronized (this) {
            l = resultListener;
            if (l == null) {
                pendingOutcome = () -> outcome.tell(resultListener);
                return;
            }
        }
        outcome.tell(l);
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        Runnable pending;
        synchronized (this) {
            resultListener = listener;
            pending = listener == null ? null : pendingOutcome;
            if (pending != null) pendingOutcome = null;
        }
        if (pending != null) pending.run();
    }
}
