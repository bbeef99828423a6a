/*
 * Checks that the runtime's build configurator writes a target file for supported Android and iOS
 * simulator platforms, and writes none for an Android version that is too low. The host starts
 * once for the class and one workspace project is created for it. The configurator comes from
 * adapting the runtime made by the first registered runtime factory. Every test writes into that
 * one shared project, one target file per platform.
 */
package oracle.eclipse.tools.maf.dt.v213;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.util.Properties;

import oracle.eclipse.tools.adf.mobile.host.EclipseHost;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Platform;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.PlatformType;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Target;
import oracle.eclipse.tools.adf.mobile.runtime.AbstractTargetConfigurator;
import oracle.eclipse.tools.adf.mobile.runtime.IMafBuildConfigurator;
import oracle.eclipse.tools.adf.mobile.runtime.extension.AbstractRuntimeFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Version;

/**
 * The runtime's build configurator sets targets up in a workspace project.
 */
public class MAF213BuildConfiguratorTest
{
  private static IProject project;
  private static IMafBuildConfigurator configurator;

  @BeforeClass
  public static void startHost() throws Exception
  {
    // Installs every bundle in the folder that holds the runtime bundle. EclipseHost.start returns
    // the running context when it is called again, so test classes in one process share a single
    // host.
    EclipseHost.start(MAF213RuntimeFactoryTest.RT_BUNDLE.getParentFile());
    project = ResourcesPlugin.getWorkspace().getRoot().getProject("Targets");
    // The project has to exist and be open before the configurator can write files into it. This
    // runs once per class because creating a project that already exists fails.
    project.create(null);
    project.open(null);
    // A null id takes the first element on the runtimes extension point.
    configurator = ((AbstractRuntimeFactory) EclipseHost.create("runtimes", null)).create()
      .getAdapter(IMafBuildConfigurator.class);
  }

  @Test
  public void setsUpAndroidAndIosSimulatorTargets() throws Exception
  {
    final Properties android = createTarget(PlatformType.ANDROID, new Version(19, 0, 0), "app.android");
    assertEquals("oracle.eclipse.tools.adf.mobile.template.android.buildProperties.v13", android.get("templateId"));
    assertEquals("androidBuildTemplateMd", android.get("buildTemplatePathPropertyName"));
    assertEquals("app.android", android.get("appId"));
    // The template id and the property name follow the platform type: android and
    // androidBuildTemplateMd here, ios and iosBuildTemplateMd for the simulator. appId echoes the
    // argument.
    final Properties ios = createTarget(PlatformType.IOS_SIMULATOR, new Version(8, 0, 0), "app.ios");
    assertEquals("oracle.eclipse.tools.adf.mobile.template.ios.buildProperties.v13", ios.get("templateId"));
    assertEquals("iosBuildTemplateMd", ios.get("buildTemplatePathPropertyName"));
    assertEquals("app.ios", ios.get("appId"));
  }

  @Test
  public void setsNothingUpForAnUnsupportedVersion() throws Exception
  {
    final Platform platform = new Platform(PlatformType.ANDROID, new Version(16, 0, 0));
    configurator.createTarget(project, new Target(platform), "app");
    // Android 16 is below the Android minimum that the factory accepts (17.0.0, per the factory
    // test), so createTarget leaves no target file behind.
    assertFalse(AbstractTargetConfigurator.getTargetFile(project, platform).exists());
  }

  private static Properties createTarget(PlatformType type, Version version, String appId) throws Exception
  {
    final Platform platform = new Platform(type, version);
    configurator.createTarget(project, new Target(platform), appId);
    final Properties properties = new Properties();
    // Reads the target file back as properties, so each test sees what the configurator's
    // generation steps put there.
    properties.load(new ByteArrayInputStream(AbstractTargetConfigurator.getTargetFile(project, platform).readAllBytes()));
    return properties;
  }
}
