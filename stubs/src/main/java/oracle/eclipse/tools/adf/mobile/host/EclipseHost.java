// The host's part (stand-in for the host tooling): starts Eclipse in-process with the plug-in, the
// host stand-in and the content bundles of a folder, and creates what the plug-in registers.
package oracle.eclipse.tools.adf.mobile.host;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.felix.atomos.Atomos;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.wiring.BundleWire;
import org.osgi.framework.wiring.BundleWiring;
import org.osgi.framework.wiring.FrameworkWiring;

public final class EclipseHost
{
  /**
   * Starts Eclipse once for this process; later calls give the running framework's context.
   */
  public static synchronized BundleContext start(File contentBundles) throws Exception
  {
    if (context != null)
      return context;
    final Path area = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "host");
    final Map<String, String> config = new HashMap<>();
    config.put(Constants.FRAMEWORK_STORAGE, area.resolve("storage").toString());
    config.put("osgi.instance.area", area.resolve("workspace").toUri().toString());
    config.put("eclipse.consoleLog", "true");
    config.put(Atomos.ATOMOS_CONTENT_START, "false");
    final Framework framework = Atomos.newAtomos().newFramework(config);
    framework.start();
    context = framework.getBundleContext();
    for (File folder : contentBundles.listFiles())
      context.installBundle("reference:" + folder.toURI());
    framework.adapt(FrameworkWiring.class).resolveBundles(null);
    final Set<Bundle> started = new HashSet<>();
    for (String name : new String[] {"org.apache.felix.scr", "org.eclipse.core.resources",
      "org.eclipse.jdt.core", "org.eclipse.jdt.launching", "oracle.eclipse.tools.maf.dt.v213"})
    {
      for (Bundle bundle : context.getBundles())
      {
        if (name.equals(bundle.getSymbolicName()))
          startAfterRequirements(bundle, started);
      }
    }
    return context;
  }

  /**
   * Lets the registry create the class of the extension on the host's point whose id attribute is
   * id, or of the first extension when id is null.
   */
  public static Object create(String point, String id) throws CoreException
  {
    for (IConfigurationElement element : Platform.getExtensionRegistry()
      .getConfigurationElementsFor("oracle.eclipse.tools.adf.mobile." + point))
    {
      if (id == null || id.equals(element.getAttribute("id")))
        return element.createExecutableExtension("class");
    }
    return null;
  }

  /**
   * Starts the bundle after the bundles it is wired to, as lazy activation would on a class load.
   */
  private static void startAfterRequirements(Bundle bundle, Set<Bundle> seen)
  {
    if (bundle.getBundleId() == 0 || !seen.add(bundle))
      return;
    for (BundleWire wire : bundle.adapt(BundleWiring.class).getRequiredWires(null))
      startAfterRequirements(wire.getProvider().getBundle(), seen);
    try
    {
      bundle.start();
    }
    catch (BundleException e)
    {
      // org.eclipse.jdt.debug's activator does not load here; nothing the plug-in uses needs it
    }
  }

  private static BundleContext context;
}
