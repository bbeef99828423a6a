/*
 * Builds 2.1.3 runtime objects from extension data, and decides which runtime versions and
 * platforms this factory handles. create constructs the runtime, loads and validates its pom
 * metadata, and copies the root, zip root and CVM settings onto it only when validation is not an
 * error. If validation reports an error or loading throws a CoreException, the status is recorded
 * on the runtime instead, and the runtime is still returned. supports(Version) matches on major,
 * minor and micro, ignoring the qualifier. supports(Platform) applies the same Android 17 and iOS
 * simulator 7 minimums as the build configurator.
 */
package oracle.eclipse.tools.maf.dt.v213;

import java.io.File;
import java.io.IOException;

import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Platform;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.PlatformType;
import oracle.eclipse.tools.adf.mobile.runtime.MafRuntimePomMetadata;
import oracle.eclipse.tools.adf.mobile.runtime.extension.AbstractRuntimeFactory;
import oracle.eclipse.tools.adf.mobile.runtime.extension.IMafRuntime;
import oracle.eclipse.tools.adf.mobile.util.FileUtil;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

public class MAF213RuntimeFactory extends AbstractRuntimeFactory
{
  /**
   * Construct MAF runtime object from extension.
   */
  public IMafRuntime create()
  {
    final MAF213Runtime mafRuntime = new MAF213Runtime(getId(), getName(), getDescription(), getVersionString(), getRtMetadata());
    MafRuntimePomMetadata pomMetadata = null;
    try
    {
      // Throws CoreException when the bundle or oepe_pom.xml is missing or unreadable, which the
      // catch below turns into a validation status.
      pomMetadata = mafRuntime.getRuntimePomMetadata();
      final IStatus runtimeStatus = mafRuntime.validateRuntimeInstalled(pomMetadata);
      // A warning, such as a newer qualifier, still lets the runtime be configured.
      if (runtimeStatus.getSeverity() != IStatus.ERROR)
      {
        final String rtRoot = pomMetadata.getProperty("rtRuntimeRoot"); //$NON-NLS-1$
        // Unlike the CoreException cases, this exception is not caught here and leaves create.
        if (rtRoot == null)
          throw new IllegalArgumentException("Unsupported runtime patch version"); //$NON-NLS-1$

        mafRuntime.setRtRuntimeRoot(rtRoot);

        final String zipRootRelativePath =
          pomMetadata.getProperty("rtZipRootRelativePath"); //$NON-NLS-1$

        // Without the property, the zip root defaults to "rt" inside the runtime bundle.
        if (zipRootRelativePath != null)
          mafRuntime.setRtZipRootRelativePath(zipRootRelativePath);
        else
          mafRuntime.setRtZipRootRelativePath("rt"); //$NON-NLS-1$
        
        String cvmRelativePath = pomMetadata.getProperty("cvmPath"); //$NON-NLS-1$
        final Bundle bundle =
          IMafRuntime.Util.getBundle(mafRuntime.getRtBundleId());
        if (bundle != null)
        {
          try
          {
            File cvmDirectory =
              FileUtil.getTemplateDirectory(bundle, new Path(cvmRelativePath));
            // The absolute path is stored only for an existing directory; the relative path is
            // stored below in every case.
            if (cvmDirectory != null && cvmDirectory.isDirectory())
              mafRuntime.setCVMAbsolutePath(cvmDirectory.getAbsolutePath());
          }
          catch (IOException e)
          {
            Activator.log(e);
          }          
        }
        mafRuntime.setCVMPath(cvmRelativePath);
        // The classpath segment comes from the factory's own data, not from the pom metadata.
        mafRuntime.setCVMClasspathSegment(getCVMClasspathSegment());
      }
      else
      {
        mafRuntime.setValidationStatus(runtimeStatus);
      }
    }
    catch (CoreException ce)
    {
      Activator.logSeverity(IStatus.INFO, ce.getMessage(), null);
      // The exception's status is kept on the runtime, so the failure is visible on the returned
      // object.
      mafRuntime.setValidationStatus(ce.getStatus());
    }
    
    return mafRuntime;
  }

  @Override
  public Version getVersion()
  {
    try
    {
      // An unparsable version string gives 0.0.0 instead of an exception.
      return new Version(getVersionString());
    }
    catch (IllegalArgumentException e)
    {
      return Version.emptyVersion;
    }
  }

  @Override
  public boolean supports(Version version)
  {
    final Version myVersion = getVersion();
    // With this factory at 2.1.3, a 2.1.3 version with any qualifier is supported, but 2.1.4 is
    // not.
    return myVersion.getMajor() == version.getMajor() &&
           myVersion.getMinor() == version.getMinor() &&
           myVersion.getMicro() == version.getMicro(); 
  }

  @Override
  public boolean supports(Platform platform)
  {
    // Only Android and the iOS simulator are supported, each from a minimum version
    final PlatformType type = platform.getType();
    if (type == PlatformType.ANDROID)
    {
      return platform.getVersion().compareTo(MIN_ANDROID_VERSION) >= 0;
    }
    else if (type == PlatformType.IOS_SIMULATOR)
    {
      return platform.getVersion().compareTo(MIN_IOS_VERSION) >= 0;
    }
    return false;
  }

  /**
   * Same minimum versions as the build configurator, so a platform this factory accepts is also
   * accepted there.
   */
  private static final Version MIN_IOS_VERSION = new Version(7, 0, 0);

  private static final Version MIN_ANDROID_VERSION = new Version(17, 0, 0);

}
