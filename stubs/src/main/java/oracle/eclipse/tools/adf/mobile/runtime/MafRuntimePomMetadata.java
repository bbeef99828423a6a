// Stand-in for the host tooling: the version and properties read from a runtime's oepe_pom.xml.
package oracle.eclipse.tools.adf.mobile.runtime;

import java.util.Properties;

public class MafRuntimePomMetadata
{
  public MafRuntimePomMetadata(String version, Properties properties)
  {
    this.version = version;
    this.properties = properties;
  }

  public String getVersion()
  {
    return version;
  }

  public String getProperty(String name)
  {
    return properties.getProperty(name);
  }

  private final String version;
  private final Properties properties;
}
