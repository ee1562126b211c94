/*
 * Turns a search configuration bean into JSON with Gson, and that JSON into XML with JsonToXml.
 * Each JSON object must become an element named by its key and each number a text element.
 * Elements keep the order the JSON lists them in, under a UTF-8 declaration.
 */
package com.sydara.autopaint.phone.utils.xmljson;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.sydara.autopaint.phone.model.SearchConfigurationJsonBean;
import com.sydara.autopaint.phone.model.SearchConfigurationJsonBean.SearchConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonToXmlTest {

    /** The search configuration as CustomConditionActivity builds and sends it. */
    @Test
    public void searchConfigurationBecomesNestedElementsInOrder() {
        SearchConfiguration configuration = new SearchConfiguration();
        SearchConfiguration.StandardCode standardCode = new SearchConfiguration.StandardCode();
        standardCode.setIsShow(1);
        standardCode.setSequence(1);
        configuration.setStandardCode(standardCode);
        SearchConfiguration.Auto auto = new SearchConfiguration.Auto();
        auto.setIsShow(0);
        auto.setSequence(2);
        configuration.setAuto(auto);
        SearchConfigurationJsonBean bean = new SearchConfigurationJsonBean();
        bean.setSearchConfiguration(configuration);

        // The outer bean's own object yields no element: its single key SearchConfiguration
        // becomes the root, and toString gives the text with nothing between the tags.
        String xml = new JsonToXml.Builder(new Gson().toJson(bean)).build().toString();

        assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\"?><SearchConfiguration>"
                + "<StandardCode><IsShow>1</IsShow><Sequence>1</Sequence></StandardCode>"
                + "<Auto><IsShow>0</IsShow><Sequence>2</Sequence></Auto>"
                + "</SearchConfiguration>", xml);
    }
}
