// Stand-in for the host tooling: sets a target up by writing what its configurations were given to
// a plain file in the project, "<platform type> <version>.target".
package oracle.eclipse.tools.adf.mobile.runtime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

import oracle.eclipse.tools.adf.mobile.project.appgen.AbstractGenerationConfiguration;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Platform;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Target;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

public abstract class AbstractTargetConfigurator
{
  public AbstractTargetConfigurator(IProject project, Target target, String mafAppId)
  {
    this.project = project;
    this.target = target;
  }

  public void setConfigurations(List<AbstractGenerationConfiguration> configurations)
  {
    this.configurations = configurations;
  }

  public void setBuildTemplatePathPropertyName(String name)
  {
    buildTemplatePathPropertyName = name;
  }

  public void initTarget()
  {
    final Properties properties = new Properties();
    properties.setProperty("buildTemplatePathPropertyName", buildTemplatePathPropertyName);
    for (AbstractGenerationConfiguration configuration : configurations)
      configuration.generate(properties);
    try
    {
      final ByteArrayOutputStream out = new ByteArrayOutputStream();
      properties.store(out, null);
      getTargetFile(project, target.getPlatform()).write(out.toByteArray(), true, false, false, null);
    }
    catch (IOException | CoreException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The file in which a target of this platform is set up.
   */
  public static IFile getTargetFile(IProject project, Platform platform)
  {
    return project.getFile(platform + ".target");
  }

  private final IProject project;
  private final Target target;
  private List<AbstractGenerationConfiguration> configurations;
  private String buildTemplatePathPropertyName;
}
