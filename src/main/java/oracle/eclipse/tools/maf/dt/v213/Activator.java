/*
 * Holds the plug-in instance in a static field from start until stop so that the static logging
 * helpers can reach its log. log and logError both report an exception's own message at error
 * severity, and both go through logSeverity, which builds the Status.
 */
package oracle.eclipse.tools.maf.dt.v213;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The plug-in's activator; its statuses go to the plug-in's Eclipse log under the plug-in's id.
 */
public class Activator extends Plugin
{
  public static final String PLUGIN_ID = "oracle.eclipse.tools.maf.dt.v213";

  @Override
  public void start(BundleContext context) throws Exception
  {
    super.start(context);
    plugin = this;
  }

  @Override
  public void stop(BundleContext context) throws Exception
  {
    plugin = null;
    super.stop(context);
  }

  public static void log(Throwable e)
  {
    logSeverity(IStatus.ERROR, e.getMessage(), e);
  }

  public static void logError(Throwable e)
  {
    log(e);
  }

  public static void logSeverity(int severity, String message, Throwable e)
  {
    // Needs the plug-in to be started: plugin is null before start and after stop, so a call at
    // those times throws a NullPointerException.
    plugin.getLog().log(new Status(severity, PLUGIN_ID, message, e));
  }

  private static Activator plugin;
}
