// Stand-in for the host tooling: a mobile runtime.
package oracle.eclipse.tools.adf.mobile.runtime.extension;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

public interface IMafRuntime extends IAdaptable
{
  String getId();

  String getName();

  String getDescription();

  Version getVersion();

  class Util
  {
    public static Bundle getBundle(String bundleId)
    {
      return Platform.getBundle(bundleId);
    }
  }
}
