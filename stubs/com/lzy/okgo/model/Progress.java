// Stand-in for okgo's com.lzy.okgo.model.Progress (the OkGo download library is not served):
// the progress of one transfer, as DownloadCallback.updateProgress receives it.
package com.lzy.okgo.model;

public class Progress {
}
