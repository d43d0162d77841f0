/*
 * Plain mutable record grouping an image URL, a title and a page URL as public fields.
 */
package app.download;

public class DownloadInfo {
    public String imageUrl;
    public String title;
    public String pageUrl;

    public DownloadInfo(String imageUrl, String title, String pageUrl) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.pageUrl = pageUrl;
    }
}
