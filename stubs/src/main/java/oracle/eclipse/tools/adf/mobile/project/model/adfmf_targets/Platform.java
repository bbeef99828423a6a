// Stand-in for the host tooling: a target's platform type and version.
package oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets;

import org.osgi.framework.Version;

public class Platform
{
  public Platform(PlatformType type, Version version)
  {
    this.type = type;
    this.version = version;
  }

  public PlatformType getType()
  {
    return type;
  }

  public Version getVersion()
  {
    return version;
  }

  @Override
  public String toString()
  {
    return type + " " + version;
  }

  private final PlatformType type;
  private final Version version;
}
