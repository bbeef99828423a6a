// Stand-in for the host tooling: the base of the mobile runtimes, holding their validation status.
package oracle.eclipse.tools.maf.dt.common;

import java.io.IOException;

import oracle.eclipse.tools.adf.mobile.runtime.MafRuntimePomMetadata;
import oracle.eclipse.tools.adf.mobile.runtime.extension.IMafRuntime;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class AbstractMafRuntime implements IMafRuntime
{
  public abstract boolean supports(Class<?> adapter);

  public abstract boolean isFragment();

  public abstract String getRtZipRootPath() throws IOException;

  public abstract String getRtZipRootRelativePath() throws IOException;

  public abstract String getRtBundleId();

  public abstract IStatus validateRuntimeInstalled(MafRuntimePomMetadata pomMetadata);

  public abstract MafRuntimePomMetadata getRuntimePomMetadata() throws CoreException;

  public abstract String getRtRuntimeRoot();

  public abstract String getCVMPath();

  public abstract String getCVMAbsolutePath();

  public abstract String getCVMClasspathSegment();

  public IStatus getValidationStatus()
  {
    return validationStatus;
  }

  public void setValidationStatus(IStatus validationStatus)
  {
    this.validationStatus = validationStatus;
  }

  private IStatus validationStatus = Status.OK_STATUS;
}
