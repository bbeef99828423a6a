// Stand-in for the host tooling: configures the project's FARs override.
package oracle.eclipse.tools.maf.dt.common.project.appgen;

import java.util.Properties;

import oracle.eclipse.tools.adf.mobile.project.appgen.AbstractGenerationConfiguration;

import org.eclipse.core.resources.IProject;

public class ConfigureFarsOverrideConfiguration extends AbstractGenerationConfiguration
{
  public ConfigureFarsOverrideConfiguration(IProject project)
  {
    this.project = project;
  }

  @Override
  public void generate(Properties properties)
  {
    properties.setProperty("farsOverrideProject", project.getName());
  }

  private final IProject project;
}
