// Stand-in for the host tooling: resolves files inside installed bundles.
package oracle.eclipse.tools.adf.mobile.util;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.osgi.framework.Bundle;

public class FileUtil
{
  /**
   * The file URL of the bundle entry at path, or null when the bundle has no such entry.
   */
  public static URL getTemplateUrl(Bundle bundle, IPath path) throws IOException
  {
    final URL entry = FileLocator.find(bundle, path, null);
    return entry == null ? null : FileLocator.toFileURL(entry);
  }

  public static File getTemplateDirectory(Bundle bundle, IPath path) throws IOException
  {
    final URL url = getTemplateUrl(bundle, path);
    return url == null ? null : new File(url.getPath());
  }
}
