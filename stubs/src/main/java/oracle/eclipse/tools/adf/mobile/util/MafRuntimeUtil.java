// Stand-in for the host tooling: reads a runtime's oepe_pom.xml.
package oracle.eclipse.tools.adf.mobile.util;

import java.io.File;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.eclipse.tools.adf.mobile.runtime.MafRuntimePomMetadata;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MafRuntimeUtil
{
  /**
   * The POM's project/version and project/properties, or null for a file that is not such a POM.
   */
  public static MafRuntimePomMetadata loadOepeRuntimePomMetadata(File pom)
  {
    try
    {
      final Element project =
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pom).getDocumentElement();
      final Node version = child(project, "version");
      if (!"project".equals(project.getTagName()) || version == null)
        return null;
      final Properties properties = new Properties();
      final Node propertiesNode = child(project, "properties");
      for (Node property = propertiesNode == null ? null : propertiesNode.getFirstChild();
           property != null; property = property.getNextSibling())
      {
        if (property.getNodeType() == Node.ELEMENT_NODE)
          properties.setProperty(property.getNodeName(), property.getTextContent().trim());
      }
      return new MafRuntimePomMetadata(version.getTextContent().trim(), properties);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private static Node child(Node parent, String name)
  {
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (name.equals(child.getNodeName()))
        return child;
    }
    return null;
  }
}
