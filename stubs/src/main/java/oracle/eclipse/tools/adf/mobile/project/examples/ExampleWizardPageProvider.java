// Stand-in for the host tooling: the examples a runtime offers to the new-project wizard.
package oracle.eclipse.tools.adf.mobile.project.examples;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

public abstract class ExampleWizardPageProvider {

    public abstract List<? extends ExampleProject> createProjectList();

    public abstract URL getZipFileBundleFor(String projectName);

    protected abstract URL getDescriptionFile(String projectId);

    public abstract boolean isInstalled();

    /**
     * The text of the example's description file, or null when it has none.
     */
    public String readDescription(String projectId) throws IOException {
        URL url = getDescriptionFile(projectId);
        if (url == null) {
            return null;
        }
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
