// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.cos.xml;

/**
 * Where requests go: scheme (isHttps), host made from the host format (placeholders ${bucket}
 * and ${region}; default "${bucket}.cos.${region}.myqcloud.com"), optional port, and timeouts.
 */
public class CosXmlServiceConfig {
    public static final String DEFAULT_HOST_FORMAT = "${bucket}.cos.${region}.myqcloud.com";

    private final String region;
    private final boolean https;
    private final String hostFormat;
    private final int port;
    private final boolean debuggable;
    private final int connectionTimeout;
    private final int socketTimeout;

    private CosXmlServiceConfig(Builder b) {
        this.region = b.region;
        this.https = b.https;
        this.hostFormat = b.hostFormat;
        this.port = b.port;
        this.debuggable = b.debuggable;
        this.connectionTimeout = b.connectionTimeout;
        this.socketTimeout = b.socketTimeout;
    }

    public boolean isHttps() {
        return https;
    }

    /** Port, or -1 for the scheme's default. */
    public int getPort() {
        return port;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /** Milliseconds. */
    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    /** Milliseconds. */
    public int getSocketTimeout() {
        return socketTimeout;
    }

    /** Host name for bucket, from the host format. */
    public String getHost(String bucket) {
        return hostFormat.replace("${bucket}", bucket == null ? "" : bucket)
                .replace("${region}", region == null ? "" : region);
    }

    public static class Builder {
        private String region = "";
        private boolean https = true;
        private String hostFormat = DEFAULT_HOST_FORMAT;
        private int port = -1;
        private boolean debuggable;
        private int connectionTimeout = 15000;
        private int socketTimeout = 30000;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        /** Host name pattern, e.g. "127.0.0.1" or "${bucket}.cos.${region}.myqcloud.com". */
        public Builder setHostFormat(String hostFormat) {
            this.hostFormat = hostFormat;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
