// Stand-in for the version-check library's settings: request URL, service to hand the answer to, download screen.
package com.allenliu.versionchecklib.core;

import android.app.Service;

public class VersionParams {
    String requestUrl;
    Class<? extends Service> service;
    Class<?> downloadActivityClass;

    public static class Builder {
        private final VersionParams params = new VersionParams();

        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        public Builder setService(Class<? extends Service> service) {
            params.service = service;
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<?> downloadActivityClass) {
            params.downloadActivityClass = downloadActivityClass;
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
