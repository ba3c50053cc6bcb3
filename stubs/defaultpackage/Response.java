// Stand-in for okgo's Response (com.lzy.okgo.model.Response; the OkGo library is not served),
// under the package DownloadCallback and BaseResponseCallback use it from: the result of a
// request.
package defaultpackage;

public final class Response<T> {
}
