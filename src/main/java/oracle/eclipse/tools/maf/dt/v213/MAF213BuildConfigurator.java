/*
 * Decides which deployment platforms the 2.1.3 runtime can build for, and sets up a build target
 * on those platforms. supports accepts Android from version 17 and the iOS simulator from version
 * 7, by comparing the platform's version with the two minimum constants. createTarget repeats that
 * check, then builds the matching nested configurator and calls initTarget on it. Each nested
 * configurator first registers a build-properties generation step and a
 * ConfigureFarsOverrideConfiguration step, and names the property that holds its build template
 * path.
 */
package oracle.eclipse.tools.maf.dt.v213;

import java.util.ArrayList;
import java.util.List;

import oracle.eclipse.tools.adf.mobile.project.appgen.AbstractGenerationConfiguration;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Platform;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.PlatformType;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Target;
import oracle.eclipse.tools.adf.mobile.runtime.AbstractTargetConfigurator;
import oracle.eclipse.tools.adf.mobile.runtime.IMafBuildConfigurator;
import oracle.eclipse.tools.maf.dt.common.project.appgen.BuildPropertiesConfiguration;
import oracle.eclipse.tools.maf.dt.common.project.appgen.ConfigureFarsOverrideConfiguration;

import org.eclipse.core.resources.IProject;
import org.osgi.framework.Version;

/**
 * Build configurator implementation for the MAF 2.1.3 runtime.
 *
 */
public class MAF213BuildConfigurator implements IMafBuildConfigurator
{
  @Override
  public boolean supports(Platform platform)
  {
    // Only Android and the iOS simulator are supported, each from a minimum version
    final PlatformType type = platform.getType();
    if (type == PlatformType.ANDROID)
    {
      // Version.compareTo orders by major, then minor, then micro, then qualifier, so 17.0.0 and
      // any later version such as 19.0.0 pass, while 16.9.9 fails.
      return platform.getVersion().compareTo(MIN_ANDROID_VERSION) >= 0;
    }
    else if (type == PlatformType.IOS_SIMULATOR)
    {
      return platform.getVersion().compareTo(MIN_IOS_VERSION) >= 0;
    }
    // Every other platform type is rejected whatever its version.
    return false;
  }

  @Override
  public void createTarget(IProject project, Target target, String mafAppId)
  {
    final Platform platform = target.getPlatform();
    // A target without a platform is left untouched.
    if (platform != null)
    {
      // Unsupported platforms are skipped without any error, so an Android 16 target gets no
      // configuration.
      if (!supports(platform))
        return;
      if (PlatformType.ANDROID.equals(platform.getType()))
      {
        // The configurator's constructor has already set its configurations and template property
        // name by the time initTarget runs on it.
        new AndroidTargetConfigurator(project, target, mafAppId).initTarget();
      }
      else if (PlatformType.IOS_SIMULATOR.equals(platform.getType()))
        new IosTargetConfigurator(project, target, mafAppId).initTarget();
    }
  }

  private static class AndroidTargetConfigurator extends AbstractTargetConfigurator
  {
    public AndroidTargetConfigurator(IProject project, Target target, String mafAppId)
    {
      super(project, target, mafAppId);
      final List<AbstractGenerationConfiguration> configurations = new ArrayList<AbstractGenerationConfiguration>();
      // setAppId's result is added to the list directly, so the app id is set before the
      // configuration is registered; the template id selects the v13 Android build properties.
      configurations.add(new BuildPropertiesConfiguration(project.getName(),
          "oracle.eclipse.tools.adf.mobile.template.android.buildProperties.v13",
          target).setAppId(mafAppId));
      configurations.add(new ConfigureFarsOverrideConfiguration(project));
      setConfigurations(configurations);
      // Names the property that holds the Android build template path; the iOS configurator uses
      // its own name below.
      setBuildTemplatePathPropertyName("androidBuildTemplateMd");
    }
  }

  private static class IosTargetConfigurator extends AbstractTargetConfigurator
  {
    public IosTargetConfigurator(IProject project, Target target, String mafAppId)
    {
      super(project, target, mafAppId);
      final List<AbstractGenerationConfiguration> configurations = new ArrayList<AbstractGenerationConfiguration>();
      configurations.add(new BuildPropertiesConfiguration(project.getName(),
          "oracle.eclipse.tools.adf.mobile.template.ios.buildProperties.v13",
          target).setAppId(mafAppId));
      configurations.add(new ConfigureFarsOverrideConfiguration(project));
      setConfigurations(configurations);
      setBuildTemplatePathPropertyName("iosBuildTemplateMd");
    }
  }

  /**
   * Lowest iOS simulator version accepted by supports; Android's lowest accepted version follows.
   */
  private static final Version MIN_IOS_VERSION = new Version(7, 0, 0);

  private static final Version MIN_ANDROID_VERSION = new Version(17, 0, 0);
}
