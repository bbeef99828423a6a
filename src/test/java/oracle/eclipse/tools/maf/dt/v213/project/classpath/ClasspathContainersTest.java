/*
 * Checks the two classpath containers that factories on the classpathContainers point create, each
 * chosen by id. The library container lists the jars of the javaframework bundle's lib/ship folder
 * in a fixed order and attaches source and javadoc to JavaFramework. The REST container lists the
 * REST runtime's bin folder and then two jars of its MAF bundle. The host starts once for the
 * class over the folder that holds every bundle.
 */
package oracle.eclipse.tools.maf.dt.v213.project.classpath;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import oracle.eclipse.tools.adf.mobile.host.EclipseHost;
import oracle.eclipse.tools.common.services.classpath.AbstractOepeClasspathContainerFactory;
import oracle.eclipse.tools.maf.dt.v213.MAF213RuntimeFactoryTest;

import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClasspathAttribute;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The library and REST containers the registered factories create.
 */
public class ClasspathContainersTest {

    private static final File BUNDLES = MAF213RuntimeFactoryTest.RT_BUNDLE.getParentFile();

    @BeforeClass
    public static void startHost() throws Exception {
        EclipseHost.start(BUNDLES);
    }

    @Test
    public void libraryContainerGivesTheShippedJarsInOrder() throws Exception {
        IClasspathContainer container = create("oracle.eclipse.tools.maf.dt.v213.LIBRARY");
        assertEquals("MAF 2.1.3 Library", container.getDescription());
        // assertArrayEquals compares position by position, so this list fixes the order as well as
        // the set. For example, JavaFramework has to be the third entry, which is the one checked
        // below.
        String[] jars = {"converters", "jaas", "JavaFramework", "jce", "jdbc", "jsse_unsigned", "jsse-cdc",
                         "juel-api-2.2.4", "juel-impl-2.2.4", "ksoap2-j2me-core-2.1.2", "kxml2-2.3.0", "logging",
                         "opc-sync-client-adfmf", "secop_cmn", "sqlite", "vmchannel"};
        IClasspathEntry[] entries = container.getClasspathEntries();
        assertArrayEquals(Arrays.stream(jars).map(ClasspathContainersTest::shipped).toArray(),
                          Arrays.stream(entries).map(entry -> entry.getPath().toOSString()).toArray());
        // Index 2 is JavaFramework in the list above. Its source attachment is the
        // JavaFramework_src jar, and its first extra attribute is the javadoc location.
        IClasspathEntry javaFramework = entries[2];
        assertEquals(shipped("JavaFramework_src"), javaFramework.getSourceAttachmentPath().toOSString());
        IClasspathAttribute javadoc = javaFramework.getExtraAttributes()[0];
        assertEquals(IClasspathAttribute.JAVADOC_LOCATION_ATTRIBUTE_NAME, javadoc.getName());
        // The javadoc value is a jar URL for the archive's root: for a file URL f it reads
        // jar:f!/.
        assertEquals("jar:" + new File(shipped("adf-mobile-javadoc")).toURI().toURL() + "!/", javadoc.getValue());
    }

    @Test
    public void restContainerGivesTheRuntimeBinFolderAndTheMafJars() throws Exception {
        IClasspathEntry[] entries = create("oracle.eclipse.tools.maf.dt.v213.REST").getClasspathEntries();
        // Exactly three entries, in this order: the bin folder, the genson jar, then the MAF REST
        // jar.
        assertEquals(3, entries.length);
        assertEquals(new File(BUNDLES, "oracle.eclipse.tools.rest.runtime/bin").getAbsolutePath(),
                     entries[0].getPath().toOSString());
        File maf = new File(BUNDLES, "oracle.eclipse.tools.rest.runtime.maf");
        assertEquals(new File(maf, "libs/genson-1.1.jar").getAbsolutePath(), entries[1].getPath().toOSString());
        assertEquals(new File(maf, "oracle.eclipse.tools.rest.runtime.maf.jar").getAbsolutePath(),
                     entries[2].getPath().toOSString());
    }

    private static IClasspathContainer create(String id) throws Exception {
        // Finds the factory whose id attribute equals id and passes that same id as the container
        // path.
        return ((AbstractOepeClasspathContainerFactory) EclipseHost.create("classpathContainers", id)).create(new Path(id));
    }

    private static String shipped(String jar) {
        // Maps a jar's base name to an absolute path in the javaframework bundle. For example,
        // jaas gives <bundles>/oracle.eclipse.tools.maf.javaframework.v213/lib/ship/jaas.jar.
        return new File(BUNDLES, "oracle.eclipse.tools.maf.javaframework.v213/lib/ship/" + jar + ".jar").getAbsolutePath();
    }
}
