/*
 * Stand-in for the ksoap2-android subset this app calls; not the original library.
 */
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Calls a SOAP 1.1 service over HTTP: posts the envelope as text/xml with a SOAPAction header and
 * parses the answer into the same envelope.
 */
public class HttpTransportSE {

    /**
     * Set by callers; this stand-in keeps no copy of the messages it sends and reads.
     */
    public boolean debug;

    private final String url;
    private final int timeout;

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    /**
     * @param timeout connect and read timeout in milliseconds
     */
    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * A new connection to the URL; subclasses add request headers here.
     */
    public ServiceConnection getServiceConnection() throws IOException {
        return new ServiceConnection(url, timeout);
    }

    /**
     * Posts envelope.bodyOut and fills envelope.bodyIn from the answer. A SOAP Fault, an HTTP
     * error status or an answer that is not a SOAP envelope throws.
     */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        Writer text = new OutputStreamWriter(request, "UTF-8");
        XmlSerializer writer = factory.newSerializer();
        writer.setOutput(text);
        envelope.write(writer);
        text.close();
        byte[] requestData = request.toByteArray();

        ServiceConnection connection = getServiceConnection();
        try {
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            int status = connection.post(requestData);
            byte[] responseData = readAll(connection.openResponse());
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new ByteArrayInputStream(responseData), null);
            if (status >= 400) {
                try {
                    // A Fault answer throws its own message here.
                    envelope.parse(parser);
                } catch (XmlPullParserException e) {
                }
                throw new IOException("HTTP " + status + " from " + url);
            }
            envelope.parse(parser);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) {
            return out.toByteArray();
        }
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
