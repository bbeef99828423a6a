// Stand-in for the host tooling: the export build configurator of a runtime.
package oracle.eclipse.tools.maf.dt.common.project.export;

import oracle.eclipse.tools.adf.mobile.runtime.IMafExportBuildConfigurator;
import oracle.eclipse.tools.maf.dt.common.AbstractMafRuntime;

public class MAF20ExportBuildConfigurator implements IMafExportBuildConfigurator
{
  public MAF20ExportBuildConfigurator(AbstractMafRuntime runtime)
  {
  }
}
