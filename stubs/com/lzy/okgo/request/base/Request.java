// Stand-in for okgo's com.lzy.okgo.request.base.Request (the OkGo library is not served): the
// request a DownloadCallback is started with (onStart).
package com.lzy.okgo.request.base;

public abstract class Request<T, R extends Request> {
    protected String url;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
