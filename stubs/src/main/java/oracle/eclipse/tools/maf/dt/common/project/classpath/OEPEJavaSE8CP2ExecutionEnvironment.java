// Stand-in for the host tooling: the Java SE 8 CP2 execution environment.
package oracle.eclipse.tools.maf.dt.common.project.classpath;

public class OEPEJavaSE8CP2ExecutionEnvironment {

    public static final String OEPE_JAVASE_CP2_1_8_VERSION = "1.8"; //$NON-NLS-1$
}
