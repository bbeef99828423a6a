// Stand-in for the host tooling: generates a target's build properties from a template.
package oracle.eclipse.tools.maf.dt.common.project.appgen;

import java.util.Properties;

import oracle.eclipse.tools.adf.mobile.project.appgen.AbstractGenerationConfiguration;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Target;

public class BuildPropertiesConfiguration extends AbstractGenerationConfiguration
{
  public BuildPropertiesConfiguration(String projectName, String templateId, Target target)
  {
    this.projectName = projectName;
    this.templateId = templateId;
    this.target = target;
  }

  public BuildPropertiesConfiguration setAppId(String appId)
  {
    this.appId = appId;
    return this;
  }

  @Override
  public void generate(Properties properties)
  {
    properties.setProperty("projectName", projectName);
    properties.setProperty("templateId", templateId);
    properties.setProperty("platform", String.valueOf(target.getPlatform()));
    properties.setProperty("appId", appId);
  }

  private final String projectName;
  private final String templateId;
  private final Target target;
  private String appId;
}
