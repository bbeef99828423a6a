// Stand-in for the host tooling: a classpath container of libraries that subclasses locate.
package oracle.eclipse.tools.common.services.classpath;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import oracle.eclipse.tools.common.services.Activator;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClasspathAttribute;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.JavaCore;

public abstract class AbstractOepeClasspathContainer implements IClasspathContainer {

    private final String description;
    private final IPath path;

    public AbstractOepeClasspathContainer(String description, IPath path) {
        this.description = description;
        this.path = path;
    }

    public String getDescription() {
        return description;
    }

    public IPath getPath() {
        return path;
    }

    public int getKind() {
        return K_APPLICATION;
    }

    /**
     * The URL of lib, or null when there is none.
     */
    protected abstract URL getEntry(String lib);

    protected void maybeAddLibEntry(List<IClasspathEntry> entries, String lib) {
        maybeAddLibEntry(entries, lib, null, null);
    }

    /**
     * Adds lib with the source jar and javadoc that are found; a lib that is not found is skipped.
     */
    protected void maybeAddLibEntry(List<IClasspathEntry> entries, String lib, String source, String javadoc) {
        IPath libPath = toPath(lib);
        if (libPath == null) {
            return;
        }
        URL javadocUrl = javadoc == null ? null : getEntry(javadoc);
        IClasspathAttribute[] attributes = javadocUrl == null ? new IClasspathAttribute[0]
                : new IClasspathAttribute[] { JavaCore.newClasspathAttribute(
                        IClasspathAttribute.JAVADOC_LOCATION_ATTRIBUTE_NAME, "jar:" + toFileUrl(javadocUrl) + "!/") };
        entries.add(JavaCore.newLibraryEntry(libPath, source == null ? null : toPath(source), null, null,
                attributes, false));
    }

    private IPath toPath(String lib) {
        URL url = getEntry(lib);
        return url == null ? null : new Path(toFileUrl(url).getPath());
    }

    private static URL toFileUrl(URL url) {
        try {
            return FileLocator.toFileURL(url);
        } catch (IOException e) {
            Activator.log(e);
            return url;
        }
    }
}
