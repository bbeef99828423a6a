/*
 * Checks the VM install type that JDT finds by id once the host is running. An install made with
 * the known install id sits at the runtime bundle's rt/cvm folder and reports the CP2 Java 8
 * version. Any other id still gets an install, located at the current directory.
 */
package oracle.eclipse.tools.maf.dt.v213.project.classpath;

import static org.junit.Assert.assertEquals;

import java.io.File;

import oracle.eclipse.tools.adf.mobile.host.EclipseHost;
import oracle.eclipse.tools.maf.dt.common.project.classpath.OEPEJavaSE8CP2ExecutionEnvironment;
import oracle.eclipse.tools.maf.dt.v213.MAF213RuntimeFactoryTest;

import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.IVMInstall2;
import org.eclipse.jdt.launching.IVMInstallType;
import org.eclipse.jdt.launching.JavaRuntime;
import org.junit.Test;

/**
 * The VM install type JDT creates from the plug-in's registration.
 */
public class CVM213InstallTypeTest {

    @Test
    public void createsInstallsAtTheRuntimeCvm() throws Exception {
        EclipseHost.start(MAF213RuntimeFactoryTest.RT_BUNDLE.getParentFile());
        IVMInstallType type = JavaRuntime.getVMInstallType("oracle.eclipse.tools.maf.JVMType-V213");
        IVMInstall install = type.createVMInstall("oracle.eclipse.tools.maf.JVMSE8CP2v213");
        assertEquals(new File(MAF213RuntimeFactoryTest.RT_BUNDLE, "rt/cvm").getAbsoluteFile(), install.getInstallLocation());
        assertEquals(OEPEJavaSE8CP2ExecutionEnvironment.OEPE_JAVASE_CP2_1_8_VERSION,
                     ((IVMInstall2) install).getJavaVersion());
        // An unknown id does not give null: the install is created with the relative location ".".
        assertEquals(new File("."), type.createVMInstall("unknown").getInstallLocation());
    }
}
