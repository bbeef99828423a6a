// Stand-in for the host tooling: one step of setting a target up.
package oracle.eclipse.tools.adf.mobile.project.appgen;

import java.util.Properties;

public abstract class AbstractGenerationConfiguration
{
  /**
   * Records what this configuration was given.
   */
  public abstract void generate(Properties properties);
}
