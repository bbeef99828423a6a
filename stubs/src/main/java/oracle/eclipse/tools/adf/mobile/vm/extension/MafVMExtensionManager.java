// Stand-in for the host tooling: finds the CVM of the registered runtime for a version.
package oracle.eclipse.tools.adf.mobile.vm.extension;

import oracle.eclipse.tools.adf.mobile.runtime.extension.AbstractRuntimeFactory;
import oracle.eclipse.tools.maf.dt.common.AbstractMafRuntime;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Version;

public enum MafVMExtensionManager
{
  INSTANCE;

  /**
   * The CVM absolute path of the runtime whose registered factory supports the version, or null.
   */
  public String getAbsolutePathForVersion(Version version)
  {
    for (IConfigurationElement element : Platform.getExtensionRegistry()
      .getConfigurationElementsFor("oracle.eclipse.tools.adf.mobile.runtimes"))
    {
      try
      {
        final AbstractRuntimeFactory factory =
          (AbstractRuntimeFactory) element.createExecutableExtension("class");
        if (factory.supports(version))
          return ((AbstractMafRuntime) factory.create()).getCVMAbsolutePath();
      }
      catch (CoreException e)
      {
        Platform.getLog(MafVMExtensionManager.class).log(e.getStatus());
      }
    }
    return null;
  }
}
