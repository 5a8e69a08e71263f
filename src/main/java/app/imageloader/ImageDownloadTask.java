/*
 * Loads a bitmap off the UI thread for a CCAImageView and shows it once loading finishes. The
 * constructor picks the source once: an http(s) URL is fetched, and anything else is taken as a
 * base64 payload after its first comma. doInBackground returns the bitmap, or null on failure, and
 * onPostExecute sets it only if the task was not cancelled and the view still exists.
 */
package app.imageloader;

import logging.Logger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import com.cardinalcommerce.shared.cs.userinterfaces.uielements.CCAImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloadTask extends AsyncTask {
  public final String tag = ImageDownloadTask.class.getSimpleName();
  /**
   * Held weakly so a pending task does not keep a discarded view alive; onPostExecute skips the
   * update if the view has been collected.
   */
  public final WeakReference<CCAImageView> imageView;
  public final String url;
  public final boolean isHttpUrl;
  public final Logger logger = Logger.getInstance();

  public ImageDownloadTask(CCAImageView imageView, String url) {
    this.imageView = new WeakReference<>(imageView);
    this.url = url;
    this.isHttpUrl =
        url.substring(0, 4).toLowerCase().equals("http"); // matches both http and https
  }

  /**
   * Downloads the bitmap from the image url, or decodes it from a base64 data string.
   *
   * @param params unused
   * @return the decoded bitmap, or null on failure
   */
  @Override
  public Object doInBackground(Object[] params) {
    InputStream inputStream = null;
    HttpURLConnection urlConnection = null;
    Bitmap image = null;
    try {
      if (isHttpUrl) {
        URL imgUrl = new URL(url);
        urlConnection = (HttpURLConnection) imgUrl.openConnection();
        final int responseCode = urlConnection.getResponseCode();
        // Any status other than 200 leaves image null without throwing, so the view keeps its
        // current content.
        if (responseCode == HttpURLConnection.HTTP_OK) {
          inputStream = urlConnection.getInputStream();
          if (inputStream != null) {
            image = BitmapFactory.decodeStream(inputStream);
          }
        }
      } else {
        // indexOf gives -1 when there is no comma, so the whole string is decoded;
        // "data:image/png;base64,AAAA" decodes "AAAA".
        final String base64String = url.substring(url.indexOf(",") + 1);
        final byte[] imageAsBytes = Base64.decode(base64String, Base64.DEFAULT);
        image = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
      }
    } catch (Exception e) {
      Logger.getInstance().log(tag, "URLCONNECTIONERROR " + e.toString());
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
      logger.error("ImageDownloader", "Error downloading image from " + url);
    } finally {
      // Runs on success and failure alike, releasing the connection and stream after decoding has
      // read them.
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return image;
  }

  /**
   * sets the bitmap to the image view
   *
   * @param bimapObj the downloaded bitmap
   */
  @Override
  public void onPostExecute(Object bimapObj) {
    Bitmap bitmap = (Bitmap) bimapObj;
    // A cancelled task drops its result, so a late download never overwrites the view.
    if (isCancelled()) {
      bitmap = null;
    }

    if (imageView != null) {
      CCAImageView imageView = this.imageView.get();
      if (imageView != null) {
        if (bitmap != null) {
          imageView.setCCAImageBitmap(bitmap);
          imageView.setAdjustViewBounds(true);
        }
      }
    }
  }
}
