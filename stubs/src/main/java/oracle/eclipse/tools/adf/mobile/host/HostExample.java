// The host's part (stand-in for the host tooling): drives each job of the plug-in as the host does
// and prints what came back. The optional argument is the folder of content bundles to install.
package oracle.eclipse.tools.adf.mobile.host;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import oracle.eclipse.tools.adf.mobile.project.examples.ExampleProject;
import oracle.eclipse.tools.adf.mobile.project.examples.ExampleWizardPageProvider;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Platform;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.PlatformType;
import oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets.Target;
import oracle.eclipse.tools.adf.mobile.runtime.AbstractTargetConfigurator;
import oracle.eclipse.tools.adf.mobile.runtime.IMafBuildConfigurator;
import oracle.eclipse.tools.adf.mobile.runtime.IMafExportBuildConfigurator;
import oracle.eclipse.tools.adf.mobile.runtime.extension.AbstractRuntimeFactory;
import oracle.eclipse.tools.adf.mobile.runtime.extension.IMafRuntime;
import oracle.eclipse.tools.common.services.classpath.AbstractOepeClasspathContainerFactory;
import oracle.eclipse.tools.maf.dt.common.AbstractMafRuntime;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.IVMInstall2;
import org.eclipse.jdt.launching.IVMInstallType;
import org.eclipse.jdt.launching.JavaRuntime;
import org.osgi.framework.Version;

public final class HostExample
{
  public static void main(String[] args) throws Exception
  {
    EclipseHost.start(new File(args.length > 0 ? args[0] : "stubs/bundles"));

    final AbstractRuntimeFactory factory = (AbstractRuntimeFactory) EclipseHost.create("runtimes", null);
    final AbstractMafRuntime runtime = (AbstractMafRuntime) factory.create();
    System.out.println("Runtime " + runtime.getId() + " (" + runtime.getName() + ", " + runtime.getVersion() + ")");
    System.out.println("  validation status: " + runtime.getValidationStatus());
    System.out.println("  rtRuntimeRoot: " + runtime.getRtRuntimeRoot());
    System.out.println("  zip root: " + runtime.getRtZipRootRelativePath() + " -> " + runtime.getRtZipRootPath());
    System.out.println("  CVM: " + runtime.getCVMPath() + " -> " + runtime.getCVMAbsolutePath());
    System.out.println("  CVM classpath segment: " + runtime.getCVMClasspathSegment());
    for (Version version : new Version[] {new Version(2, 1, 3, "x"), new Version(2, 1, 4)})
      System.out.println("  factory supports " + version + ": " + factory.supports(version));
    for (Platform platform : new Platform[] {new Platform(PlatformType.ANDROID, new Version(17, 0, 0)),
      new Platform(PlatformType.ANDROID, new Version(16, 9, 9)),
      new Platform(PlatformType.IOS_SIMULATOR, new Version(7, 0, 0))})
      System.out.println("  factory supports " + platform + ": " + factory.supports(platform));
    for (Class<?> adapter : new Class<?>[] {IMafBuildConfigurator.class, IMafExportBuildConfigurator.class,
      IMafRuntime.class, String.class})
      System.out.println("  adapter " + adapter.getSimpleName() + ": " + runtime.supports(adapter) + ", "
        + runtime.getAdapter(adapter));

    final IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("HostExample");
    project.create(null);
    project.open(null);
    final IMafBuildConfigurator configurator = runtime.getAdapter(IMafBuildConfigurator.class);
    for (Platform platform : new Platform[] {new Platform(PlatformType.ANDROID, new Version(19, 0, 0)),
      new Platform(PlatformType.IOS_SIMULATOR, new Version(8, 0, 0)),
      new Platform(PlatformType.ANDROID, new Version(16, 0, 0))})
    {
      configurator.createTarget(project, new Target(platform), "com.example.hostexample");
      final IFile file = AbstractTargetConfigurator.getTargetFile(project, platform);
      System.out.println("Target " + platform + ": " + (file.exists() ? file.readString() : "nothing set up"));
    }

    final IVMInstallType installType = JavaRuntime.getVMInstallType("oracle.eclipse.tools.maf.JVMType-V213");
    for (String id : new String[] {"oracle.eclipse.tools.maf.JVMSE8CP2v213", "unknown"})
    {
      final IVMInstall install = installType.createVMInstall(id);
      System.out.println("VM install for " + id + ": " + install.getName() + ", id " + install.getId() + ", at "
        + install.getInstallLocation() + ", Java " + ((IVMInstall2) install).getJavaVersion());
    }

    for (String id : new String[] {"oracle.eclipse.tools.maf.dt.v213.LIBRARY", "oracle.eclipse.tools.maf.dt.v213.REST"})
    {
      final IClasspathContainer container =
        ((AbstractOepeClasspathContainerFactory) EclipseHost.create("classpathContainers", id)).create(new Path(id));
      System.out.println("Container " + container.getDescription() + " (" + container.getPath() + "):");
      for (IClasspathEntry entry : container.getClasspathEntries())
        System.out.println("  " + entry.getPath() + ", source " + entry.getSourceAttachmentPath() + ", attributes "
          + Arrays.toString(entry.getExtraAttributes()));
    }

    final ExampleWizardPageProvider provider = (ExampleWizardPageProvider) EclipseHost.create("exampleProviders", null);
    System.out.println("Examples installed: " + provider.isInstalled());
    final List<? extends ExampleProject> examples = provider.createProjectList();
    System.out.println(examples.size() + " examples:");
    for (ExampleProject example : examples)
      System.out.println("  " + example.getName() + " (" + example.getId() + "): zip " + provider.getZipFileBundleFor(example.getName())
        + ", description " + provider.readDescription(example.getId()));
    System.out.println("Unknown example: zip " + provider.getZipFileBundleFor("Unknown") + ", description "
      + provider.readDescription("unknown"));
    System.exit(0);
  }
}
