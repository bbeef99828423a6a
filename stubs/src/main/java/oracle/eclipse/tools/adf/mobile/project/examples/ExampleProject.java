// Stand-in for the host tooling: one example project offered by the new-project wizard.
package oracle.eclipse.tools.adf.mobile.project.examples;

public class ExampleProject {

    private final String name;
    private final String description;
    private final String id;

    public ExampleProject(String name, String description, String id) {
        this.name = name;
        this.description = description;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }
}
