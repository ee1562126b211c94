/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The SOAP 1.1 update service the login answer points the app at (/ServerUpdate/SoftUpdateService.svc,
 * also as ...svc?wsdl): GetSoftWareNewVersion(softIdentity) names the package and version it holds
 * for that software, AndroidGetFileLength(fileName) and AndroidGetFile(fileName, offSet,
 * packageLength) hand the package out in pieces (Data as Base64 text, with no xsi:type).
 * <p>
 * The package, made at its first request, is a zip named {@link #PACKAGE_NAME} holding PACKAGE_NAME + ".apk",
 * larger than one piece. The version offered is the system property {@link #VERSION_PROPERTY},
 * read at each request (e.g. -Dstandin.update.version=3.0.16.0), else {@link #DEFAULT_VERSION}, the
 * app's own version: nothing newer is offered.
 */
public class UpdateService {

    public static final String PATH = "/ServerUpdate/SoftUpdateService.svc";
    public static final String VERSION_PROPERTY = "standin.update.version";
    public static final String DEFAULT_VERSION = "3.0.15.2401191";
    /** The software identity the app asks for. */
    public static final String SOFT_IDENTITY = "Color+02";
    public static final String PACKAGE_NAME = "ColorPlus";

    private static final String NS = "http://tempuri.org/";
    private static final String ACTION_PREFIX = NS + "ISoftUpdateService/";
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** Holds the package, made when it is first asked for. */
    private static final class Package {
        static final byte[] BYTES = makePackage();
    }

    static void register(FormulaServer server) {
        server.onPath(PATH, (req) -> {
            try {
                return FormulaServer.Reply.text(200, "text/xml; charset=utf-8", envelope(answer(req)));
            } catch (Exception e) {
                return FormulaServer.Reply.text(500, "text/xml; charset=utf-8", envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>"
                        + escape(String.valueOf(e.getMessage())) + "</faultstring></s:Fault>"));
            }
        });
    }

    /** The method's response element, for the method the request body names and its SOAPAction confirms. */
    private static String answer(FormulaServer.Request req) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element body = (Element) factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(req.body.getBytes(StandardCharsets.UTF_8)))
                .getElementsByTagNameNS(ENV, "Body").item(0);
        Element call = firstElement(body.getChildNodes());
        String method = call.getLocalName();
        String action = req.header("SOAPAction").replace("\"", "");
        if (!action.equals(ACTION_PREFIX + method)) {
            throw new IllegalArgumentException("SOAPAction " + action + " does not name " + method);
        }
        String result;
        if (method.equals("GetSoftWareNewVersion")) {
            if (!SOFT_IDENTITY.equals(param(call, "softIdentity"))) {
                return "<" + method + "Response xmlns=\"" + NS + "\"><" + method + "Result xmlns:i=\""
                        + "http://www.w3.org/2001/XMLSchema-instance\" i:nil=\"true\"/></" + method + "Response>";
            }
            result = "<packageName>" + PACKAGE_NAME + "</packageName><softVersion>"
                    + escape(System.getProperty(VERSION_PROPERTY, DEFAULT_VERSION)) + "</softVersion>";
        } else if (method.equals("AndroidGetFileLength")) {
            result = String.valueOf(packageNamed(param(call, "fileName")).length);
        } else if (method.equals("AndroidGetFile")) {
            byte[] pack = packageNamed(param(call, "fileName"));
            int from = (int) Math.min(pack.length, Long.parseLong(param(call, "offSet")));
            int to = (int) Math.min(pack.length, from + Long.parseLong(param(call, "packageLength")));
            result = "<Data>" + Base64.getEncoder().encodeToString(Arrays.copyOfRange(pack, from, to)) + "</Data>";
        } else {
            throw new IllegalArgumentException("No method " + method);
        }
        return "<" + method + "Response xmlns=\"" + NS + "\"><" + method + "Result>" + result + "</" + method
                + "Result></" + method + "Response>";
    }

    /** The package of that name's bytes. */
    private static byte[] packageNamed(String fileName) {
        if (!PACKAGE_NAME.equals(fileName)) {
            throw new IllegalArgumentException("No file " + fileName);
        }
        return Package.BYTES;
    }

    private static Element firstElement(NodeList nodes) {
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                return (Element) nodes.item(i);
            }
        }
        throw new IllegalArgumentException("Empty SOAP body");
    }

    /** The text of the call's child element of that name; "" when there is none. */
    private static String param(Element call, String name) {
        NodeList nodes = call.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (name.equals(nodes.item(i).getLocalName())) {
                return nodes.item(i).getTextContent().trim();
            }
        }
        return "";
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"" + ENV + "\"><s:Body>" + body
                + "</s:Body></s:Envelope>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The zip holding PACKAGE_NAME.apk: 120000 bytes that do not compress, so more than two pieces of 50240. */
    private static byte[] makePackage() {
        byte[] apk = new byte[120000];
        new Random(7).nextBytes(apk);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(PACKAGE_NAME + ".apk"));
            zip.write(apk);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
