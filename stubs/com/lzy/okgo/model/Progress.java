// Stand-in for okgo's com.lzy.okgo.model.Progress (the OkGo download library is not served):
// the progress of one transfer, as DownloadCallback.updateProgress receives it.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public String url;
    public String filePath;
    public long currentSize;
    public long totalSize = -1;
}
