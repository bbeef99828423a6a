/*
 * Supplies the MAF 2.1.3 example catalog for the new-project wizard and resolves each example's
 * archive and description inside the oracle.eclipse.tools.maf.examples.v213 bundle.
 * createProjectList builds the catalog of name, description and id triples. getZipFileBundleFor
 * maps a project name to examples/<name>.zip, and getDescriptionFile maps an id to
 * examples/desc/<id>.desc. Every lookup asks the platform for the bundle anew, so nothing is
 * cached between calls. Both lookups yield null when the bundle is absent, which isInstalled lets
 * callers check up front.
 */
package oracle.eclipse.tools.maf.dt.v213.project.newwizard.examples;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.eclipse.tools.adf.mobile.project.examples.ExampleProject;
import oracle.eclipse.tools.adf.mobile.project.examples.ExampleWizardPageProvider;
import oracle.eclipse.tools.adf.mobile.util.FileUtil;
import oracle.eclipse.tools.maf.dt.v213.Activator;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Provides the descriptions for each example.
 * Each ExampleProject item must provide a name, description and id.
 */
public class ExampleWizardPageProvider213 extends ExampleWizardPageProvider {
    /**
     * Symbolic name of the bundle that carries the example zips and descriptions; all three bundle
     * lookups below use it, so changing it moves where every archive and description is looked
     * for.
     */
    private static final String MAFEXAMPLESBUNDLEID = "oracle.eclipse.tools.maf.examples.v213";

    /**
     * Builds a new list on every call; Arrays.asList makes it fixed-size, so callers can replace
     * elements but adding or removing one throws UnsupportedOperationException.
     */
    @Override
    public List<? extends ExampleProject> createProjectList() {
        // Each entry is constructed as name, description, id, in the order the class comment
        // requires, and the list keeps the order written here. The id is the key
        // getDescriptionFile uses, so com.oraclecorp.internal.HelloWorld needs
        // examples/desc/com.oraclecorp.internal.HelloWorld.desc in the bundle, while a zip lookup
        // for HelloWorld reads examples/HelloWorld.zip. Names and ids do not always share a stem,
        // for example RangeChangeDemo with com.oraclecorp.internal.RCLDemo and PushDemo with
        // com.oraclecorp.internal.maf.PushSample, so each file must be named after its own key.
        return Arrays.asList(
           new ExampleProject("Java8Example", 
                              "Demonstrates use of Java 8 language features in an AMX application.", 
                              "com.oraclecorp.internal.Java8Example"),
           new ExampleProject("RESTEasy", 
                              "Demonstrates accessing a REST server.", 
                              "maf.resteasy.RESTEasy"),
          new ExampleProject("MAFMCSUtility", 
                             "Provides the MAF MCS Utility source code in its MAFMCSUtilityView project.", 
                             "maf.mafmcsutility.MAFMCSUtility"),
          new ExampleProject("MAFMCSUtilitySample", 
                             "Demonstrates the use of the MAF MCS Utility to access Oracle Mobile Cloud Services (MCS).", 
                             "com.oraclecorp.internal.ent3.McsUtilSample"),
          new ExampleProject("APIDemo", 
                             "Demonstrates JavaBean API calls.", 
                             "com.oraclecorp.internal.APIDemo"),
          new ExampleProject("BarcodeDemo", 
                             "Demonstrates Cordova plugin support.", 
                             "com.oraclecorp.internal.BarcodeDemo"),
          new ExampleProject("BeaconDemo", 
                             "Demonstrates how to use a 3rd-party plugin to detect iBeacons.", 
                             "com.oraclecorp.internal.BeaconDemo"),
          new ExampleProject("CompGallery", 
                             "This application serves as an introduction to the ADF Mobile AMX components by demonstrating all of the components. Using this application, you can change the attributes of these components and see the effects of those changes in real time without recompiling and redeploying the application after each change. See generally Chapter 8, \"Creating ADF Mobile AMX User Interface.\"", 
                             "com.company.CompGallery"),
          new ExampleProject("ConfigServiceDemo", 
                             "The ConfigServiceDemo example.", 
                             "com.company.ConfigServiceDemo"),
          new ExampleProject("DeviceDemo", 
                             "This application shows you how to use the DeviceFeatures data control to expose such device features as geolocation, e-mail, SMS, and contacts, as well as how to query the device for its properties. See also Section 9.5, \"Using the DeviceFeatures Data Control.\" You must also run this application on an actual device, because SMS and some of the device properties do not function on an iOS simulator or Android emulator.", 
                             "com.oraclecorp.internal.DeviceDemo"),
          new ExampleProject("ExpandCollapseComponent", 
                             "The ExpandCollapseComponent example.", 
                             "com.oraclecorp.internal.ExpandCollapseComponent"),
          new ExampleProject("FakeBeacon", 
                             "Demonstrates how to create a fake iBeacon on a device running iOS.", 
                             "com.oraclecorp.internal.FakeBeacon"),
          new ExampleProject("FragmentDemo", 
                             "Demonstrates fragments.",
                             "com.oraclecorp.internal.FragmentDemo"),
          new ExampleProject("GestureDemo", 
                             "This application demonstrates how gestures can be implemented and used in ADF Mobile applications. See also Section 8.4, \"Enabling Gestures.\"", 
                             "com.oraclecorp.internal.GestureDemo"),
          new ExampleProject("HelloWorld", 
                             "The \"hello world\" application for MAF, which demonstrates the basic structure of the framework. This basic application has a single application feature that is implemented with a local HTML file. Use this application to ascertain that the development environment is set up correctly to compile and deploy an application. See also Section 4.2.2, \"What Happens When You Create an ADF Mobile Application.\"", 
                             "com.oraclecorp.internal.HelloWorld"),
          new ExampleProject("LifecycleEvents", 
                             "This application implements lifecycle event handlers on the ADF Mobile application itself and its embedded application features. This application shows you where to insert code to enable the applications to perform their own logic at certain points in the lifecycle. See also Section 5.6, \"About Lifecycle Event Listeners.\"  For iOS, the LifecycleEvents sample application logs data to the Console application, located at Applications-Utilities-Console application.", 
                             "com.oraclecorp.internal.LifecycleEvents"),
          new ExampleProject("LocalNotificationDemo", 
                             "The LocalNotificationDemo example.", 
                             "com.oraclecorp.internal.LocalNotificationDemo"),
          new ExampleProject("Navigation", 
                             "This application demonstrates the various navigation techniques in ADF Mobile, including bounded task flows and routers. It also demonstrates the various page transitions. See also Section 7.2, \"Creating Task Flows.\"", 
                             "com.oraclecorp.internal.Navigation"),
          new ExampleProject("PrefDemo", 
                             "This application demonstrates application-wide and application feature-specific user setting pages. See generally Chapter 13, \"Enabling User Preferences.\"", 
                             "com.company.PrefDemo"),
          new ExampleProject("PushDemo", 
                             "The PushDemo example.",
                             "com.oraclecorp.internal.maf.PushSample"),
          new ExampleProject("RangeChangeDemo", 
                             "The RCLDemo example.",  
                             "com.oraclecorp.internal.RCLDemo"),
          new ExampleProject("RESTDemo", 
                             "The RESTDemo example.", 
                             "com.oraclecorp.internal.RESTDemo"),
          new ExampleProject("SecurityDemo", 
                             "The SecurityDemo example.",  
                             "com.company.SecurityDemo"),
          new ExampleProject("SkinningDemo", 
                             "This application demonstrates how developers can skin their applications and add their own unique look and feel by either overriding the supplied style sheets or extending them with their own style sheets. This application also shows how skins control the styling of components based on the type of device. See also Section 5.11, \"Skinning ADF Mobile Applications.\"", 
                             "com.oraclecorp.internal.SkinningDemo"),
          new ExampleProject("SlidingWindows", 
                             "The SlidingWindows example.", 
                             "com.company.SlidingWindows"),
          new ExampleProject("StockTracker", 
                             "This application demonstrates how data change events use Java to enable data changes to be reflected in the user interface. It also has a variety of layout use cases, gestures and basic mobile patterns. See also Section 9.7, \"Data Change Events.\"", 
                             "com.oraclecorp.internal.StockTracker"),
          new ExampleProject("UIDemo", 
                             "The UIDemo example.",
                             "com.oraclecorp.internal.UIDemo"),
          new ExampleProject("URLSchemeDemo", 
                             "Demonstrates the URL Scheme feature.", 
                             "com.company.URLSchemeDemo"),
          new ExampleProject("WorkBetter", 
                             "WorkBetter example application.", 
                             "com.company.WorkBetter")
            
        );
    }


    /**
     * Resolves examples/<projectName>.zip relative to the examples bundle; for HelloWorld the path
     * built is examples/HelloWorld.zip, with addFileExtension supplying the dot before zip.
     */
    @Override
    public URL getZipFileBundleFor(String projectName) {
        // A missing bundle and a failed template lookup both end in null, so callers cannot tell
        // the two apart from the return value alone.
        Bundle bundle = Platform.getBundle(MAFEXAMPLESBUNDLEID);
        if (bundle!=null) {
            try {
                return FileUtil.getTemplateUrl(bundle, new Path("examples").append(projectName).addFileExtension("zip"));
            } catch (IOException e) {
                // The IOException from FileUtil.getTemplateUrl is logged through this plugin's
                // Activator rather than rethrown.
                Activator.log(e);
                return null;
            }
        }
        return null;
    }


    @Override
    protected URL getDescriptionFile(String projectId) {
        Bundle bundle = Platform.getBundle(MAFEXAMPLESBUNDLEID);
        if (bundle == null) {
            return null;
        }
        // The path string is formatted directly from the id, so com.company.WorkBetter gives
        // examples/desc/com.company.WorkBetter.desc; the path holds no variables, so the empty
        // override map has nothing to replace.
        return FileLocator.find(bundle, new Path(String.format("examples/desc/%s.desc", projectId)), Collections.EMPTY_MAP);
    }


    @Override
    public boolean isInstalled() {
        if (Platform.getBundle(MAFEXAMPLESBUNDLEID) != null) {
            return true;
        } else {
            return false;
        }
    }
}
