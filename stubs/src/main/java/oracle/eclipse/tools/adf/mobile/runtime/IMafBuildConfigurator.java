// Stand-in for the host tooling: a runtime's build configurator.
package oracle.eclipse.tools.adf.mobile.runtime;

import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Platform;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Target;

import org.eclipse.core.resources.IProject;

public interface IMafBuildConfigurator
{
  boolean supports(Platform platform);

  void createTarget(IProject project, Target target, String mafAppId);
}
