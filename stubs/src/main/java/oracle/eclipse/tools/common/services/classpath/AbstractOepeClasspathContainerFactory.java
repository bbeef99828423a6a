// Stand-in for the host tooling: creates the classpath container registered for a container path.
package oracle.eclipse.tools.common.services.classpath;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.IClasspathContainer;

public abstract class AbstractOepeClasspathContainerFactory {

    public abstract IClasspathContainer create(IPath idPath);
}
