// Stand-in for okgo's com.lzy.okgo.request.base.Request (the OkGo library is not served): the
// request a DownloadCallback is started with (onStart).
package com.lzy.okgo.request.base;

public abstract class Request<T, R extends Request> {
}
