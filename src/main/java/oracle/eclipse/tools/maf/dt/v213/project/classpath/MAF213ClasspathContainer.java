/*
 * Exposes the MAF 2.1.3 SDK jars as a classpath container named MAF 2.1.3 Library, resolving each
 * jar path inside the oracle.eclipse.tools.maf.javaframework.v213 bundle through the overridden
 * getEntry. getClasspathEntries asks for the jars in a fixed order and returns them as an array.
 */
package oracle.eclipse.tools.maf.dt.v213.project.classpath;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.eclipse.tools.common.services.classpath.AbstractOepeClasspathContainer;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.core.IClasspathEntry;
import org.osgi.framework.Bundle;

/**
 * This represents the MAF 2.1.3 SDK API kit as a classpath container.
 */
public class MAF213ClasspathContainer extends AbstractOepeClasspathContainer {
    
    public MAF213ClasspathContainer(IPath path) {
        super("MAF 2.1.3 Library", path);
    }

    public IClasspathEntry[] getClasspathEntries() {
        // Capacity 16 matches the sixteen maybeAddLibEntry calls below, so the list never has to
        // grow.
        List<IClasspathEntry> entries = new ArrayList<IClasspathEntry>(16);
        maybeAddLibEntry(entries, "/lib/ship/converters.jar");
        maybeAddLibEntry(entries, "/lib/ship/jaas.jar");
        // JavaFramework jar together with its source and javadoc jars
        maybeAddLibEntry(entries,
                         "/lib/ship/JavaFramework.jar",
                         "/lib/ship/JavaFramework_src.jar",
                         "/lib/ship/adf-mobile-javadoc.jar");
        maybeAddLibEntry(entries, "/lib/ship/jce.jar");
        maybeAddLibEntry(entries, "/lib/ship/jdbc.jar");
        maybeAddLibEntry(entries, "/lib/ship/jsse_unsigned.jar");
        maybeAddLibEntry(entries, "/lib/ship/jsse-cdc.jar");
        maybeAddLibEntry(entries, "/lib/ship/juel-api-2.2.4.jar");
        maybeAddLibEntry(entries, "/lib/ship/juel-impl-2.2.4.jar");
        maybeAddLibEntry(entries, "/lib/ship/ksoap2-j2me-core-2.1.2.jar");
        maybeAddLibEntry(entries, "/lib/ship/kxml2-2.3.0.jar");
        maybeAddLibEntry(entries, "/lib/ship/logging.jar");
        maybeAddLibEntry(entries, "/lib/ship/opc-sync-client-adfmf.jar");
        maybeAddLibEntry(entries, "/lib/ship/secop_cmn.jar");
        maybeAddLibEntry(entries, "/lib/ship/sqlite.jar");
        maybeAddLibEntry(entries, "/lib/ship/vmchannel.jar");
        // The array is sized from the list, so it holds only the entries that were added.
        return entries.toArray(new IClasspathEntry[entries.size()]);
    }


    @Override
    protected URL getEntry(String entryPathStr) {
        // The bundle is looked up on every call, and a missing bundle yields null for every jar
        // path, for example /lib/ship/jce.jar.
        Bundle bundle = Platform.getBundle("oracle.eclipse.tools.maf.javaframework.v213");
        if (bundle != null) {
            return bundle.getEntry(entryPathStr);
        }
        return null;
    }

}
