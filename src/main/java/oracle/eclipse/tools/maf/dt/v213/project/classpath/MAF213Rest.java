/*
 * Exposes the REST runtime as a classpath container named MAF 2.1.3 Rest Library. It is made of
 * the whole REST runtime bundle plus Genson and the MAF REST runtime jar from a second bundle.
 * getClasspathEntries passes either a bundle id or a jar path for each entry, and the overridden
 * getEntry tells them apart by exact string match.
 */
package oracle.eclipse.tools.maf.dt.v213.project.classpath;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.eclipse.tools.common.services.classpath.AbstractOepeClasspathContainer;
import oracle.eclipse.tools.maf.dt.v213.Activator;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.core.IClasspathEntry;
import org.osgi.framework.Bundle;

/**
 * Classpath for the REST runtime, Genson 1.1 and the MAF REST runtime jar.
 */
public class MAF213Rest extends AbstractOepeClasspathContainer {

    private static final String REST_RUNTIME_BUNDLEID = "oracle.eclipse.tools.rest.runtime";
    private static final String MAF_REST_RUNTIME_BUNDLEID = "oracle.eclipse.tools.rest.runtime.maf";
    public static final String FILE_PROTOCOL = "file:";
    
    public MAF213Rest(IPath path) {
        super("MAF 2.1.3 Rest Library", path);
    }

    /**
     * The first call passes the bundle id itself rather than a path; getEntry treats that exact
     * string as a request for the bundle's location on disk.
     */
    public IClasspathEntry[] getClasspathEntries() {
        List<IClasspathEntry> entries = new ArrayList<IClasspathEntry>(3);
        // The REST runtime bundle itself
        maybeAddLibEntry(entries,
                         REST_RUNTIME_BUNDLEID);
        // MAF specific jars 
        maybeAddLibEntry(entries,
                         "/libs/genson-1.1.jar");
        maybeAddLibEntry(entries,
                         "/oracle.eclipse.tools.rest.runtime.maf.jar");
        return entries.toArray(new IClasspathEntry[entries.size()]);
    }

    @Override
    protected URL getEntry(String entryPathStr) {
        // Any string other than the REST runtime id is taken as a path inside the MAF REST runtime
        // bundle, for example /libs/genson-1.1.jar.
        switch (entryPathStr) {
            case REST_RUNTIME_BUNDLEID:{
                Bundle bundle = Platform.getBundle(REST_RUNTIME_BUNDLEID);
                if (bundle != null) {
                    // A bundle unpacked as a directory keeps its classes under bin
                    try {
                        File bundleFile = FileLocator.getBundleFile(bundle);
                        String path = bundleFile.getAbsolutePath();
                        // An unpacked bundle directory such as /plugins/rest gives
                        // file:/plugins/rest/bin, while a jar bundle keeps its own file path.
                        path = bundleFile.isDirectory() ?  path + "/bin" : path;
                        return new URL( FILE_PROTOCOL + path);
                    } catch (IOException e) {
                        // A failure to locate the bundle file is logged and turns into null, the
                        // same result as a missing bundle.
                        Activator.logError(e);
                        return null;
                    }
                }
                return null;
            }   
            default:{
                Bundle bundle = Platform.getBundle(MAF_REST_RUNTIME_BUNDLEID);
                if (bundle != null) {
                    return bundle.getEntry(entryPathStr);
                }
                return null;
            }
        }
    }
}
