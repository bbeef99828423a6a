// Stand-in for the host tooling: its shared services' log.
package oracle.eclipse.tools.common.services;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public class Activator
{
  public static void log(Throwable e)
  {
    Platform.getLog(Activator.class).log(Status.error(String.valueOf(e.getMessage()), e));
  }
}
