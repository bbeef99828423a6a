// Stand-in for the host tooling: a runtime's export build configurator.
package oracle.eclipse.tools.adf.mobile.runtime;

public interface IMafExportBuildConfigurator
{
}
