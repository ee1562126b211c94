/*
 * Stand-in for the ksoap2-android subset this app calls; not the original library.
 */
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * A SOAP 1.1 envelope: writes Envelope/Header/Body around bodyOut, and parses a response
 * envelope into bodyIn. A Fault in the response body throws IOException with its faultcode and
 * faultstring. Subclasses write and read the body content.
 */
public abstract class SoapEnvelope {

    /**
     * SOAP 1.1, the only version this stand-in writes.
     */
    public static final int VER11 = 110;

    protected static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    protected static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /**
     * XML Schema namespace, the namespace of the built-in types (e.g. xsd:base64Binary).
     */
    public String xsd = "http://www.w3.org/2001/XMLSchema";
    /**
     * The request body element (a SoapObject) to write.
     */
    public Object bodyOut;
    /**
     * The response body element, as parse left it.
     */
    public Object bodyIn;

    /**
     * @param version VER11; SOAP 1.1 is written whatever the value
     */
    public SoapEnvelope(int version) {
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.startDocument("UTF-8", null);
        writer.setPrefix("v", ENV);
        writer.setPrefix("i", XSI);
        writer.startTag(ENV, "Envelope");
        writer.startTag(ENV, "Header");
        writer.endTag(ENV, "Header");
        writer.startTag(ENV, "Body");
        writeBody(writer);
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
        writer.endDocument();
    }

    /**
     * Reads Envelope, skips Header and hands the first element of Body to parseBody.
     */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            if (ENV.equals(parser.getNamespace()) && "Body".equals(parser.getName())) {
                if (parser.nextTag() == XmlPullParser.START_TAG) {
                    if (ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
                        throw readFault(parser);
                    }
                    parseBody(parser);
                }
                return;
            }
            skip(parser);
        }
        throw new XmlPullParserException("SOAP envelope without Body", parser, null);
    }

    protected abstract void writeBody(XmlSerializer writer) throws IOException;

    /**
     * Called with the parser on the start tag of the body's first element.
     */
    protected abstract void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;

    /**
     * Moves the parser from a start tag to its end tag, passing over everything inside.
     */
    protected static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of document", parser, null);
            }
        }
    }

    private static IOException readFault(XmlPullParser parser) throws IOException, XmlPullParserException {
        String code = "";
        String message = "";
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            if ("faultcode".equals(parser.getName())) {
                code = parser.nextText();
            } else if ("faultstring".equals(parser.getName())) {
                message = parser.nextText();
            } else {
                skip(parser);
            }
        }
        return new IOException("SOAP Fault " + code + ": " + message);
    }
}
