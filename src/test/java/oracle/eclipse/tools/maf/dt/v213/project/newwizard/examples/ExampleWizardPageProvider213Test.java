/*
 * Checks the examples provider made from the first element on the exampleProviders point, after
 * the host starts over the bundles folder. The provider must report itself installed and list 29
 * examples. It must find HelloWorld's zip and description file in the examples bundle's examples
 * folder, and give null for an unknown name or id.
 */
package oracle.eclipse.tools.maf.dt.v213.project.newwizard.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import oracle.eclipse.tools.adf.mobile.host.EclipseHost;
import oracle.eclipse.tools.adf.mobile.project.examples.ExampleProject;
import oracle.eclipse.tools.adf.mobile.project.examples.ExampleWizardPageProvider;
import oracle.eclipse.tools.maf.dt.v213.MAF213RuntimeFactoryTest;

import org.junit.Test;

/**
 * The examples provider the registry creates, over the stand-in examples bundle.
 */
public class ExampleWizardPageProvider213Test {

    @Test
    public void providesTheExamplesOfTheExamplesBundle() throws Exception {
        File bundles = MAF213RuntimeFactoryTest.RT_BUNDLE.getParentFile();
        EclipseHost.start(bundles);
        ExampleWizardPageProvider provider = (ExampleWizardPageProvider) EclipseHost.create("exampleProviders", null);
        assertTrue(provider.isInstalled());
        List<? extends ExampleProject> examples = provider.createProjectList();
        assertEquals(29, examples.size());
        // Index 14 must be HelloWorld, so the test fixes the list's order as well as its size.
        ExampleProject helloWorld = examples.get(14);
        assertEquals("HelloWorld", helloWorld.getName());
        File examplesFolder = new File(bundles, "oracle.eclipse.tools.maf.examples.v213/examples");
        // Zips are looked up by example name, while descriptions are looked up by example id,
        // under examples/desc/<id>.desc.
        assertEquals(new File(examplesFolder, "HelloWorld.zip").toURI().toURL().toString(),
                     provider.getZipFileBundleFor(helloWorld.getName()).toString());
        assertEquals(Files.readString(new File(examplesFolder, "desc/" + helloWorld.getId() + ".desc").toPath()),
                     provider.readDescription(helloWorld.getId()));
        // readDescription returns null whenever getDescriptionFile gives null, as it must for an
        // unknown id.
        assertNull(provider.getZipFileBundleFor("Unknown"));
        assertNull(provider.readDescription("unknown"));
    }
}
