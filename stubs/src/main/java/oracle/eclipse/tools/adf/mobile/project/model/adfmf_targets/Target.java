// Stand-in for the host tooling: a deployment target of a project.
package oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets;

public class Target
{
  public Target(Platform platform)
  {
    this.platform = platform;
  }

  public Platform getPlatform()
  {
    return platform;
  }

  private final Platform platform;
}
