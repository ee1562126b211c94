/*
 * Represents search settings as a list of entries, each naming its field by the Code string and
 * carrying IsShow and Sequence ints. This lets a caller iterate over the entries instead of
 * reading eight fixed slots.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class SearchConfigurationJsonCopy {


    /**
     * The list is stored and returned as given, with no copy. Duplicate or missing Code values are
     * not detected here.
     */
    public List<SearchConfiguration> SearchConfiguration;

    public List<SearchConfiguration> getSearchConfiguration() {
        return SearchConfiguration;
    }

    public void setSearchConfiguration(List<SearchConfiguration> SearchConfiguration) {
        this.SearchConfiguration = SearchConfiguration;
    }

    public static class SearchConfiguration {
        /**
         * Code : StandardCode
         * IsShow : 0
         * Sequence : 0
         */

        private String Code;
        private int IsShow;
        private int Sequence;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public int getIsShow() {
            return IsShow;
        }

        public void setIsShow(int IsShow) {
            this.IsShow = IsShow;
        }

        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int Sequence) {
            this.Sequence = Sequence;
        }
    }
}
