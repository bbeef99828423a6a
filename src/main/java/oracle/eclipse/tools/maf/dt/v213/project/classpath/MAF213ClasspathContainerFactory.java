/*
 * Factory that builds a new MAF213ClasspathContainer for each container path it is asked for,
 * passing the path through unchanged.
 */
package oracle.eclipse.tools.maf.dt.v213.project.classpath;

import oracle.eclipse.tools.common.services.classpath.AbstractOepeClasspathContainerFactory;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.IClasspathContainer;

/**
 * Creates the MAF 2.1.3 library classpath container.
 */
public class MAF213ClasspathContainerFactory extends AbstractOepeClasspathContainerFactory {

    public IClasspathContainer create(IPath idPath) {
        return new MAF213ClasspathContainer(idPath);
    }

}
