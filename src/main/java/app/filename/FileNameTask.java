/*
 * Background task that connects to the first URL given and returns the file name from its
 * Content-Disposition header. It returns null when the header is missing or any step fails, and
 * subclasses act on the result in onPostExecute.
 */
package app.filename;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

public class FileNameTask extends AsyncTask<String, Void, String> {
    @Override // android.os.AsyncTask
    public String doInBackground(String... urls) {
        String fileName = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.connect();
            connection.setInstanceFollowRedirects(false);
            String headerField = connection.getHeaderField("Content-Disposition");
            if (headerField != null) {
                // A header without "filename=" makes the index 1 lookup throw, and the catch
                // leaves the result null; e.g. attachment; filename="a.pdf" yields a.pdf once the
                // quotes are removed.
                String part = headerField.split("filename=")[1];
                fileName = part.replace("filename=", "").replace("\"", "").trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return fileName;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(String fileName) {
        super.onPostExecute(fileName);
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        super.onPreExecute();
    }
}
