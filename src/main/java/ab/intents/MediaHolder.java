/*
 * Holds IntentParser.getImage results; fields and constructor are package-private, so only
 * ab.intents code fills them.
 */
package ab.intents;

import android.net.Uri;

public class MediaHolder {
  
  Uri contentUri;
  Uri uri;
  private String path;

  MediaHolder() {}
  
  public void setPath(String path) {
    this.path = path;
  }
  
  public String getPath() {
    return path;
  }
}
