/*
 * Describes one installed 2.1.3 runtime: identity fields fixed at construction, plus path settings
 * that a factory fills in later through setters. getRuntimePomMetadata finds oepe_pom.xml under
 * the metadata path inside the runtime bundle and parses it. validateRuntimeInstalled then
 * compares the version in that metadata with this runtime's own version. getAdapter hands out new
 * build and export configurators, and supports reports whether getAdapter would return one.
 * getRtZipRootPath resolves the zip root relative path against the runtime bundle into an absolute
 * directory path.
 */
package oracle.eclipse.tools.maf.dt.v213;

import java.io.File;
import java.io.IOException;

import oracle.eclipse.tools.adf.mobile.runtime.IMafBuildConfigurator;
import oracle.eclipse.tools.adf.mobile.runtime.IMafExportBuildConfigurator;
import oracle.eclipse.tools.adf.mobile.runtime.MafRuntimePomMetadata;
import oracle.eclipse.tools.adf.mobile.runtime.extension.IMafRuntime;
import oracle.eclipse.tools.adf.mobile.util.FileUtil;
import oracle.eclipse.tools.adf.mobile.util.MafRuntimeUtil;
import oracle.eclipse.tools.maf.dt.common.AbstractMafRuntime;
import oracle.eclipse.tools.maf.dt.common.project.export.MAF20ExportBuildConfigurator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

public class MAF213Runtime extends AbstractMafRuntime
{
  /**
   * Constructor.
   *
   * @param id The id of the runtime
   * @param name The name of the runtime
   * @param description The description of the runtime
   * @param versionString The runtime version in the String form
   * @param rtMetadata The bundle-relative path of the runtime metadata
   */
  public MAF213Runtime(
    String id, String name, String description, String versionString,
    String rtMetadata)
  {
    this.id = id;
    this.name = name;
    this.description = description;
    // An unparsable version string is logged and leaves the runtime at the empty version 0.0.0
    // instead of failing construction, which later makes every real installed version a mismatch.
    Version temp = Version.emptyVersion;
    try
    {
      temp = new Version(versionString);
    }
    catch (IllegalArgumentException e)
    {
      Activator.log(e);
    }
    this.version = temp;
    this.rtMetadata = rtMetadata;
  }

  public Version getVersion()
  {
    return version;
  }

  public String getDescription()
  {
    return description;
  }

  public String getName()
  {
    return name;
  }

  public String getId()
  {
    return id;
  }

  @SuppressWarnings("unchecked")
  public <T> T getAdapter(Class<T> adapter)
  {
    // Any type this object already is, such as MAF213Runtime itself, a supertype or Object, yields
    // this same instance.
    if (adapter.isAssignableFrom(getClass()))
      return (T) this;
    // A new configurator is built on every call, so callers never share one instance.
    if (adapter == IMafBuildConfigurator.class)
      return (T) new MAF213BuildConfigurator();
    else if (adapter == IMafExportBuildConfigurator.class)
      return (T) new MAF20ExportBuildConfigurator(this);

    // Any other adapter type yields null, which supports reads as not supported.
    return null;
  }

  @Override
  public boolean supports(Class<?> adapter)
  {
    // For the two configurator types this builds an adapter only to test it for null, then
    // discards it.
    if (getAdapter(adapter) != null)
      return true;
    return false;
  }

  @Override
  public boolean isFragment()
  {
    return false;
  }

  public String getRtRuntimeRoot()
  {
    return rtRuntimeRoot;
  }

  public void setRtRuntimeRoot(String rtRuntimeRoot)
  {
    this.rtRuntimeRoot = rtRuntimeRoot;
  }

  @Override
  public String getRtZipRootPath() throws IOException
  {
    // When the runtime bundle is not installed, the result is null.
    Bundle bundle = Platform.getBundle(getRtBundleId());
    if (bundle != null)
    {
      String rootRelativePath = getRtZipRootRelativePath();
      // The relative path is set only by the factory, so before that this returns null.
      if (rootRelativePath != null)
      {
        File rtZipRootDir = FileUtil.getTemplateDirectory(
          bundle, new Path(rootRelativePath));
        if (rtZipRootDir != null)
          return rtZipRootDir.getAbsolutePath();
      }
    }

    return null;
  }

  public void setRtZipRootRelativePath(String path)
  {
    rtZipRootRelativePath = path;
  }

  @Override
  public String getRtZipRootRelativePath() throws IOException
  {
    return rtZipRootRelativePath;
  }

  @Override
  public String getRtBundleId()
  {
    return MAF213RTBUNDLEID;
  }

  @Override
  public IStatus validateRuntimeInstalled(MafRuntimePomMetadata pomMetadata)
  {
    Version runtimeVersion = null;
    // With no metadata there is no version to check, so this is an error.
    if (pomMetadata == null)
    {
      return new Status(IStatus.ERROR,
        "oracle.eclipse.tools.maf.dt.v213",
        "Runtime metadata not found.");
    }
    try
    {
      runtimeVersion =
        new Version(pomMetadata.getVersion());
      // major, minor and micro must match; a newer qualifier only warns
      if (runtimeVersion.getMajor() == getVersion().getMajor() &&
          runtimeVersion.getMinor() == getVersion().getMinor() &&
          runtimeVersion.getMicro() == getVersion().getMicro())
      {
          // The qualifiers are compared as plain strings, so expecting 2.1.3.a with 2.1.3.b
          // installed gives a warning; with the two reversed, the check falls through to OK.
          // Lexical order also puts "9" after "10".
          if (runtimeVersion.getQualifier().compareTo(getVersion().getQualifier()) > 0)
          {
            return new Status(IStatus.WARNING,
              "oracle.eclipse.tools.maf.dt.v213",
              String.format("The runtime version is newer than expected: %s is expected, %s is what is installed",
                getVersion().toString(),
                runtimeVersion.toString()));
          }
            
      }
      else
      {
        // Any difference in major, minor or micro is an error; for example, 2.1.2 installed where
        // 2.1.3 is expected.
        return new Status(IStatus.ERROR,
          "oracle.eclipse.tools.maf.dt.v213",
          String.format("Version mismatch: expected %s, actual %s",
            getVersion().toString(),
            runtimeVersion.toString()));
      }
    }
    catch (IllegalArgumentException e)
    {
      Activator.log(e);
      // A version string in the metadata that cannot be parsed is logged and reported as an error
      // instead of being thrown.
      return new Status(IStatus.ERROR,
        "oracle.eclipse.tools.maf.dt.v213",
        "Invalid version in pom metadata");
    }

    // Reached when major, minor and micro match and the installed qualifier is not greater.
    return Status.OK_STATUS;
  }

  @Override
  public MafRuntimePomMetadata getRuntimePomMetadata() throws CoreException
  {
    // Missing bundle, missing file and unparsable file each raise a CoreException with their own
    // message, which the factory records as the runtime's validation status.
    Bundle bundle =
      IMafRuntime.Util.getBundle(getRtBundleId());
    if (bundle == null)
      throw new CoreException(new Status(IStatus.ERROR,
        "oracle.eclipse.tools.maf.dt.v213",
        String.format("Runtime bundle is not installed for %s",
          getShortName())));

    File rtPom = null;
    try
    {
      // Builds rtMetadata/oepe_pom.xml; if rtMetadata is "meta", the lookup is meta/oepe_pom.xml
      // inside the bundle.
      IPath pomPath =
        new Path(rtMetadata).append("oepe_pom").addFileExtension("xml");
      rtPom = FileUtil.getTemplateDirectory(bundle, pomPath);
    }
    catch (IOException ioe)
    {
      // An I/O failure is only logged; rtPom stays null and becomes the "not valid" error below.
      Activator.log(ioe);
    }

    // A path that exists but is a directory is rejected here too.
    if (rtPom == null || !rtPom.isFile())
      throw new CoreException(new Status(IStatus.ERROR,
        "oracle.eclipse.tools.maf.dt.v213",
        String.format("Runtime bundle %s is not valid or does not contain " +
                      "oepe_pom.xml metadata",
          getShortName())));

    final MafRuntimePomMetadata pomMetadata =
      MafRuntimeUtil.loadOepeRuntimePomMetadata(rtPom);
    // A null result from the loader means the file could not be read as metadata.
    if (pomMetadata == null)
      throw new CoreException(new Status(IStatus.ERROR,
        "oracle.eclipse.tools.maf.dt.v213",
        String.format(
          "Runtime bundle %s does not contain a valid oepe_pom.xml" +
          " file",
          getShortName())));

    return pomMetadata;
  }

  protected String getShortName()
  {
    // The display name is what the error messages above show for this runtime.
    return getName();
  }

  public String getCVMPath()
  {
    return cvmPath;
  }

  public String getCVMAbsolutePath()
  {
    return cvmAbsolutePath;
  }

  public void setCVMPath(String cvmRelativePath)
  {
    this.cvmPath = cvmRelativePath;
  }

  public void setCVMAbsolutePath(String absolutePath)
  {
    this.cvmAbsolutePath = absolutePath;
  }

  public String getRtMetadata()
  {
    return rtMetadata;
  }

  public String getCVMClasspathSegment()
  {
    return cvmClasspathSegment;
  }

  public void setCVMClasspathSegment(String cvmClasspathSegment)
  {
    this.cvmClasspathSegment = cvmClasspathSegment;
  }

  /**
   * Name of the Java Application Framework bundle that this runtime depends on.
   *
   */
  public static final String MAF213DTJAVAFRAMEWORKBUNDLEID =
    "oracle.eclipse.tools.maf.javaframework.v213";

  /**
   * Name of the bundle that contains the runtime.
   *
   */
  public static final String MAF213RTBUNDLEID =
    "oracle.eclipse.tools.maf.rt.v213";

  /**
   * The values for rtRuntimeRoot, rtZipRootRelativePath and cvmPath are the same strings as the
   * keys the factory reads from the pom metadata.
   */
  public static final String RT_BUNDLE_PROPERTY_ID = "id";
  public static final String RT_BUNDLE_PROPERTY_NAME = "name";
  public static final String RT_BUNDLE_PROPERTY_RTRUNTIMEROOT =
    "rtRuntimeRoot";
  public static final String RT_BUNDLE_PROPERTY_RTZIPROOTRELATIVEPATH =
    "rtZipRootRelativePath";
  public static final String RT_BUNDLE_PROPERTY_VERSION = "version";
  public static final String RT_BUNDLE_PROPERTY_CVMPATH = "cvmPath";
  public static final String RT_BUNDLE_PROPERTY_CVMCLASSPATHVARIABLENAME =
    "cvmClasspathVariableName";

  /**
   * The four identity fields are fixed in the constructor; the fields after them are filled in by
   * setters after construction.
   */
  private final Version version;
  private final String description;
  private final String name;
  private final String id;
  private String rtRuntimeRoot;
  private String rtZipRootRelativePath;
  private String cvmPath;
  /**
   * Set only when the CVM path resolves to an existing directory, so it can stay null while
   * cvmPath holds a value.
   */
  private String cvmAbsolutePath;
  private String rtMetadata;
  private String cvmClasspathSegment;
}
