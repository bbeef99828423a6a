// Stand-in for the host tooling: the target platform types.
package oracle.eclipse.tools.adf.mobile.project.model.adfmf_targets;

public enum PlatformType
{
  ANDROID, IOS_SIMULATOR
}
