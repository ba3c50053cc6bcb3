package defaultpackage;

/** What DownloadManager fetches (url) and where it saves it (savePath). */
public class DownloadRequest {
    private String url;
    private String savePath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
