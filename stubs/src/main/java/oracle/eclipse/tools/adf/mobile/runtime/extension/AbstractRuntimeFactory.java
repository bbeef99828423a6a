// Stand-in for the host tooling: a factory registered on the runtimes extension point, keeping the
// attributes of its extension.
package oracle.eclipse.tools.adf.mobile.runtime.extension;

import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Platform;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.osgi.framework.Version;

public abstract class AbstractRuntimeFactory implements IExecutableExtension
{
  public abstract IMafRuntime create();

  public abstract Version getVersion();

  public abstract boolean supports(Version version);

  public abstract boolean supports(Platform platform);

  @Override
  public void setInitializationData(IConfigurationElement config, String propertyName, Object data)
  {
    this.config = config;
  }

  public String getId()
  {
    return config.getAttribute("id");
  }

  public String getName()
  {
    return config.getAttribute("name");
  }

  public String getDescription()
  {
    return config.getAttribute("description");
  }

  public String getVersionString()
  {
    return config.getAttribute("version");
  }

  public String getRtMetadata()
  {
    return config.getAttribute("rtMetadata");
  }

  public String getCVMClasspathSegment()
  {
    return config.getAttribute("cvmClasspathSegment");
  }

  private IConfigurationElement config;
}
