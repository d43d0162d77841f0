package app.download;

public class DownloadInfo {
    public String url;
    public String fileName;
    public String mimeType;

    public DownloadInfo(String url, String fileName, String mimeType) {
        this.url = url;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }
}
