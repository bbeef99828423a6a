/*
 * Tests the runtime that the first factory on the runtimes extension point creates. It covers the
 * paths the runtime resolves under the runtime bundle, the adapters it gives, how it grades an
 * installed runtime's version, the error for metadata that cannot be found, and which runtime
 * versions and platforms the factory accepts. RT_BUNDLE also serves the other test classes, whose
 * parent folder is the bundles folder they start the host with.
 */
package oracle.eclipse.tools.maf.dt.v213;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Properties;

import oracle.eclipse.tools.adf.mobile.host.EclipseHost;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Platform;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.PlatformType;
import oracle.eclipse.tools.adf.mobile.runtime.IMafBuildConfigurator;
import oracle.eclipse.tools.adf.mobile.runtime.IMafExportBuildConfigurator;
import oracle.eclipse.tools.adf.mobile.runtime.MafRuntimePomMetadata;
import oracle.eclipse.tools.adf.mobile.runtime.extension.IMafRuntime;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Version;

/**
 * The runtime the registered factory creates from the stand-in runtime bundle, and
 * the rules it rests on.
 */
public class MAF213RuntimeFactoryTest
{
  /**
   * A relative path, so the tests must run with the project folder as the working directory. Its
   * parent folder holds every bundle the host installs.
   */
  public static final File RT_BUNDLE = new File("stubs/bundles/oracle.eclipse.tools.maf.rt.v213");

  private static MAF213RuntimeFactory factory;

  @BeforeClass
  public static void startHost() throws Exception
  {
    EclipseHost.start(RT_BUNDLE.getParentFile());
    // The cast requires the first runtimes element to name MAF213RuntimeFactory.
    factory = (MAF213RuntimeFactory) EclipseHost.create("runtimes", null);
  }

  @Test
  public void createsRuntimeFromItsMetadata() throws Exception
  {
    final MAF213Runtime runtime = (MAF213Runtime) factory.create();
    assertNotEquals(IStatus.ERROR, runtime.getValidationStatus().getSeverity());
    assertEquals(new Version(2, 1, 3), runtime.getVersion());
    assertEquals("rt", runtime.getRtRuntimeRoot());
    assertEquals("rt/framework", runtime.getRtZipRootRelativePath());
    // Relative paths such as rt/framework resolve against the runtime bundle's folder, giving
    // absolute paths like <bundle>/rt/framework.
    assertEquals(new File(RT_BUNDLE, "rt/framework").getAbsolutePath(), runtime.getRtZipRootPath());
    assertEquals("rt/cvm", runtime.getCVMPath());
    assertEquals(new File(RT_BUNDLE, "rt/cvm").getAbsolutePath(), runtime.getCVMAbsolutePath());
    assertEquals("lib", runtime.getCVMClasspathSegment());
  }

  @Test
  public void adaptsToItsConfiguratorsAndItself()
  {
    final MAF213Runtime runtime = (MAF213Runtime) factory.create();
    // The runtime adapts to IMafRuntime as the same object, not as a wrapper.
    assertSame(runtime, runtime.getAdapter(IMafRuntime.class));
    assertTrue(runtime.getAdapter(IMafBuildConfigurator.class) instanceof MAF213BuildConfigurator);
    assertTrue(runtime.supports(IMafExportBuildConfigurator.class));
    assertFalse(runtime.supports(String.class));
  }

  @Test
  public void validatesTheInstalledVersion()
  {
    final MAF213Runtime runtime = (MAF213Runtime) factory.create();
    assertEquals(IStatus.ERROR, runtime.validateRuntimeInstalled(null).getSeverity());
    assertEquals(IStatus.OK, runtime.validateRuntimeInstalled(metadata("2.1.3")).getSeverity());
    assertEquals(IStatus.WARNING, runtime.validateRuntimeInstalled(metadata("2.1.3.1")).getSeverity());
    assertEquals(IStatus.ERROR, runtime.validateRuntimeInstalled(metadata("2.1.4")).getSeverity());
    assertEquals(IStatus.ERROR, runtime.validateRuntimeInstalled(metadata("2.x")).getSeverity());
  }

  @Test
  public void missingMetadataIsAnError()
  {
    try
    {
      // No metadata named "missing" exists, so getRuntimePomMetadata must throw a CoreException of
      // error severity instead of returning.
      new MAF213Runtime("id", "name", "description", "2.1.3", "missing").getRuntimePomMetadata();
      fail("metadata found");
    }
    catch (CoreException e)
    {
      assertEquals(IStatus.ERROR, e.getStatus().getSeverity());
    }
  }

  @Test
  public void supportsItsVersionAndPlatformsFromTheirMinimums()
  {
    // A qualifier on 2.1.3 is still supported, but 2.1.4 is not. A platform needs a non-null type
    // and at least that type's minimum version: Android 17.0.0 passes, 16.9.9 fails.
    assertTrue(factory.supports(new Version(2, 1, 3, "any")));
    assertFalse(factory.supports(new Version(2, 1, 4)));
    assertTrue(factory.supports(new Platform(PlatformType.ANDROID, new Version(17, 0, 0))));
    assertFalse(factory.supports(new Platform(PlatformType.ANDROID, new Version(16, 9, 9))));
    assertTrue(factory.supports(new Platform(PlatformType.IOS_SIMULATOR, new Version(7, 0, 0))));
    assertFalse(factory.supports(new Platform(null, new Version(17, 0, 0))));
  }

  private static MafRuntimePomMetadata metadata(String version)
  {
    // Every metadata object here has empty properties, so the version tests vary the version
    // string alone.
    return new MafRuntimePomMetadata(version, new Properties());
  }
}
