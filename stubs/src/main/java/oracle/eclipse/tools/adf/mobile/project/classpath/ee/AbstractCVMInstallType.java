// Stand-in for the host tooling: a JDT VM install type for a runtime's bundled CVM.
package oracle.eclipse.tools.adf.mobile.project.classpath.ee;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.launching.AbstractVMInstall;
import org.eclipse.jdt.launching.AbstractVMInstallType;
import org.eclipse.jdt.launching.IVMInstallType;
import org.eclipse.jdt.launching.LibraryLocation;
import org.osgi.framework.Version;

public abstract class AbstractCVMInstallType extends AbstractVMInstallType {

    protected final String id;
    protected final String type;
    protected final String name;
    protected final Version version;

    public AbstractCVMInstallType(String id, String type, String name, Version version) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.version = version;
    }

    public IStatus validateInstallLocation(File installLocation) {
        return Status.OK_STATUS;
    }

    public File detectInstallLocation() {
        return null;
    }

    public LibraryLocation[] getDefaultLibraryLocations(File installLocation) {
        return new LibraryLocation[0];
    }

    public static class CVMInstall extends AbstractVMInstall {

        public CVMInstall(IVMInstallType type, String id, String cvmAbsolutePath, String name) {
            super(type, id);
            setInstallLocation(new File(cvmAbsolutePath));
            setName(name);
        }
    }
}
