/*
 * Defines the VM install type for the Java SE 8 CP2 runtime at version 2.1.3. Its
 * doCreateVMInstall builds a JavaSE8CVMInstall pointed at the directory that MafVMExtensionManager
 * reports for that version. The nested install class takes its Java version from the CP2 execution
 * environment constant instead of probing the runtime.
 */
package oracle.eclipse.tools.maf.dt.v213.project.classpath;

import oracle.eclipse.tools.adf.mobile.project.classpath.ee.AbstractCVMInstallType;
import oracle.eclipse.tools.adf.mobile.vm.extension.MafVMExtensionManager;
import oracle.eclipse.tools.common.services.Activator;
import oracle.eclipse.tools.maf.dt.common.project.classpath.OEPEJavaSE8CP2ExecutionEnvironment;

import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.IVMInstallType;
import org.osgi.framework.Version;

public class CVM213InstallType extends AbstractCVMInstallType {

    private static final String JAVASE8_CP2_TYPE_ID = "oracle.eclipse.tools.maf.JVMSE8CP2v213"; //$NON-NLS-1$
    private static final String JAVASE8CP2_INSTALL_TYPE_ID = "oracle.eclipse.tools.maf.JVMType-V213"; //$NON-NLS-1$
    
    public CVM213InstallType() {
        super(JAVASE8CP2_INSTALL_TYPE_ID, JAVASE8_CP2_TYPE_ID, "Java-SE8-CP2", new Version(2, 1, 3)); //$NON-NLS-1$
    }


    public String getName() {
      return "Java-SE8-CP2"; //$NON-NLS-1$
    }

    protected IVMInstall doCreateVMInstall(String id) {
      // Only a request for this install type's id or its VM type id resolves a real location; when
      // the manager knows no path for the version, "." takes its place.
      if (this.id.equals(id) || type.equals(id)) {
          String cvmForVersion = MafVMExtensionManager.INSTANCE.getAbsolutePathForVersion(version);
          if (cvmForVersion == null) {
              cvmForVersion = "."; //$NON-NLS-1$
          }
          return new JavaSE8CVMInstall(this, type, cvmForVersion, name);
      }
      // Any other id is logged with a fresh Exception so the log shows the calling stack, and it
      // still gets an install at "." registered under the VM type id rather than the id asked for.
      Activator.log(new Exception());
      return new JavaSE8CVMInstall(this, type, ".", name); //$NON-NLS-1$
    }
    
    public static class JavaSE8CVMInstall extends CVMInstall {

        public JavaSE8CVMInstall(IVMInstallType type, String id, String cvmAbsolutePath, String name) {
            super(type, id, cvmAbsolutePath, name);
        }

        @Override
        public String getJavaVersion() {
            return OEPEJavaSE8CP2ExecutionEnvironment.OEPE_JAVASE_CP2_1_8_VERSION;
        }
        
    }
    
}
