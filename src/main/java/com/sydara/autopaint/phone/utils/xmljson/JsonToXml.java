/*
 * The Builder holds the JSON text until build runs, then walks the parsed object recursively:
 * appendObject visits each key and appendElement writes one element, calling appendObject again
 * for a nested object. All output goes into one StringBuilder that starts with the declaration,
 * and the finished text is kept in a JsonToXml whose toString returns it unchanged.
 */
package com.sydara.autopaint.phone.utils.xmljson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Turns a JSON object into XML: each key becomes an element holding its value, a nested object
 * becomes nested elements and an array repeats its element once per item. For example
 * {"A":{"IsShow":1,"Sequence":2}} gives
 * {@code <?xml version="1.0" encoding="utf-8"?><A><IsShow>1</IsShow><Sequence>2</Sequence></A>}.
 */
public class JsonToXml {
    private final String xml;

    private JsonToXml(String xml) {
        this.xml = xml;
    }

    @Override
    public String toString() {
        return xml;
    }

    public static class Builder {
        private final String json;

        public Builder(String json) {
            this.json = json;
        }

        /**
         * Text that is not a JSON object gives the declaration alone.
         */
        public JsonToXml build() {
            StringBuilder builder = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            try {
                // The JSONObject constructor throws before anything is appended, so text that does
                // not parse leaves the builder holding only the declaration.
                appendObject(builder, new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new JsonToXml(builder.toString());
        }

        private static void appendObject(StringBuilder builder, JSONObject object) throws JSONException {
            // Elements are written in the order keys() yields them, and nothing here sorts them.
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.get(key);
                // An array turns into sibling elements with the key's name, e.g. {"P":[1,2]} gives
                // <P>1</P><P>2</P>, and an empty array writes nothing at all.
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    for (int i = 0; i < array.length(); i++) {
                        appendElement(builder, key, array.get(i));
                    }
                } else {
                    appendElement(builder, key, value);
                }
            }
        }

        private static void appendElement(StringBuilder builder, String name, Object value) throws JSONException {
            // A JSON null, including a null array item, becomes an empty element, e.g. {"A":null}
            // gives <A/>.
            if (value == null || value == JSONObject.NULL) {
                builder.append('<').append(name).append("/>");
                return;
            }
            builder.append('<').append(name).append('>');
            if (value instanceof JSONObject) {
                appendObject(builder, (JSONObject) value);
            } else {
                // Numbers and booleans come out as their text, e.g. true gives "true"; an array
                // item that is itself an array is written as its JSON text, escaped.
                builder.append(escape(String.valueOf(value)));
            }
            builder.append("</").append(name).append('>');
        }

        private static String escape(String text) {
            // The ampersand must be replaced first; if it came later, the ampersand inside an
            // already written &lt; would turn it into &amp;lt;.
            return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                    .replace("\"", "&quot;").replace("'", "&apos;");
        }
    }
}
